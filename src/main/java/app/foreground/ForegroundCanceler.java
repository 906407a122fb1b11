/*
 * Wraps a notification cancellation as a Runnable: running it asks the stored
 * SystemForegroundService to cancel the notification with the stored id.
 */
package app.foreground;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundCanceler implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;

    public ForegroundCanceler(
            SystemForegroundService service,
            int notificationId
    ) {
        this.service = service;
        this.notificationId = notificationId;
    }

    @Override
    public void run() {
        service.cancelNotification(notificationId);
    }
}
