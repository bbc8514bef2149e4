/*
 * Posts one notification through the service's notification manager when run. The service, id and
 * notification are all fixed at construction.
 */
package androidx.work.impl.foreground;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

// Posts the given notification through the service's notification manager.
public final class NotifyTask implements Runnable {
  public final SystemForegroundService service;
  public final int notificationId;
  public final Notification notification;

  public NotifyTask(
      final SystemForegroundService service,
      final int notificationId,
      final Notification notification) {
    this.service = service;
    this.notificationId = notificationId;
    this.notification = notification;
  }

  @Override
  public void run() {
    // Posting under an id that is already shown replaces that notification rather than adding a
    // second one.
    service.mNotificationManager.notify(notificationId, notification);
  }
}
