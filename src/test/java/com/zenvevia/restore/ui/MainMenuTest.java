/*
 * Drives the main menu with storage granted and an account signed in, against a local DriveServer
 * whose root URL is published in the drive.rootUrl property for each test. The tests tap the
 * grid's tiles and check which screen or bottom sheet each one opens. They also follow a tile
 * through the Dexter permission request, count local and Drive backups on the status line, and
 * check that Back asks before leaving. open builds the menu and clears started activities, so tap
 * reads only what its own click started.
 */
package com.zenvevia.restore.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;
import com.zenvevia.restore.ui.apps.AppsActivity;
import com.zenvevia.restore.ui.apps.miui.MiActivity;
import com.zenvevia.restore.ui.bottomsheet.BackupTargetDialog;
import com.zenvevia.restore.ui.bottomsheet.ContentLockedDialog;
import com.zenvevia.restore.ui.calendar.CalendarActivity;
import com.zenvevia.restore.ui.calllogs.CallLogsActivity;
import com.zenvevia.restore.ui.contacts.ContactsActivity;
import com.zenvevia.restore.ui.sms.SmsActivity;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemProperties;

import app.backup.repo.DriveRepository;
import app.core.AppPreferences;
import app.core.BackupUtils;
import backup.restore.contacts.sms.R;
import drivestub.DriveServer;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private DriveServer drive;
    private MainMenu menu;

    @Before
    public void setUp() throws Exception {
        Host.freshProcess();
        drive = new DriveServer();
        // drive.start() returns the server's root URL. The property is set before any menu is
        // built and cleared in tearDown, so each test talks to its own server.
        System.setProperty("drive.rootUrl", drive.start());
        Host.grantAndSignIn();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("drive.rootUrl");
        drive.stop();
    }

    private void open() throws Exception {
        menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        Host.idle(2);
        // Startup may start activities of its own. Clearing them means tap's
        // getNextStartedActivity returns only what the tap started, or null if it started none.
        shadowOf(menu).clearNextStartedActivities();
    }

    /** Taps the grid's tile at position and returns the screen it started, if any. */
    private Intent tap(int position) throws Exception {
        RecyclerView grid = menu.getBinding().appbar.rc;
        // Scrolling first makes the tile's holder exist. findViewHolderForAdapterPosition gives
        // null for a position that is not laid out, and the click would then throw.
        grid.scrollToPosition(position);
        Host.idle(1);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Host.idle(1);
        return shadowOf(menu).getNextStartedActivity();
    }

    private void assertOpens(Class<?> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Building the started screen with setup checks that it can be created, started and
        // resumed from the intent the tile sent.
        Robolectric.buildActivity((Class) screen, started).setup();
    }

    private Fragment shownSheet() {
        // The sheet a tile just showed is taken to be the last fragment in the menu's fragment
        // manager.
        return menu.getSupportFragmentManager().getFragments().get(menu.getSupportFragmentManager().getFragments().size() - 1);
    }

    @Test
    public void eachTileOpensItsScreen() throws Exception {
        // With every kind's permissions granted up front, the tiles open their screens directly
        // instead of going through a permission request. The grid order traced here is: 0 backup
        // target sheet, 1 apps, 2 contacts, 3 SMS, 4 call logs, 5 calendar, 6 and 7 restore, and 8
        // the content-locked sheet for a user without premium.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_SMS, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        open();
        tap(0);
        assertTrue(shownSheet() instanceof BackupTargetDialog);
        assertOpens(AppsActivity.class, tap(1));
        assertOpens(ContactsActivity.class, tap(2));
        assertOpens(SmsActivity.class, tap(3));
        assertOpens(CallLogsActivity.class, tap(4));
        assertOpens(CalendarActivity.class, tap(5));
        assertOpens(RestoreActivity.class, tap(6));
        assertOpens(RestoreActivity.class, tap(7));
        tap(8);
        assertTrue(shownSheet() instanceof ContentLockedDialog);
    }

    @Test
    public void aTileAsksForItsPermissionsWhichOnceGrantedOpenItsScreen() throws Exception {
        open();
        Intent ask = tap(2);
        // Without the contacts permissions, the contacts tile starts an intent that resolves to
        // DexterActivity, not to the contacts screen.
        assertEquals(Host.app().getPackageManager().resolveActivity(ask, 0).activityInfo.name, DexterActivity.class.getName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        Host.idle(1);
        String[] asked = shadowOf(dexter).getLastRequestedPermission().requestedPermissions;
        shadowOf(Host.app()).grantPermissions(asked);
        // The grants are set on the app before the result is delivered, so any check made after
        // the callback sees them. Two GRANTED results are passed back for the requested
        // permissions.
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode, asked,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Host.idle(1);
        // Once the permissions are granted, the menu itself goes on to start the contacts screen.
        assertOpens(ContactsActivity.class, shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void appsTileOpensTheMiuiNoticeOnMiui() throws Exception {
        // The MIUI version property is set before the menu is built, so the apps tile opens
        // MiActivity instead of the apps screen.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V14");
        open();
        assertOpens(MiActivity.class, tap(1));
    }

    @Test
    public void statusLineCountsLocalAndDriveBackups() throws Exception {
        // One backup file is written into the default backup folder before the menu is created, so
        // the local count is 1 from the start. Inside this test, drive names the status TextView,
        // not the DriveServer field.
        File folder = new File(BackupUtils.defaultBackupFolder());
        folder.mkdirs();
        Files.write(new File(folder, BackupUtils.createBackupFileName()).toPath(), "{}".getBytes());
        ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup();
        menu = controller.get();
        TextView local = menu.getBinding().appbar.tvLocalBackupsValue;
        TextView drive = menu.getBinding().appbar.tvDriveBackupsValue;
        // The test first waits for Drive's count of 0, which is filled in after an asynchronous
        // listing; only then are both counts checked.
        Host.idleUntil(() -> drive.getText().toString().equals("0"));
        assertEquals("1", local.getText().toString());
        assertEquals("0", drive.getText().toString());
        // A backup saved into the app's Drive folder (found or made on resume) is counted on the next resume.
        AppPreferences preferences = AppPreferences.Companion.getInstance(menu);
        // The save needs the app's Drive folder id, which is stored once the menu has found or
        // made the folder.
        Host.idleUntil(() -> !TextUtils.isEmpty(preferences.getDriveFolderId()));
        String folderId = preferences.getDriveFolderId();
        Task<?> saved = DriveRepository.Companion.getInstance(menu).saveFile(BackupUtils.createBackupFileName(), "{}", folderId);
        Host.idleUntil(saved::isComplete);
        // The counts are read again on resume, so pausing and resuming makes the new Drive file
        // show as 1.
        controller.pause().resume();
        Host.idleUntil(() -> drive.getText().toString().equals("1"));
        assertEquals("1", drive.getText().toString());
    }

    @Test
    public void backShowsTheExitDialogWhoseSubmitLeaves() throws Exception {
        open();
        menu.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // Back alone only shows the dialog; the menu keeps running until the dialog's submit
        // button is pressed.
        assertTrue(!menu.isFinishing());
        exit.findViewById(R.id.btn_submit).performClick();
        Host.idle(1);
        assertTrue(menu.isFinishing());
    }
}
