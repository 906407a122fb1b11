/*
 * Robolectric tests that run backups end to end. The @Before sets up ScreenSteps in a temporary
 * folder with call-log, calendar, notification and storage permissions, then sets up the main
 * menu. Each test drives the quick-backup sheet or BackupAll through EngineHost. It then starts
 * the queued BackupServiceBase by hand and waits on its static status until the backup ends.
 * Archives are checked by name suffix through steps.backupNames, and the progress sheet's status
 * text is matched against the exact job counts.
 */
package com.zenvevia.restore.services2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.provider.CallLog;
import android.view.View;

import device.PhoneData;

import com.zenvevia.restore.ui.BackupAll;
import com.zenvevia.restore.ui.MainMenu;
import com.zenvevia.restore.ui.ScreenSteps;
import com.zenvevia.restore.ui.calllogs.CallLogsActivity;
import com.zenvevia.restore.ui.bottomsheet.AdvancedBackupSelection;
import com.zenvevia.restore.ui.bottomsheet.BackupTargetDialog;
import com.zenvevia.restore.ui.bottomsheet.ProgressUpdateDialog;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main menu's quick backup (the target sheet, the backup service's queue, the files and the progress sheet), BackupAll and the advanced backup sheet. */
@RunWith(RobolectricTestRunner.class)
public class QuickBackupTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ScreenSteps steps;
    private ActivityController<MainMenu> menu;

    @Before
    public void start() throws Exception {
        // The granted permissions cover call logs, calendar, notification posting and external
        // storage, which are the kinds these tests back up.
        steps = new ScreenSteps(folder.getRoot(), Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        menu = Robolectric.buildActivity(MainMenu.class).setup();
        ScreenSteps.frame();
    }

    @After
    public void stop() {
        // JUnit runs @After even when a test fails, so ScreenSteps is stopped after every test.
        steps.stop();
    }

    @Test
    public void quickBackupOfTwoKindsWritesBothFilesAndShowsCompletion() throws Exception {
        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.NUMBER, "555-0100");
        // A fixed call date keeps the inserted call-log row the same on every run.
        call.put(CallLog.Calls.DATE, 1_700_000_000_000L);
        steps.app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
        BackupTargetDialog sheet = EngineHost.quickBackup(menu.get());
        EngineHost.tap(sheet.getBinding().callLogsToggle);
        // Each toggle may open Dexter's permission screen; answerPermissions runs that screen
        // before the next tap, so each choice takes effect in order.
        EngineHost.answerPermissions(menu.get());
        EngineHost.tap(sheet.getBinding().calendarOption);
        EngineHost.answerPermissions(menu.get());
        sheet.getBinding().switchLocal.performClick();
        sheet.getBinding().btnStart.performClick();
        ScreenSteps.frame();

        // The start button only queues the service, and Robolectric does not run started services
        // on its own. The service is therefore started here, and until blocks on the shared status
        // flag that marks the end of the backup.
        EngineHost.startNextService(BackupServiceBase.class);
        ScreenSteps.until(() -> BackupServiceBase.status.getEndBackup());

        Notification shown = shadowOf(steps.app.getSystemService(NotificationManager.class)).getNotification(BackupServiceBase.COMPANION.getNOTIFICATION_ID());
        // The backup's notification carries a cancel action as its first action, and that action's
        // intent must target CancelBackup.
        assertEquals(CancelBackup.class.getName(), shadowOf(shown.actions[0].actionIntent).getSavedIntent().getComponent().getClassName());
        List<String> files = steps.backupNames();
        assertEquals(2, files.size());
        // One archive is written per selected kind: the calendar kind ends in .callevent.zip and
        // the call-log kind ends in .calllog.zip.
        assertTrue(files.toString(), files.stream().anyMatch(f -> f.endsWith(".callevent.zip")) && files.stream().anyMatch(f -> f.endsWith(".calllog.zip")));
        ProgressUpdateDialog progress = (ProgressUpdateDialog) menu.get().getSupportFragmentManager().findFragmentByTag("PROGRESS_UPDATE_DIALOG");
        assertEquals(View.VISIBLE, progress.getBinding().viewAnimation.getVisibility());
        // The status line gives the done and failed counts out of the job total; here 2 jobs ran,
        // both finished, and none failed.
        assertEquals("Backup ended: 2 of 2 jobs done, 0 of 2 failed", progress.getBinding().tvStatus.getText().toString());
        progress.getBinding().btnCancel.performClick();
        ScreenSteps.frame();
        // Cancel on the finished progress sheet resets the shared status text to empty.
        assertEquals("", BackupServiceBase.status.getCurrentStatus());
    }

    @Test
    public void aLocalAppsBackupWhoseApkIsGoneEndsAsFailedAndKeepsNoArchive() throws Exception {
        File apk = folder.newFile("base.apk");
        PhoneData.installApp(steps.app, "com.example.notes", "Notes", "2.1", apk);
        // Deleting the APK after installing the package leaves the package registered with no file
        // to archive. The single apps job therefore reports 0 of 1 done and 1 of 1 failed.
        apk.delete();
        BackupTargetDialog sheet = EngineHost.quickBackup(menu.get());
        sheet.getBinding().switchApps.performClick();
        sheet.getBinding().switchLocal.performClick();
        sheet.getBinding().btnStart.performClick();
        ScreenSteps.frame();

        EngineHost.startNextService(BackupServiceBase.class);
        ScreenSteps.until(() -> BackupServiceBase.status.getEndBackup());
        ProgressUpdateDialog progress = (ProgressUpdateDialog) menu.get().getSupportFragmentManager().findFragmentByTag("PROGRESS_UPDATE_DIALOG");
        assertEquals("Backup ended: 0 of 1 jobs done, 1 of 1 failed", progress.getBinding().tvStatus.getText().toString());
        // The check fails on any backup name that starts with the label Notes followed by a
        // semicolon, so no partial archive may be left behind.
        assertFalse(steps.backupNames().toString(), steps.backupNames().stream().anyMatch(f -> f.startsWith("Notes;")));
    }

    @Test
    public void driveWhileSignedOutAsksForSignInAndTurnsOnOnceSignedIn() throws Exception {
        BackupTargetDialog sheet = EngineHost.quickBackup(menu.get());
        EngineHost.tap(sheet.getBinding().accountOption);
        // Tapping Drive while signed out leaves the option unchecked. signInFrom then finishes the
        // sign-in, after which the option turns on by itself and the menu's account live data
        // holds the signed-in address.
        assertFalse(sheet.getBinding().accountOption.isChecked());

        ScreenSteps.signInFrom(menu);
        assertTrue(sheet.getBinding().accountOption.isChecked());
        assertEquals("user@example.com", menu.get().accountLiveData.getValue().u);
    }

    @Test
    public void backupAllBacksUpTheCheckedKindToTheFolder() throws Exception {
        BackupAll screen = Robolectric.buildActivity(BackupAll.class).setup().get();
        // Clicking the row may start Dexter; once the permission screen has been answered, the
        // checkbox must be checked.
        screen.binding.callLogsRow.performClick();
        EngineHost.answerPermissions(screen);
        assertTrue(screen.binding.callLogsCheck.isChecked());
        screen.binding.btnStart.performClick();
        // Start may ask for permissions again before it queues the backup service.
        EngineHost.answerPermissions(screen);

        EngineHost.startNextService(BackupServiceBase.class);
        ScreenSteps.until(() -> BackupServiceBase.status.getEndBackup());
        // Only the call-log kind was checked, so the first archive name ends in .calllog.zip.
        assertTrue(steps.backupNames().toString(), steps.backupNames().get(0).endsWith(".calllog.zip"));
    }

    @Test
    public void advancedBackupCategoryOpensItsScreen() {
        AdvancedBackupSelection sheet = new AdvancedBackupSelection();
        // The sheet is shown under an empty tag; only its call-logs button and the activity that
        // button starts are checked.
        sheet.show(menu.get().getSupportFragmentManager(), "");
        ScreenSteps.frame();
        sheet.getBinding().btnCallLogs.performClick();
        ScreenSteps.frame();
        assertEquals(CallLogsActivity.class.getName(), shadowOf(menu.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
