/*
 * Drives the call-log screen under Robolectric against the emulated call-log provider. Setup seeds
 * two calls. Each test opens CallLogsActivity through a fresh ScreenSteps helper, clicks views on
 * its pager pages, and checks the provider, the backup folder or the Drive names. As the tests use
 * them, page 0 holds the backup and delete-all actions, page 1 the local backup list and page 2
 * the Drive list. Tests that need an existing backup first make one in a separate visit that is
 * destroyed, so the visit under test builds its lists anew.
 */
package com.zenvevia.restore.ui.calllogs;

import static com.zenvevia.restore.ui.ScreenSteps.confirm;
import static com.zenvevia.restore.ui.ScreenSteps.row;
import static com.zenvevia.restore.ui.ScreenSteps.runBackup;
import static com.zenvevia.restore.ui.ScreenSteps.signIn;
import static com.zenvevia.restore.ui.ScreenSteps.titles;
import static com.zenvevia.restore.ui.ScreenSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.CallLog;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.ui.ScreenSteps;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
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
import org.robolectric.annotation.Config;

/** The call-log screen's jobs, from the main menu's call-log tile, on the phone's call log. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreenSteps.ServiceIntentCopies.class)
public class CallLogsScreenTest {
    /**
     * JUnit gives each test a new directory here and removes it afterwards; its root is handed to
     * ScreenSteps.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ScreenSteps steps;

    @Before
    public void phone() throws Exception {
        // The helper must exist before the seeded calls, because call() inserts through steps.app.
        steps = new ScreenSteps(folder.getRoot(), Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG);
        // Two calls that differ in every stored column: an incoming call from a named caller
        // lasting 125 seconds, and a nameless missed call 100 seconds later (1_700_000_100_000
        // minus 1_700_000_000_000 is 100,000 ms).
        call("555-0100", "Ann", 1_700_000_000_000L, 125, CallLog.Calls.INCOMING_TYPE);
        call("555-0199", null, 1_700_000_100_000L, 0, CallLog.Calls.MISSED_TYPE);
    }

    @After
    public void stop() {
        steps.stop();
    }

    /**
     * Inserts one row into CallLog.Calls; name may be null, as the missed call shows.
     */
    private void call(String number, String name, long date, int duration, int type) {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.CACHED_NAME, name);
        values.put(CallLog.Calls.DATE, date);
        values.put(CallLog.Calls.DURATION, duration);
        values.put(CallLog.Calls.TYPE, type);
        steps.app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
    }

    /**
     * Snapshots the provider as number|date|duration|type strings ordered by date, so two
     * snapshots are equal only when the same calls come back in the same order. The cached name is
     * left out, so a restore need not bring it back. The first seeded call reads
     * 555-0100|1700000000000|125|1.
     */
    private List<String> phoneCalls() {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = steps.app.getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[] {"number", "date", "duration", "type"}, null, null, "date ASC")) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0) + "|" + cursor.getLong(1) + "|" + cursor.getInt(2) + "|" + cursor.getInt(3));
            }
        }
        return rows;
    }

    /**
     * Reads a backup file from steps.backups as UTF-8 text, so the tests can search its contents
     * with contains.
     */
    private String backup(String name) throws Exception {
        return new String(Files.readAllBytes(new File(steps.backups, name).toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Returns the root view of the pager fragment at the given tab; tests call it only after the
     * screen has been opened.
     */
    private static View page(CallLogsActivity screen, int tab) {
        return screen.pagerAdapter.getItem(tab).getView();
    }

    /** Backs up all call logs in a first visit of the screen, to the folder. */
    private String backUpAndLeave() throws Exception {
        // Destroying this first visit means a later steps.open builds a new screen, which loads
        // the folder's backups.
        ActivityController<CallLogsActivity> first = steps.open(CallLogsActivity.class);
        page(first.get(), 0).findViewById(R.id.tvBackupAll).performClick();
        runBackup(first.get());
        first.pause().stop().destroy();
        // Tests call this before any other backup exists, so the first name is the one just made.
        return steps.backupNames().get(0);
    }

    @Test
    public void backsUpAllCallLogsToFolderAndDrive() throws Exception {
        // Signing in before opening the screen makes it start signed in.
        signIn();
        CallLogsActivity screen = steps.open(CallLogsActivity.class).get();
        // signed in, both switches are on
        page(screen, 0).findViewById(R.id.tvBackupAll).performClick();
        runBackup(screen);
        String name = steps.backupNames().get(0);
        assertTrue(name.endsWith(".calllog.zip"));
        assertTrue(backup(name).contains("555-0199"));
        // Drive must hold exactly this one backup.
        assertEquals(List.of(name), steps.driveNames());
    }

    @Test
    public void localTabListsABackupAndShowsItsCallsWithSearch() throws Exception {
        String name = backUpAndLeave();
        CallLogsActivity screen = steps.open(CallLogsActivity.class).get();
        RecyclerView local = page(screen, 1).findViewById(R.id.rc);
        // The local page is expected to show exactly the backup made by the earlier visit.
        until(() -> titles(local).equals(List.of(name)));
        row(local, 0).performClick();

        // Builds the detail screen from the intent the row click started, as the system would.
        CallLogsDetailActivity viewer = Robolectric.buildActivity(CallLogsDetailActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView calls = viewer.findViewById(R.id.recyclerView);
        // The second call's row is requested before filtering, so the search starts from both
        // seeded calls.
        row(calls, 1);
        ((SearchView) viewer.findViewById(R.id.action_search)).setQuery("Ann", false);
        // "Ann" matches only the named call, so one row remains.
        until(() -> calls.getChildCount() == 1);
        assertEquals("555-0100", ((TextView) row(calls, 0).findViewById(R.id.tvNumber)).getText().toString());
    }

    @Test
    public void restoresABackupIntoTheCallLog() throws Exception {
        // Taken before the backup so the restored provider can be compared with the seeded state.
        List<String> before = phoneCalls();
        backUpAndLeave();
        // Emptying the provider makes any row after the restore come from the backup.
        steps.app.getContentResolver().delete(CallLog.Calls.CONTENT_URI, null, null);

        CallLogsActivity screen = steps.open(CallLogsActivity.class).get();
        row(page(screen, 1).findViewById(R.id.rc), 0).findViewById(R.id.btnRestore).performClick();
        // The restore must recreate every call with the same number, date, duration and type.
        until(() -> phoneCalls().equals(before));
    }

    @Test
    public void deletesOneSelectedOrAllBackupsAndUploadsTheSelected() throws Exception {
        String newest = backUpAndLeave();
        String json = backup(newest);
        // Two older copies of the real backup, given times 1_000_000 and 2_000_000, plus an SMS
        // backup.
        steps.putBackup("2024-01-01_10-00-00.calllog.zip", json, 1_000_000L);
        steps.putBackup("2024-02-01_10-00-00.calllog.zip", json, 2_000_000L);
        steps.putBackup("2024-01-01_10-00-00.sms.zip", "{}", 1_000_000L);
        signIn();

        CallLogsActivity screen = steps.open(CallLogsActivity.class).get();
        View localPage = page(screen, 1);
        RecyclerView local = localPage.findViewById(R.id.rc);
        // Newest first, and the SMS backup is not listed on this call-log screen.
        until(() -> titles(local).equals(List.of(newest, "2024-02-01_10-00-00.calllog.zip", "2024-01-01_10-00-00.calllog.zip")));
        row(local, 0).findViewById(R.id.btnDelete).performClick();
        // Deleting waits for a confirmation dialog.
        confirm();
        until(() -> local.getChildCount() == 2);
        assertFalse(steps.backupNames().contains(newest));

        // After the first delete, row 0 is the February backup, so it is the one expected on
        // Drive. Deleting row 0 again is expected to leave the January call-log file beside the
        // SMS file. Delete-all is expected to leave only the SMS file.
        steps.uploadThenDeleteThenDeleteAll(screen, page(screen, 0), localPage, 0, List.of("2024-02-01_10-00-00.calllog.zip"),
                0, List.of("2024-01-01_10-00-00.calllog.zip", "2024-01-01_10-00-00.sms.zip"), List.of("2024-01-01_10-00-00.sms.zip"));
    }

    @Test
    public void driveTabConnectsThenListsDownloadsRestoresAndDeletesABackup() throws Exception {
        ActivityController<CallLogsActivity> controller = steps.open(CallLogsActivity.class);
        CallLogsActivity screen = controller.get();
        // The returned list is the Drive page, already holding a backup of the seeded calls.
        RecyclerView list = steps.connectBackUpToDriveAndDownload(controller, page(screen, 0), page(screen, 2));

        List<String> before = phoneCalls();
        // Emptying the provider makes the restore's effect visible.
        steps.app.getContentResolver().delete(CallLog.Calls.CONTENT_URI, null, null);
        row(list, 0).findViewById(R.id.btnRestore).performClick();
        until(() -> phoneCalls().equals(before));
        // a row with a local copy opens it
        row(list, 0).performClick();
        assertEquals(CallLogsDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        row(list, 0).findViewById(R.id.btnDelete).performClick();
        confirm();
        // Deleting the only Drive backup must leave Drive empty.
        until(() -> steps.driveNames().isEmpty());
    }

    @Test
    public void deletingAllCallLogsOnThePhoneAsksTwice() throws Exception {
        CallLogsActivity screen = steps.open(CallLogsActivity.class).get();
        page(screen, 0).findViewById(R.id.tvDeleteAllContacts).performClick();
        confirm();
        // After the first confirmation, both calls are still on the phone.
        assertEquals(2, phoneCalls().size());
        confirm();
        until(() -> phoneCalls().isEmpty());
    }
}
