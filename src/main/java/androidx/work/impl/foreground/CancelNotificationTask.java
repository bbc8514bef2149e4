/*
 * Cancels one notification through the service's notification manager when run. The service and
 * notification id are fixed at construction and never change afterwards.
 */
package androidx.work.impl.foreground;

import androidx.work.impl.foreground.SystemForegroundService;

// Callback to cancel a given notification.
public final class CancelNotificationTask implements Runnable {
  public final SystemForegroundService service;
  public final int notificationId;

  public CancelNotificationTask(final SystemForegroundService service, final int notificationId) {
    this.service = service;
    this.notificationId = notificationId;
  }

  @Override
  public void run() {
    service.mNotificationManager.cancel(notificationId);
  }
}
