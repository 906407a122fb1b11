/*
 * Drives the contacts screen under Robolectric against the emulated contacts provider. Setup adds
 * Ann and Bob with a number and an email each. The tests back up through page 0's switches and
 * buttons, list, view, restore and delete backups on page 1, and use the Drive list on page 2.
 * Backups are either made by the screen itself or written straight into the folder with putBackup
 * from the JSON constants below.
 */
package com.zenvevia.restore.ui.contacts;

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
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.view.View;

import android.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.ui.ScreenSteps;

import device.PhoneData;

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

/** The contacts screen's jobs, from the main menu's contacts tile, on the phone's contacts. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreenSteps.ServiceIntentCopies.class)
public class ContactsScreenTest {
    /**
     * A backup holding one contact, Carl, with one number.
     */
    private static final String CARL = "{\"listContacts\":[{\"id\":\"1\",\"name\":\"Carl\",\"emails\":[],\"numbers\":[{\"number\":\"555-0111\",\"type\":2}]}]}";
    /**
     * A backup holding two contacts; the restore test expects both to be added beside Ann and Bob.
     */
    private static final String DORA_AND_ERIC = "{\"listContacts\":[{\"id\":\"1\",\"name\":\"Dora\",\"emails\":[],\"numbers\":[{\"number\":\"555-0122\",\"type\":2}]},"
            + "{\"id\":\"2\",\"name\":\"Eric\",\"emails\":[],\"numbers\":[{\"number\":\"555-0133\",\"type\":2}]}]}";
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ScreenSteps steps;

    @Before
    public void phone() throws Exception {
        // The helper must exist before the contacts are added, because PhoneData.addContact writes
        // through steps.app.
        steps = new ScreenSteps(folder.getRoot(), Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS);
        PhoneData.addContact(steps.app, "Ann", "555-0100", "ann@example.com");
        PhoneData.addContact(steps.app, "Bob", "555-0199", "bob@example.com");
    }

    @After
    public void stop() {
        steps.stop();
    }

    /**
     * Lists display names from structured-name data rows, sorted by display name, so the expected
     * lists are alphabetical.
     */
    private List<String> phoneNames() {
        List<String> names = new ArrayList<>();
        try (Cursor data = steps.app.getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[] {StructuredName.DISPLAY_NAME},
                ContactsContract.Data.MIMETYPE + "=?", new String[] {StructuredName.CONTENT_ITEM_TYPE}, StructuredName.DISPLAY_NAME)) {
            while (data.moveToNext()) {
                names.add(data.getString(0));
            }
        }
        return names;
    }

    private String backup(String name) throws Exception {
        return new String(Files.readAllBytes(new File(steps.backups, name).toPath()), StandardCharsets.UTF_8);
    }

    private static View page(ContactsActivity screen, int tab) {
        return screen.pagerAdapter.getItem(tab).getView();
    }

    @Test
    public void backsUpAllToTheFolderThenPhoneNumbersOnlyToFolderAndDrive() throws Exception {
        signIn();
        ContactsActivity screen = steps.open(ContactsActivity.class).get();
        View backup = page(screen, 0);
        // signed in, both switches are on: Drive off backs up to the folder only
        backup.findViewById(R.id.switchDrive).performClick();
        backup.findViewById(R.id.tvBackupAll).performClick();
        runBackup(screen);
        // The only backup so far, a full one, so it carries the emails.
        String all = steps.backupNames().get(0);
        assertTrue(backup(all).contains("ann@example.com"));
        assertEquals(List.of(), steps.driveNames());

        Thread.sleep(1000); // a backup is named by its second
        // Turns Drive back on for the phone-numbers backup.
        backup.findViewById(R.id.switchDrive).performClick();
        backup.findViewById(R.id.tvBackupPhoneNo).performClick();
        runBackup(screen);
        // Index 1 is expected to be the second backup, which is one second newer.
        String numbers = steps.backupNames().get(1);
        assertTrue(backup(numbers).contains("555-0199"));
        // A numbers-only backup must contain no email, checked by the absence of any "@".
        assertFalse(backup(numbers).contains("@"));
        // Only the numbers backup reached Drive, because Drive was off for the first.
        assertEquals(List.of(numbers), steps.driveNames());
    }

    @Test
    public void localTabListsNewestFirstShowsOneWithSearchRestoresItAndDeletesOne() throws Exception {
        steps.putBackup("old.contacts.zip", CARL, 1_000_000L);
        steps.putBackup("new.contacts.zip", DORA_AND_ERIC, 2_000_000L);
        ContactsActivity screen = steps.open(ContactsActivity.class).get();
        RecyclerView local = page(screen, 1).findViewById(R.id.rc);
        // The second row is requested before the titles are read, so both backups are listed.
        row(local, 1);
        // The backup given the larger time is listed first.
        assertEquals(List.of("new.contacts.zip", "old.contacts.zip"), titles(local));

        row(local, 0).performClick();
        // Builds the display screen from the intent the row click started.
        ContactsDisplayActivity display = Robolectric.buildActivity(ContactsDisplayActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView contacts = display.findViewById(R.id.recyclerView);
        row(contacts, 1);
        assertEquals(List.of("Dora", "Eric"), titles(contacts));
        ((SearchView) display.findViewById(R.id.action_search)).setQuery("Er", false);
        until(() -> titles(contacts).equals(List.of("Eric")));

        // Row 0 is new.contacts.zip, so Dora and Eric are restored.
        row(local, 0).findViewById(R.id.btnRestore).performClick();
        // The restore adds contacts and keeps the existing ones.
        until(() -> phoneNames().equals(List.of("Ann", "Bob", "Dora", "Eric")));

        // Row 1 is the older backup, so only the newer one should remain.
        row(local, 1).findViewById(R.id.btnDelete).performClick();
        confirm();
        until(() -> steps.backupNames().equals(List.of("new.contacts.zip")));
    }

    @Test
    public void uploadsTheSelectedBackupThenDeletesTheSelectedAndAll() throws Exception {
        signIn();
        steps.putBackup("a.contacts.zip", CARL, 1_000_000L);
        steps.putBackup("b.contacts.zip", CARL, 2_000_000L);
        steps.putBackup("c.contacts.zip", CARL, 3_000_000L);
        ContactsActivity screen = steps.open(ContactsActivity.class).get();
        // Rows are newest first (c, b, a), so row 0 uploads c. Deleting row 1 removes b, leaving a
        // and c. Delete-all is expected to leave nothing, because no other kind of backup is
        // present.
        steps.uploadThenDeleteThenDeleteAll(screen, page(screen, 0), page(screen, 1), 0, List.of("c.contacts.zip"),
                1, List.of("a.contacts.zip", "c.contacts.zip"), List.of());
    }

    @Test
    public void driveTabConnectsThenListsDownloadsRestoresAndDeletesABackup() throws Exception {
        ActivityController<ContactsActivity> controller = steps.open(ContactsActivity.class);
        ContactsActivity screen = controller.get();
        RecyclerView list = steps.connectBackUpToDriveAndDownload(controller, page(screen, 0), page(screen, 2));

        // Removes every raw contact, so only the restore can bring the names back.
        steps.app.getContentResolver().delete(ContactsContract.RawContacts.CONTENT_URI, null, null);
        row(list, 0).findViewById(R.id.btnRestore).performClick();
        // The Drive backup was made from the seeded contacts, so restoring it brings back exactly
        // Ann and Bob.
        until(() -> phoneNames().equals(List.of("Ann", "Bob")));
        // a row with a local copy opens it
        row(list, 0).performClick();
        assertEquals(ContactsDisplayActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        row(list, 0).findViewById(R.id.btnDelete).performClick();
        confirm();
        until(() -> steps.driveNames().isEmpty());
    }

    @Test
    public void deletingAllContactsOnThePhoneAsksTwice() throws Exception {
        ContactsActivity screen = steps.open(ContactsActivity.class).get();
        page(screen, 0).findViewById(R.id.tvDeleteAllContacts).performClick();
        confirm();
        // After the first confirmation, both contacts are still on the phone.
        assertEquals(List.of("Ann", "Bob"), phoneNames());
        confirm();
        until(() -> phoneNames().isEmpty());
    }
}
