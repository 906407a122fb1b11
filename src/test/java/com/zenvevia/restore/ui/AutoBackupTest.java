/*
 * Robolectric tests of auto backup. Each test starts from Host.freshProcess with contact and
 * call-log permissions, all-files access and one contact named Ann, with
 * ScreenSteps.ServiceIntentCopies as a shadow. The helpers act as Android would: tapTile opens
 * grid item 8 of a new main menu, schedule picks targets and saves, alarm fires the next scheduled
 * PendingIntent, and runService builds the service that was started. Tests then wait on
 * BackupServiceBase.status and check the folder or Drive listings, the saved preferences, the
 * notifications and the alarms.
 */
package com.zenvevia.restore.ui;

import static com.zenvevia.restore.services2.EngineHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.content.ContentValues;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.provider.CallLog;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import app.backup.repo.DriveRepository;
import app.core.AppPreferences;
import app.core.BackupUtils;

import backup.restore.contacts.sms.R;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.zenvevia.restore.services2.BackupServiceBase;
import com.zenvevia.restore.services2.WaitingService;
import com.zenvevia.restore.ui.bottomsheet.BottomSheetAlert;
import com.zenvevia.restore.ui.bottomsheet.ContentLockedDialog;
import com.zenvevia.restore.ui.receiver.AlarmReceiver;

import device.PhoneData;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

/** Auto backup from the main menu's tile: set up (premium only), the alarm's run, waiting for the network, the reminder. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreenSteps.ServiceIntentCopies.class)
public class AutoBackupTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ScreenSteps steps;

    @Before
    public void phone() throws Exception {
        // freshProcess runs again in @After, so the preference, Drive and contacts singletons and
        // the billing ownership from one test do not reach the next.
        Host.freshProcess();
        steps = new ScreenSteps(folder.getRoot(), Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG);
        // grantStorage must come after freshProcess, because freshProcess sets all-files access to
        // errored.
        Host.grantStorage();
        PhoneData.addContact(steps.app, "Ann", "555-0100", null);
    }

    @After
    public void stop() throws Exception {
        steps.stop();
        Host.freshProcess();
    }

    private MainMenu tapTile() throws Exception {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        Host.idle(2);
        // Clearing the started activities drops whatever the menu launched during setup, so later
        // checks see only what the tile starts.
        shadowOf(menu).clearNextStartedActivities();
        RecyclerView grid = menu.getBinding().appbar.rc;
        // Scrolling first binds the view holder at position 8; findViewHolderForAdapterPosition
        // returns null for a position that is not laid out.
        grid.scrollToPosition(8);
        Host.idle(1);
        grid.findViewHolderForAdapterPosition(8).itemView.performClick();
        Host.idle(1);
        return menu;
    }

    /** On the auto-backup screen: the folder (else Drive, on once signed in), contacts, every day, start. */
    private static void schedule(AutoBackup screen, boolean local) {
        if (local) {
            // When local is false, only the Drive target is left, and it is on only after sign-in.
            tap(screen.findViewById(R.id.switchLocal));
        }
        tap(screen.findViewById(R.id.switchContacts));
        ((Spinner) screen.findViewById(R.id.spnrCycle)).setSelection(0);
        screen.findViewById(R.id.btnStart).performClick();
        ScreenSteps.frame();
    }

    /** The alarm goes off, as Android sends its intent. */
    private void alarm() throws Exception {
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(steps.app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertNotNull("no alarm", alarm);
        // send fires the PendingIntent as Android would when the alarm comes due; the assertion
        // above ensures an alarm exists.
        alarm.operation.send();
        ScreenSteps.frame();
    }

    /** Runs the service started last, as Android would. */
    private void runService(Class<? extends android.app.Service> cls) {
        Intent intent = shadowOf(steps.app).getNextStartedService();
        assertNotNull("no service started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Start id 1 with no flags; the intent is the one the app actually started, so its extras
        // reach the service.
        Robolectric.buildService(cls, intent).create().startCommand(0, 1);
    }

    @Test
    public void setUpIsLockedUntilPremiumThenSavesTheScheduleAndSetsTheAlarm() throws Exception {
        MainMenu menu = tapTile();
        assertTrue(menu.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ContentLockedDialog));

        // Once the premium product is owned, the tile opens AutoBackup instead of the
        // locked-content dialog, and follow builds the activity the menu started.
        BillingClient.setOwnedForTest("premium_upgrade_id");
        AutoBackup screen = Host.follow(tapTile(), AutoBackup.class).get();
        // The first fragment on the screen is expected to be the battery prompt, whose okay button
        // starts the system's ignore-battery-optimisations request.
        BottomSheetAlert battery = (BottomSheetAlert) screen.getSupportFragmentManager().getFragments().get(0);
        battery.getBinding().btnOkay.performClick();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(screen).getNextStartedActivity().getAction());
        schedule(screen, true);
        SharedPreferences prefs = AppPreferences.getInstance(screen).prefs;
        // The saved node list holds an AUTO_BACKUP entry followed by one entry per chosen kind, in
        // that order, each with the LOCAL action.
        assertEquals("[{\"backupType\":\"AUTO_BACKUP\",\"backupActionType\":\"LOCAL\"},{\"backupType\":\"CONTACTS\",\"backupActionType\":\"LOCAL\"}]",
                prefs.getString("BACKUP_NODES", null));
        // "Every day", the first cycle
        assertEquals(1, prefs.getInt("BACKUP_CYCLE", -1));
        Intent alarm = shadowOf(shadowOf(screen.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), alarm.getComponent().getClassName());
    }

    @Test
    public void eachAlarmOnACycleDayBacksUpBothKindsToTheFolder() throws Exception {
        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.NUMBER, "555-0100");
        steps.app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
        AutoBackup screen = Robolectric.buildActivity(AutoBackup.class).setup().get();
        tap(screen.findViewById(R.id.switchCallLogs));
        schedule(screen, true);
        // Each pass fires the alarm and runs one backup of contacts and call logs, adding two
        // archives: 2 after the first pass and 4 after the second.
        for (int run = 1; run <= 2; run++) { // two cycle days in one process
            // Archive names change only with the second, so the wait keeps the second run's names
            // from matching the first's.
            Thread.sleep(1000); // a backup is named by its second
            alarm();
            runService(BackupServiceBase.class);
            ScreenSteps.until(() -> BackupServiceBase.status.getEndBackup());
            assertEquals(2 * run, steps.backupNames().size());
        }
        assertTrue(steps.backupNames().stream().anyMatch(f -> f.endsWith(".calllog.zip")));
        String contacts = steps.backupNames().stream().filter(f -> f.endsWith(".contacts.zip")).findFirst().get();
        // The contacts archive is read as raw UTF-8 bytes and must contain the contact's name.
        assertTrue(new String(Files.readAllBytes(new File(steps.backups, contacts).toPath()), StandardCharsets.UTF_8).contains("Ann"));
    }

    @Test
    public void aDriveRunWithNoNetworkWaitsAndRunsWhenTheNetworkComes() throws Exception {
        ScreenSteps.signIn();
        // signed in, Drive is on
        schedule(Robolectric.buildActivity(AutoBackup.class).setup().get(), false);
        ConnectivityManager network = steps.app.getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = network.getActiveNetworkInfo();
        // With no active network, the alarm starts WaitingService rather than the backup service.
        shadowOf(network).setActiveNetworkInfo(null);
        alarm();
        Intent wait = shadowOf(steps.app).getNextStartedService();
        ServiceController<WaitingService> waiting = Robolectric.buildService(WaitingService.class, wait).create().startCommand(0, 1);
        // the next day's alarm while the first run still waits
        waiting.withIntent(wait).startCommand(0, 2);
        ScreenSteps.frame();
        assertNull(shadowOf(steps.app).peekNextStartedService());

        shadowOf(network).setActiveNetworkInfo(wifi);
        // Restoring the network info and calling onAvailable on every registered callback is how
        // the waiting service learns here that the network is back.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(network).getNetworkCallbacks()) {
            callback.onAvailable(network.getActiveNetwork());
        }
        ScreenSteps.frame();
        runService(BackupServiceBase.class);
        // Two alarms fired, yet only one backup service start may be pending once the network
        // returns.
        assertNull("the backup started twice", shadowOf(steps.app).peekNextStartedService());
        ScreenSteps.until(() -> BackupServiceBase.status.getEndBackup());
        assertEquals(1, steps.driveNames().size());
        assertTrue(steps.driveNames().get(0).endsWith(".contacts.zip"));
    }

    @Test
    public void aDriveRunAfterSigningOutEndsWithNothingUploaded() throws Exception {
        ScreenSteps.signIn();
        schedule(Robolectric.buildActivity(AutoBackup.class).setup().get(), false);
        GoogleSignIn.getClient(steps.app, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
        // the alarm comes to a new process, with no Drive connection
        DriveRepository.Companion.instance = new DriveRepository(steps.app);
        alarm();
        runService(BackupServiceBase.class);
        ScreenSteps.until(() -> BackupServiceBase.status.getEndBackup());
        assertTrue(steps.driveNames().isEmpty());
    }

    @Test
    public void theAlarmRemindsOnceNoBackupRanForMoreThanAWeek() throws Exception {
        SharedPreferences prefs = AppPreferences.getInstance(steps.app).prefs;
        NotificationManager notifications = steps.app.getSystemService(NotificationManager.class);
        // Seven days back posts nothing and eight days back posts the reminder, which puts the
        // threshold between the two.
        prefs.edit().putLong("LAST_USED", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7)).commit();
        BackupUtils.handleAlarm(steps.app);
        ScreenSteps.frame();
        assertEquals(0, shadowOf(notifications).size());

        prefs.edit().putLong("LAST_USED", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8)).commit();
        BackupUtils.handleAlarm(steps.app);
        ScreenSteps.frame();
        Notification reminder = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(steps.app.getString(R.string.remaind_backup_notification), shadowOf(reminder).getContentText().toString());
        // Tapping the reminder opens SplashScreen.
        assertEquals(SplashScreen.class.getName(), shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
        // the next check is armed
        assertNotNull(shadowOf(steps.app.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
    }
}
