/*
 * Captures a service, a notification id and a Notification so that the service's notify call
 * happens later, on whichever thread runs this Runnable; all fields are final and set only by the
 * constructor.
 */
package app.foreground;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundNotifier implements Runnable {

    public final SystemForegroundService service;
    public final int notificationId;
    public final Notification notification;

    public ForegroundNotifier(
            SystemForegroundService service,
            int notificationId,
            Notification notification
    ) {
        this.service = service;
        this.notificationId = notificationId;
        this.notification = notification;
    }

    @Override
    public void run() {
        service.notify(notificationId, notification);
    }
}
