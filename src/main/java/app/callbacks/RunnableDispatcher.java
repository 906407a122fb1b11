/*
 * Runs one of several small jobs on a target object, chosen by the kind given at construction:
 * posting the final download summary notification, revealing the splash screen's continue
 * controls, ticking a countdown, handing work to a scheduler's critical section, or refreshing
 * purchases. Every kind other than 0 to 3 falls through to the purchase refresh, and the target
 * must match the type each branch casts to.
 */
package app.callbacks;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.view.View;

import backup.restore.contacts.sms.R;

import billing.BillingManager;

import com.zenvevia.restore.services.FileDownloader;
import com.zenvevia.restore.ui.SplashScreen;

import app.calendar.callbacks.ResultHandler;

import java.util.Arrays;

import androidx.core.app.NotificationCompat;

import kotlin.jvm.internal.Intrinsics;

import scheduling.SchedulerInitializer;

import app.core.AppPreferences;
import app.core.BackupUtils;

import app.viewmodel.TimerViewModel;

public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final FileDownloader downloader = (FileDownloader) this.target;
                final FileDownloader.Companion companion = FileDownloader.Companion;
                Intrinsics.checkNotNullParameter(downloader, "this$0");
                final NotificationManager notificationManager = downloader.notificationManager;
                // With no notification manager nothing is posted.
                if (notificationManager != null) {
                    final int notificationId = FileDownloader.notificationId;
                    // Tapping the notification opens the main activity through an immutable
                    // PendingIntent, and auto-cancel removes the notice after the tap.
                    final PendingIntent pendingIntent = PendingIntent.getActivity(downloader, 0, BackupUtils.getMainActivityIntent(downloader), PendingIntent.FLAG_IMMUTABLE);
                    final AppPreferences preferences = downloader.settings;
                    // The localized template gets four arguments: completed, total, total minus
                    // completed, and total again; with 7 of 10 done they are 7, 10, 3, 10.
                    final String message = String.format(BackupUtils.getLocalizedString(downloader, preferences != null ? preferences.getAppLanguage() : null, R.string.download_ended),
                            Arrays.copyOf(new Object[]{Integer.valueOf(downloader.completedCount), Integer.valueOf(downloader.totalCount),
                            Integer.valueOf(downloader.totalCount - downloader.completedCount), Integer.valueOf(downloader.totalCount)}, 4));
                    Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
                    final NotificationCompat.Builder builder = new NotificationCompat.Builder(downloader, FileDownloader.channelId);
                    builder.setSmallIcon(R.drawable.ic_download);
                    builder.setContentTitle(message);
                    builder.setContentText("");
                    builder.setAutoCancel(true);
                    builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                    builder.setDefaults(NotificationCompat.DEFAULT_ALL);
                    builder.setContentIntent(pendingIntent);
                    final Notification notification = builder.build();
                    Intrinsics.checkNotNullExpressionValue(notification, "Builder(this, CHANEL_IMP\u2026nt(pendingIntent).build()");
                    // Posting under FileDownloader.notificationId replaces any notification
                    // already shown with that id.
                    notificationManager.notify(notificationId, notification);
                }
                return;
            }
            case 1: {
                final SplashScreen splashScreen = (SplashScreen) this.target;
                final int noFlags = SplashScreen.NO_FLAGS;
                Intrinsics.checkNotNullParameter(splashScreen, "this$0");
                // Both views switch together, so the loading indicator and the continue group are
                // not shown at once.
                splashScreen.getBinding().loading.setVisibility(View.GONE);
                splashScreen.getBinding().groupContinue.setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                final TimerViewModel timerViewModel = (TimerViewModel) this.target;
                // Nothing happens while running is set; otherwise countdown drops by one and the
                // new value is posted. From 1 it reaches 0, posts 0, and cancels refreshFuture
                // without interrupting a tick already in progress.
                if (!timerViewModel.running.get()) {
                    final int remaining = --timerViewModel.countdown;
                    timerViewModel.countdownLiveData.postValue(remaining);
                    if (timerViewModel.countdown == 0) {
                        timerViewModel.refreshFuture.cancel(false);
                    }
                }
                return;
            }
            case 3: {
                final SchedulerInitializer initializer = (SchedulerInitializer) this.target;
                // The ResultHandler with kind 3 is passed to the guard's runCriticalSection rather
                // than run directly.
                initializer.guard.runCriticalSection(new ResultHandler(initializer, 3));
                return;
            }
            default:
                ((BillingManager) this.target).refreshPurchases();
                return;
        }
    }

    /**
     * Argument order is target, then kind.
     */
    public RunnableDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
