/*
 * Robolectric tests of the calendar screen's backup, local and Drive tabs, working on events in
 * the phone's calendar provider. Before each test a local calendar and two events, Dentist and
 * Trip, are inserted; events() builds backup texts in the JSON form that the restore reads. Tests
 * act through the pager's fragment views and ScreenSteps helpers, then wait for files, Drive names
 * or phone events to match. phoneEvents() sorts by title, so expected lists stay in alphabetical
 * order whatever the insert order.
 */
package com.zenvevia.restore.ui.calendar;

import static com.zenvevia.restore.ui.ScreenSteps.confirm;
import static com.zenvevia.restore.ui.ScreenSteps.row;
import static com.zenvevia.restore.ui.ScreenSteps.runBackup;
import static com.zenvevia.restore.ui.ScreenSteps.signIn;
import static com.zenvevia.restore.ui.ScreenSteps.titles;
import static com.zenvevia.restore.ui.ScreenSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.CalendarContract;
import android.view.View;

import android.widget.SearchView;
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

/** The calendar screen's jobs, from the main menu's calendar tile, on the phone's calendar. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreenSteps.ServiceIntentCopies.class)
public class CalendarScreenTest {
    /**
     * Backup texts with one event (Flight) and with two (Gym, then Hike a day later).
     */
    private static final String FLIGHT = events("Flight");
    private static final String GYM_AND_HIKE = events("Gym", "Hike");
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ScreenSteps steps;

    @Before
    public void phone() throws Exception {
        // Grants the calendar read and write permissions the screen needs.
        steps = new ScreenSteps(folder.getRoot(), Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ContentValues calendar = new ContentValues();
        calendar.put(CalendarContract.Calendars.ACCOUNT_NAME, "me");
        calendar.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        calendar.put(CalendarContract.Calendars.OWNER_ACCOUNT, "me");
        // Adds a local calendar owned by "me"; addEvent files each event under CALENDAR_ID 1.
        steps.app.getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, calendar);
        addEvent("Dentist", 1_700_000_000_000L);
        addEvent("Trip", 1_710_000_000_000L);
    }

    @After
    public void stop() {
        steps.stop();
    }

    /** An event as the phone's calendar keeps it: its organizer is the calendar's owner. */
    private void addEvent(String title, long start) {
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, 1);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.ORGANIZER, "me");
        event.put(CalendarContract.Events.DTSTART, start);
        // Each event lasts one hour (3,600,000 ms).
        event.put(CalendarContract.Events.DTEND, start + 3_600_000L);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, "UTC");
        steps.app.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
    }

    /** A calendar backup's text with one event a day for each title. */
    private static String events(String... titles) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < titles.length; i++) {
            // Event i starts i days after a fixed base and gets eventId i + 1, so in events("Gym",
            // "Hike") Hike starts 86,400,000 ms after Gym.
            long start = 1_720_000_000_000L + i * 86_400_000L;
            list.append(i == 0 ? "" : ",").append("{\"calId\":1,\"eventId\":").append(i + 1).append(",\"organizer\":\"me\",\"title\":\"").append(titles[i])
                    .append("\",\"startDate\":").append(start).append(",\"endDate\":").append(start + 3_600_000L).append(",\"startTime\":").append(start)
                    .append(",\"endTime\":").append(start + 3_600_000L).append(",\"accountName\":\"me\",\"accountType\":\"LOCAL\",\"timeZone\":\"UTC\",")
                    .append("\"allDay\":\"0\",\"deleted\":\"0\",\"hasAlarm\":\"0\"}");
        }
        // Wraps the objects in the listCalEvents array, e.g. {"listCalEvents":[{...},{...}]}.
        return "{\"listCalEvents\":[" + list + "]}";
    }

    private List<String> phoneEvents() {
        List<String> titles = new ArrayList<>();
        // Sorted by title so comparisons do not depend on insert or restore order.
        try (Cursor events = steps.app.getContentResolver().query(CalendarContract.Events.CONTENT_URI, new String[] {CalendarContract.Events.TITLE},
                null, null, CalendarContract.Events.TITLE)) {
            while (events.moveToNext()) {
                titles.add(events.getString(0));
            }
        }
        return titles;
    }

    private String backup(String name) throws Exception {
        return new String(Files.readAllBytes(new File(steps.backups, name).toPath()), StandardCharsets.UTF_8);
    }

    private static View page(CalendarActivity screen, int tab) {
        // Tab 0 is the backup page, 1 the local list and 2 the Drive list.
        return screen.pagerAdapter.getItem(tab).getView();
    }

    @Test
    public void backsUpAllEventsToTheFolderThenToFolderAndDrive() throws Exception {
        signIn();
        CalendarActivity screen = steps.open(CalendarActivity.class).get();
        View backup = page(screen, 0);
        // signed in, both switches are on: Drive off backs up to the folder only
        backup.findViewById(R.id.switchDrive).performClick();
        backup.findViewById(R.id.tvBackupAll).performClick();
        runBackup(screen);
        String first = steps.backupNames().get(0);
        assertTrue(backup(first).contains("\"title\":\"Dentist\""));
        assertTrue(backup(first).contains("\"title\":\"Trip\""));
        // With Drive off nothing is uploaded.
        assertEquals(List.of(), steps.driveNames());

        Thread.sleep(1000); // a backup is named by its second
        backup.findViewById(R.id.switchDrive).performClick();
        backup.findViewById(R.id.tvBackupAll).performClick();
        runBackup(screen);
        String second = steps.backupNames().get(1);
        // Both backups hold the same two phone events, and only the second goes to Drive.
        assertEquals(backup(first), backup(second));
        assertEquals(List.of(second), steps.driveNames());
    }

    @Test
    public void localTabListsNewestFirstShowsOneWithSearchRestoresItAndDeletesOne() throws Exception {
        // The third argument is larger for new.callevent.zip, which is listed first.
        steps.putBackup("old.callevent.zip", FLIGHT, 1_000_000L);
        steps.putBackup("new.callevent.zip", GYM_AND_HIKE, 2_000_000L);
        CalendarActivity screen = steps.open(CalendarActivity.class).get();
        RecyclerView local = page(screen, 1).findViewById(R.id.rc);
        // Reaches row 1 before reading titles, so both rows are in the list.
        row(local, 1);
        assertEquals(List.of("new.callevent.zip", "old.callevent.zip"), titles(local));

        // Row 0 is the newer backup, holding Gym and Hike.
        row(local, 0).performClick();
        EventDetailsActivity display = Robolectric.buildActivity(EventDetailsActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView events = display.findViewById(R.id.recyclerView);
        row(events, 1);
        // Hike starts a day after Gym, so it is listed first.
        assertEquals(List.of("Hike", "Gym"), titles(events)); // the latest first
        ((SearchView) display.findViewById(R.id.action_search)).setQuery("gy", false); // the second row's event
        until(() -> titles(events).equals(List.of("Gym")));

        row(local, 0).findViewById(R.id.btnRestore).performClick();
        // Restoring adds Gym and Hike next to the phone's Dentist and Trip.
        until(() -> phoneEvents().equals(List.of("Dentist", "Gym", "Hike", "Trip")));

        // Row 1 is the older backup; after confirming, only the newer file is left.
        row(local, 1).findViewById(R.id.btnDelete).performClick();
        confirm();
        until(() -> steps.backupNames().equals(List.of("new.callevent.zip")));
    }

    @Test
    public void uploadsTheSelectedBackupThenDeletesTheSelectedAndAll() throws Exception {
        signIn();
        // Rising third arguments list the backups as c, b, a, so row 0 is c, the one expected on
        // Drive, and deleting row 1 (b) leaves a and c; delete all then leaves nothing.
        steps.putBackup("a.callevent.zip", FLIGHT, 1_000_000L);
        steps.putBackup("b.callevent.zip", FLIGHT, 2_000_000L);
        steps.putBackup("c.callevent.zip", FLIGHT, 3_000_000L);
        CalendarActivity screen = steps.open(CalendarActivity.class).get();
        steps.uploadThenDeleteThenDeleteAll(screen, page(screen, 0), page(screen, 1), 0, List.of("c.callevent.zip"),
                1, List.of("a.callevent.zip", "c.callevent.zip"), List.of());
    }

    @Test
    public void driveTabConnectsThenListsDownloadsRestoresAndDeletesABackup() throws Exception {
        ActivityController<CalendarActivity> controller = steps.open(CalendarActivity.class);
        CalendarActivity screen = controller.get();
        // The helper connects, backs up to Drive and downloads the backup, then returns the Drive
        // tab's list.
        RecyclerView list = steps.connectBackUpToDriveAndDownload(controller, page(screen, 0), page(screen, 2));

        // Clearing the phone first shows that the restore alone brings Dentist and Trip back.
        steps.app.getContentResolver().delete(CalendarContract.Events.CONTENT_URI, null, null);
        row(list, 0).findViewById(R.id.btnRestore).performClick();
        until(() -> phoneEvents().equals(List.of("Dentist", "Trip")));
        // a row with a local copy opens it
        row(list, 0).performClick();
        assertEquals(EventDetailsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Deleting from the Drive list, after confirming, empties Drive.
        row(list, 0).findViewById(R.id.btnDelete).performClick();
        confirm();
        until(() -> steps.driveNames().isEmpty());
    }

    @Test
    public void deletesAllEventsOnThePhone() throws Exception {
        CalendarActivity screen = steps.open(CalendarActivity.class).get();
        // The backup page's delete-all button, after confirming, removes every event from the
        // phone.
        page(screen, 0).findViewById(R.id.tvDeleteAllContacts).performClick();
        confirm();
        until(() -> phoneEvents().isEmpty());
    }
}
