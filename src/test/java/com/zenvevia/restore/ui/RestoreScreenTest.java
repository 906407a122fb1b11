/*
 * Makes real backups of contacts, SMS, call logs, calendar events and apps through
 * BackupServiceBase into a temporary backup folder. It opens RestoreActivity from the main menu's
 * restore or manage tile and checks that each kind's rows restore, install, upload, download and
 * delete those backups. ScreenSteps sets up the app, the folder and a local DriveServer for each
 * test, and supplies the looper and dialog steps. The helpers here fill the phone's providers,
 * back a kind up, open the screen and reach a kind's Local or Drive page.
 */
package com.zenvevia.restore.ui;

import static com.zenvevia.restore.ui.ScreenSteps.confirm;
import static com.zenvevia.restore.ui.ScreenSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AppListAdapter3;
import app.adapter.CheckableFileListAdapter;
import app.adapter.FileListAdapter;
import backup.restore.contacts.sms.R;

import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.model.BackupNode;
import com.zenvevia.restore.model.BackupStatus;
import com.zenvevia.restore.model.BackupType;
import com.zenvevia.restore.services2.BackupServiceBase;

import databinding.FileItemBinding;
import databinding.ItemFileCheckableBinding;
import databinding.MainMenuContentBinding;
import device.PhoneData;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowRoleManager;

/** The restore / manage screen's jobs, from the main menu's tiles, on backups made by the kinds' own jobs. */
@RunWith(RobolectricTestRunner.class)
public class RestoreScreenTest {
    /**
     * Each test gets a new root holding both the backups folder and the Drive folder, and the root
     * is removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ScreenSteps steps;
    private Context context;
    private File backups;

    @Before
    public void setUp() throws Exception {
        // No permissions are passed, so ScreenSteps grants none beyond what it sets up itself.
        steps = new ScreenSteps(folder.getRoot());
        context = steps.app;
        backups = steps.backups;
        // ROLE_SMS is only made available here, not held, so an SMS restore has to ask for the
        // role first.
        roles().addAvailableRole(RoleManager.ROLE_SMS);
    }

    @After
    public void stop() {
        // Stops the DriveServer and clears drive.rootUrl, so the next test starts its own.
        steps.stop();
    }


    private ShadowRoleManager roles() {
        // The role manager's shadow lets a test make the SMS role available and later mark it as
        // held.
        return Shadow.extract(context.getSystemService(RoleManager.class));
    }

    private Uri insert(Uri uri, Object... pairs) {
        ContentValues values = new ContentValues();
        // pairs alternate key and value, and every value is stored as its String.valueOf. For
        // example, insert(uri, "date", 1000) stores date as "1000". With no pairs, the row is
        // inserted with empty values; an odd count reads past the array's end.
        for (int i = 0; i < pairs.length; i += 2) {
            values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        return context.getContentResolver().insert(uri, values);
    }

    private int count(Uri uri) {
        // Counts every row at the uri; the try block closes the cursor.
        try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
            return c.getCount();
        }
    }

    /** Backs the kind up to the local folder through the backup service, as its screen does. */
    private void backUp(BackupType type, String suffix) throws Exception {
        Intent intent = new Intent(context, BackupServiceBase.class).putExtra("BACKUP_NODE", new BackupNode(type, BackupActionType.LOCAL));
        // The service is created and given one start command directly, with the kind's LOCAL node
        // as its BACKUP_NODE extra.
        Robolectric.buildService(BackupServiceBase.class, intent).create().startCommand(0, 1);
        // Waits until exactly one file with the kind's suffix is in the folder. A second file with
        // that suffix keeps it waiting until the ten-second limit fails the test.
        until(() -> backups.list((dir, name) -> name.endsWith(suffix)).length == 1);
    }

    /** Opens the restore screen from the main menu's tile (6: restore, 7: manage backups). */
    private RestoreActivity open(int tile) throws InterruptedException {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        // The tile is clicked once its row is shown in the grid, and the intent it started is used
        // to build the restore screen.
        ScreenSteps.row(((MainMenuContentBinding) menu.getBinding().appbar).rc, tile).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        return Robolectric.buildActivity(RestoreActivity.class, intent).setup().get();
    }

    private static String message() {
        // Reads the message text of the dialog shown most recently.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Opens the kind's tab (0 contacts, 1 SMS, 2 apps, 3 calendar, 4 call logs) and its Local page's rows once listed. */
    private RecyclerView localRows(RestoreActivity activity, int kind, int count) throws Exception {
        // Selecting the tab and running a frame lets its pages attach before the Local page, index
        // 0 of the kind's pages, is read.
        activity.binding.mainTabs.getTabAt(kind).select();
        ScreenSteps.frame();
        RecyclerView rows = activity.getFragmentTabs().get(kind).get(0).requireView().findViewById(R.id.rc);
        // Waits for the listing, which fills the adapter some time after the page is shown.
        until(() -> rows.getAdapter().getItemCount() == count);
        return rows;
    }

    private static ItemFileCheckableBinding file(RecyclerView rows, int position) {
        // ScreenSteps.holder lays the list out tall enough for the row's holder to exist before
        // the cast.
        return ((CheckableFileListAdapter.CheckableFileViewHolder) ScreenSteps.holder(rows, position)).binding;
    }

    /** Restores the kind's one local backup from its row, then deletes it from the row, with the screen's messages. */
    private void restoreThenDelete(RestoreActivity activity, int kind, Uri data) throws Exception {
        RecyclerView rows = localRows(activity, kind, 1);
        // The folder holds only one file, so its name is the backup the row lists and the restore
        // message names.
        String name = backups.list()[0];
        file(rows, 0).btnRestore.performClick();
        // The restore is done when the provider holds one row again and the dialog names the
        // restored file.
        until(() -> count(data) == 1 && message().equals(context.getString(R.string.restored_, name)));
        file(rows, 0).btnDelete.performClick();
        confirm();
        // Delete asks first; after OK, both the file and its row must be gone.
        until(() -> backups.list().length == 0 && rows.getAdapter().getItemCount() == 0);
        assertEquals(context.getString(R.string.deleted_backup_file), message());
    }

    private void addContact() {
        // A raw contact is inserted with no values, and the id at the end of the returned uri
        // links the phone-number data row to it.
        Uri raw = insert(ContactsContract.RawContacts.CONTENT_URI);
        insert(ContactsContract.Data.CONTENT_URI, ContactsContract.Data.RAW_CONTACT_ID, raw.getLastPathSegment(),
                ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Phone.NUMBER, "555-0100");
    }

    private void addSms() {
        insert(Telephony.Sms.CONTENT_URI, "address", "555-0100", "date", 1000, "type", 1, "body", "hi", "read", 1);
    }

    private void addCall() {
        insert(CallLog.Calls.CONTENT_URI, "number", "555-0100", "name", "Ann", "date", 1000, "duration", 60, "type", 1);
    }

    private void addEvent() {
        Uri calendar = insert(CalendarContract.Calendars.CONTENT_URI, CalendarContract.Calendars.ACCOUNT_NAME, "me",
                CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        // The event goes into a local calendar made just before, linked through the id at the end
        // of the calendar's uri.
        insert(CalendarContract.Events.CONTENT_URI, "calendar_id", calendar.getLastPathSegment(), "title", "Dentist", "organizer", "me",
                "dtstart", 1000, "dtend", 2000, "eventTimezone", "UTC");
    }

    @Test
    public void contactsRestoreAndDeleteALocalBackup() throws Exception {
        addContact();
        backUp(BackupType.CONTACTS, ".contacts.zip");
        // The provider is emptied after the backup, so only the restore can bring the count back
        // to one.
        context.getContentResolver().delete(ContactsContract.RawContacts.CONTENT_URI, null, null);
        // Tile 6 opens the restore screen, where contacts are tab 0.
        restoreThenDelete(open(6), 0, ContactsContract.RawContacts.CONTENT_URI);
    }

    @Test
    public void smsRestoreAsTheDefaultSmsAppAndDeleteALocalBackup() throws Exception {
        addSms();
        backUp(BackupType.SMS, ".sms.zip");
        context.getContentResolver().delete(Telephony.Sms.CONTENT_URI, null, null);
        RestoreActivity activity = open(6);
        RecyclerView rows = localRows(activity, 1, 1);
        // not the default SMS app yet: the screen asks for the role first
        file(rows, 0).btnRestore.performClick();
        // The first confirm accepts the restore; the screen then asks for the SMS role by starting
        // an activity for a result.
        confirm();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The role is marked as held before the result arrives, so the screen finds it is the
        // default SMS app when it goes on.
        roles().addHeldRole(RoleManager.ROLE_SMS);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        // A second dialog follows once the role is held, and it must be confirmed too.
        confirm();
        // The final message starts with the restored_revert text, which names the backup file.
        until(() -> count(Telephony.Sms.CONTENT_URI) == 1 && message().startsWith(context.getString(R.string.restored_revert, backups.list()[0])));
        file(rows, 0).btnDelete.performClick();
        confirm();
        until(() -> backups.list().length == 0 && rows.getAdapter().getItemCount() == 0);
    }

    @Test
    public void callLogsRestoreAndDeleteALocalBackup() throws Exception {
        addCall();
        backUp(BackupType.CALL_LOGS, ".calllog.zip");
        context.getContentResolver().delete(CallLog.Calls.CONTENT_URI, null, null);
        restoreThenDelete(open(6), 4, CallLog.Calls.CONTENT_URI);
    }

    @Test
    public void calendarRestoreAndDeleteALocalBackup() throws Exception {
        addEvent();
        backUp(BackupType.CALENDARS, ".callevent.zip");
        context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI, null, null);
        // The calendar case runs from tile 7, the manage tile, on tab 3.
        restoreThenDelete(open(7), 3, CalendarContract.Events.CONTENT_URI);
    }

    @Test
    public void appsInstallAndDeleteALocalBackup() throws Exception {
        File apk = folder.newFile("base.apk");
        // The app to back up is installed from an empty temporary apk file.
        PhoneData.installApp(context, "com.example.maps", "Maps", "1.0", apk);
        Intent intent = new Intent(context, BackupServiceBase.class).putExtra("BACKUP_NODE",
                new BackupNode(BackupType.APPS, BackupActionType.LOCAL, new ArrayList<>(Collections.singletonList("com.example.maps"))));
        Robolectric.buildService(BackupServiceBase.class, intent).create().startCommand(0, 1);
        until(() -> backups.list().length == 1);
        RestoreActivity activity = open(6);
        RecyclerView rows = localRows(activity, 2, 1);
        AppListAdapter3.AppViewHolder maps = (AppListAdapter3.AppViewHolder) ScreenSteps.holder(rows, 0);
        // Ticking the row selects the app; Install on the Local page must then open one package
        // installer session.
        maps.checkBox.performClick();
        activity.getFragmentTabs().get(2).get(0).requireView().findViewById(R.id.btnInstall).performClick();
        PackageInstaller installer = context.getPackageManager().getPackageInstaller();
        until(() -> installer.getAllSessions().size() == 1);
        maps.menuOpen.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The delete item is chosen through the popup's click listener, as a tap on it would do.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.context_delete));
        confirm();
        until(() -> backups.list().length == 0 && rows.getAdapter().getItemCount() == 0);
    }

    /** The kind's local backup goes up from its row, then the Drive page lists it, downloads it and deletes it. */
    private void uploadListDownloadDelete(ActivityController<RestoreActivity> screen, int kind, String suffix) throws Exception {
        RestoreActivity activity = screen.get();
        RecyclerView local = localRows(activity, kind, 1);
        // The Local page lists only this kind's files, so its one row is the file with the kind's
        // suffix.
        String name = backups.list((dir, file) -> file.endsWith(suffix))[0];
        file(local, 0).btnUpload.performClick();
        // Upload queues the backup service; runBackup runs it to the end and closes the progress
        // sheet.
        ScreenSteps.runBackup(activity);
        assertTrue(steps.driveNames().contains(name));
        // The local copy is removed, so the later download can be seen by the file coming back.
        assertTrue(new File(backups, name).delete());

        // Pausing and resuming makes the screen list Drive again; page 1 of the view pager is the
        // Drive page.
        screen.pause().resume();
        activity.binding.viewPager.setCurrentItem(1);
        RecyclerView rows = activity.getFragmentTabs().get(kind).get(1).requireView().findViewById(R.id.rc);
        until(() -> rows.getAdapter().getItemCount() == 1);
        FileItemBinding onDrive = ((FileListAdapter.FileViewHolder) ScreenSteps.holder(rows, 0)).binding;
        onDrive.btnDownload.performClick();
        until(() -> new File(backups, name).exists());
        onDrive.btnDelete.performClick();
        confirm();
        until(() -> !steps.driveNames().contains(name));
        // The downloaded copy is removed, so this kind leaves no file behind for the next kind's
        // call.
        assertTrue(new File(backups, name).delete());
    }

    @Test
    public void eachKindUploadsALocalBackupAndDownloadsAndDeletesItOnDrive() throws Exception {
        // Signing in beforehand makes steps.open wait for the Drive folder id before any tap.
        ScreenSteps.signIn();
        addContact();
        addSms();
        addCall();
        addEvent();
        ArrayList<BackupNode> kinds = new ArrayList<>();
        for (BackupType type : new BackupType[]{BackupType.CONTACTS, BackupType.SMS, BackupType.CALENDARS, BackupType.CALL_LOGS}) {
            kinds.add(new BackupNode(type, BackupActionType.LOCAL));
        }
        // All four kinds are backed up in one service run, passed together as BACKUP_NODES.
        Robolectric.buildService(BackupServiceBase.class, new Intent(context, BackupServiceBase.class).putExtra("BACKUP_NODES", kinds)).create().startCommand(0, 1);
        until(() -> backups.list().length == 4);
        // the backups were made in an earlier run of the app
        BackupServiceBase.status = new BackupStatus("");
        // steps.open builds the screen and, because the account is signed in, waits until the
        // app's Drive folder id is set.
        ActivityController<RestoreActivity> screen = steps.open(RestoreActivity.class);
        // The kinds follow their tab indices: 0 contacts, 1 SMS, 3 calendar, 4 call logs; apps,
        // tab 2, are not run through this path.
        uploadListDownloadDelete(screen, 0, ".contacts.zip");
        uploadListDownloadDelete(screen, 1, ".sms.zip");
        uploadListDownloadDelete(screen, 3, ".callevent.zip");
        uploadListDownloadDelete(screen, 4, ".calllog.zip");
    }
}
