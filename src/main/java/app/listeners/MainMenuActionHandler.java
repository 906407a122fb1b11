/*
 * Handles a tap on a main-menu entry. The entry's menuTarget is mapped to an index, an analytics
 * event for that index is recorded, and then the screen or dialog for the entry is opened from the
 * held main menu activity. Each handled case logs first and acts second. The analytics step is
 * skipped, not failed, when the shared analytics instance has not been set. Unit is returned as
 * the Kotlin function type expects.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;

import com.zenvevia.restore.ui.AutoBackup;
import com.zenvevia.restore.ui.MainMenu;
import com.zenvevia.restore.ui.RestoreActivity;
import com.zenvevia.restore.ui.bottomsheet.BackupTargetDialog;
import com.zenvevia.restore.ui.bottomsheet.ContentLockedDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsHolder;
import app.adapter.MainMenuItem;
import bundles.EventBundles;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainMenuActionHandler extends Lambda implements Function1 {
    /**
     * Activity used both as the context for new intents and as the owner of the fragment manager
     * that shows dialogs.
     */
    public final MainMenu menu;

    public MainMenuActionHandler(MainMenu mainMenu) {
        // The 1 passed to Lambda is the arity, matching the single menu item that invoke takes.
        super(1);
        this.menu = mainMenu;
    }

    @Override // rf.l_2
    public final Object invoke(Object obj) {
        MainMenuItem mainMenuItem = (MainMenuItem) obj;
        // A null item throws here, before any event is logged.
        Intrinsics.checkNotNullParameter(mainMenuItem, "it");
        // Indices outside 0 to 8 match no case, so nothing is logged or opened and Unit is still
        // returned.
        switch (x.f_2.b(mainMenuItem.menuTarget)) {
            case 0:
                // Each case passes its event name twice to EventBundles.of and logs the resulting
                // bundle under that same name.
                Bundle quickBackupBundle = EventBundles.of("QUICK_BACKUP", "QUICK_BACKUP");
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                // When analytics is not initialised the event is dropped, but the quick-backup
                // dialog below is still shown.
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("QUICK_BACKUP", quickBackupBundle);
                }
                new BackupTargetDialog().show(this.menu.getSupportFragmentManager(), "");
                break;
            case 1:
                Bundle openAppsBundle = EventBundles.of("OPEN_APPS", "OPEN_APPS");
                FirebaseAnalytics firebaseAnalytics2 = AnalyticsHolder.firebaseAnalytics;
                if (firebaseAnalytics2 != null) {
                    firebaseAnalytics2.logEvent("OPEN_APPS", openAppsBundle);
                }
                this.menu.openAppsScreen();
                break;
            case 2:
                Bundle openContactsBundle = EventBundles.of("OPEN_CONTACTS", "OPEN_CONTACTS");
                FirebaseAnalytics firebaseAnalytics3 = AnalyticsHolder.firebaseAnalytics;
                if (firebaseAnalytics3 != null) {
                    firebaseAnalytics3.logEvent("OPEN_CONTACTS", openContactsBundle);
                }
                this.menu.openContacts();
                break;
            case 3:
                Bundle openCallLogsBundle = EventBundles.of("OPEN_CALL_LOGS", "OPEN_CALL_LOGS");
                FirebaseAnalytics firebaseAnalytics4 = AnalyticsHolder.firebaseAnalytics;
                if (firebaseAnalytics4 != null) {
                    firebaseAnalytics4.logEvent("OPEN_CALL_LOGS", openCallLogsBundle);
                }
                this.menu.openCallLogs();
                break;
            case 4:
                Bundle openSmsBundle = EventBundles.of("OPEN_SMS", "OPEN_SMS");
                FirebaseAnalytics firebaseAnalytics5 = AnalyticsHolder.firebaseAnalytics;
                if (firebaseAnalytics5 != null) {
                    firebaseAnalytics5.logEvent("OPEN_SMS", openSmsBundle);
                }
                this.menu.openSms();
                break;
            case 5:
                Bundle openCalendarBundle = EventBundles.of("OPEN_CALENDAR", "OPEN_CALENDAR");
                FirebaseAnalytics firebaseAnalytics6 = AnalyticsHolder.firebaseAnalytics;
                if (firebaseAnalytics6 != null) {
                    firebaseAnalytics6.logEvent("OPEN_CALENDAR", openCalendarBundle);
                }
                this.menu.openCalendar();
                break;
            case 6:
                Bundle restoreBundle = EventBundles.of("RESTORE", "RESTORE");
                FirebaseAnalytics firebaseAnalytics7 = AnalyticsHolder.firebaseAnalytics;
                if (firebaseAnalytics7 != null) {
                    firebaseAnalytics7.logEvent("RESTORE", restoreBundle);
                }
                RestoreActivity.RestoreCompanion restoreCompanion = RestoreActivity.companion3;
                MainMenu mainMenu = this.menu;
                Intrinsics.checkNotNullParameter(mainMenu, "activity");
                // An explicit intent names the restore screen and uses the menu activity as its
                // context.
                mainMenu.startActivity(new Intent(mainMenu, RestoreActivity.class));
                break;
            // The manage entry logs its own MANAGE event but opens the same restore screen as case
            // 6.
            case 7:
                Bundle manageBundle = EventBundles.of("MANAGE", "MANAGE");
                FirebaseAnalytics firebaseAnalytics8 = AnalyticsHolder.firebaseAnalytics;
                if (firebaseAnalytics8 != null) {
                    firebaseAnalytics8.logEvent("MANAGE", manageBundle);
                }
                RestoreActivity.RestoreCompanion restoreCompanion2 = RestoreActivity.companion3;
                MainMenu mainMenu2 = this.menu;
                Intrinsics.checkNotNullParameter(mainMenu2, "activity");
                mainMenu2.startActivity(new Intent(mainMenu2, RestoreActivity.class));
                break;
            case 8:
                Bundle autoBackupBundle = EventBundles.of("AUTO_BACKUP", "AUTO_BACKUP");
                FirebaseAnalytics firebaseAnalytics9 = AnalyticsHolder.firebaseAnalytics;
                if (firebaseAnalytics9 != null) {
                    firebaseAnalytics9.logEvent("AUTO_BACKUP", autoBackupBundle);
                }
                // Auto backup depends on the stored premium flag: premium users get the
                // auto-backup screen, and everyone else gets the locked-content dialog instead.
                if (this.menu.getPreferenceManager().isPremiumUser()) {
                        AutoBackup.Companion companion = AutoBackup.companion2;
                        MainMenu mainMenu3 = this.menu;
                        Intrinsics.checkNotNullParameter(mainMenu3, "activity");
                        mainMenu3.startActivity(new Intent(mainMenu3, AutoBackup.class));
                    } else {
                        // This is only a null check on the held activity, and it throws before the
                        // dialog is shown if the menu is null.
                        Objects.requireNonNull(this.menu);
                        new ContentLockedDialog().show(this.menu.getSupportFragmentManager(), "");
                    }
                break;
        }

        // Unit is returned on every path, including unmatched indices, so callers never receive
        // null.
        return Unit.INSTANCE;
    }
}
