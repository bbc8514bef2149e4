/*
 * Presenter side of a view pair, built on the shared base presenter: bindView attaches a view with
 * an optional Router, and the model, router and callback can each be set on their own, alongside
 * start, stop and an isAttached check.
 */
package app.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import navigation.NavModel;
import navigation.Router;

import ui.Mvp;

public abstract interface Presenter<T extends PageView>
  extends Mvp.BasePresenter
{
  public abstract void bindView(@NonNull T view, @Nullable Router router);
  
  public abstract void setModel(@Nullable NavModel model);
  
  public abstract void setRouter(@Nullable Router router);
  
  public abstract void attachCallback(@Nullable Callback callback);
  
  public abstract void setState(int state);
  
  public abstract void setProgress(int progress);
  
  public abstract void start();
  
  public abstract void stop();
  
  public abstract boolean isAttached();
  
  /**
   * Empty callback type that attachCallback accepts.
   */
  public abstract static interface Callback {}
}
