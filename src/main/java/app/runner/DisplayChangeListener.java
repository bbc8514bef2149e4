/*
 * Wraps one object and serves it in two roles. As Work it reads the active contexts from a
 * WorkInitializer's store and hands each one to that same initializer's scheduler. As a display
 * listener it forwards the new default display to an m_2. Each role casts the wrapped object to
 * its own type, so one instance can only serve the role its object fits.
 */
package app.runner;

import android.view.Display;

import com.applovin.exoplayer2.m.m_2;

import java.util.Iterator;

import scheduling.WorkInitializer;

import synchronization.SynchronizationGuard;

import events.DeliveryContext;

import work.Work;

public final class DisplayChangeListener implements m_2.b_2.a_2, SynchronizationGuard.CriticalSection, Work {
  public final Object wrapped;

  public DisplayChangeListener(Object wrapped) {
    super();
    this.wrapped = wrapped;
  }

  // Schedules every active context once.
  @Override  // work.Work
  public final Object execute() {
    // Store and scheduler come from the same wrapped object, and every context is scheduled with 1
    // as the second argument.
    Iterator iterator = ((WorkInitializer) this.wrapped).store.loadActiveContexts().iterator();
    while(iterator.hasNext()) {
      Object context = iterator.next();
      ((WorkInitializer) this.wrapped).scheduler.schedule(((DeliveryContext) context), 1);
    }

    return null;
  }

  @Override  // com.applovin.exoplayer2.m.m_2$b$a
  public final void onDefaultDisplayChanged(Display display) {
    m_2.do_(((m_2) this.wrapped), display);
  }
}
