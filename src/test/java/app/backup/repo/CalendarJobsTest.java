/*
 * Seeds the phone's calendar with one local calendar and two events, then runs
 * CalendarEventsRepo's coroutine jobs on the repo's own scope. The jobs read events, save them as
 * a .callevent.zip backup, load that backup, delete all events and restore through
 * FileTaskViewModel. They also list backups and delete them singly, as a selection and all at
 * once. Each result arrives through LiveData and is read with ContactsJobsTest.await. The repo is
 * taken from the view model, so both work on the same temporary backup folder.
 */
package app.backup.repo;

import static app.backup.repo.ContactsJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.FileTaskViewModel;

import com.zenvevia.restore.model.CalEvent;
import com.zenvevia.restore.model.CalEventsBackupHolder;
import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.model.ProgressType;

import device.PhoneData;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The calendar jobs as the calendar screens and the backup service start them, on the phone's calendar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarJobsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FileTaskViewModel viewModel;
    private CalendarEventsRepo repo;

    @Before
    public void phone() {
        Context context = RuntimeEnvironment.getApplication();
        PhoneData.register();
        viewModel = new FileTaskViewModel(RuntimeEnvironment.getApplication());
        repo = viewModel.repository;
        repo.storage.setBackupFolder(folder.getRoot().getPath());
        ContentValues calendar = new ContentValues();
        calendar.put(CalendarContract.Calendars.ACCOUNT_NAME, "me");
        calendar.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        // The new calendar's id is the last path segment of the returned URI, and each event row
        // references it as calendar_id.
        Uri calendarUri = context.getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, calendar);
        for (String title : new String[] {"Dentist", "Trip"}) {
            ContentValues event = new ContentValues();
            event.put("calendar_id", Long.parseLong(calendarUri.getLastPathSegment()));
            event.put("title", title);
            event.put("organizer", "me");
            // Start times come from the title's length: Dentist, with 7 letters, starts at 7000 ms
            // and Trip, with 4, at 4000 ms, and each ends 500 ms later; the expected strings below
            // rely on these numbers.
            event.put("dtstart", title.length() * 1000L);
            event.put("dtend", title.length() * 1000L + 500L);
            event.put("eventTimezone", "UTC");
            context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
        }
    }

    private List<CalEvent> readPhone() throws InterruptedException {
        MutableLiveData<List<CalEvent>> events = new MutableLiveData<>();
        // BuildersKt.launch is the Java form of CoroutineScope.launch, here with the repo as the
        // scope and the default start.
        BuildersKt.launch(repo, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetEventsTask(repo, events, null));
        return await(events);
    }

    private String titles(List<CalEvent> events) {
        StringBuilder titles = new StringBuilder();
        for (CalEvent event : events) {
            // Each event prints as title@start, for example Trip@4000, followed by a space.
            titles.append(event.getTitle()).append('@').append(event.getStartTime()).append(' ');
        }
        // trim drops the trailing space, so a phone with no events gives an empty string.
        return titles.toString().trim();
    }

    @Test
    public void backupOfAllEventsIsViewedAndRestoredIntoTheCalendar() throws Exception {
        MutableLiveData<Boolean> saved = new MutableLiveData<>();
        BuildersKt.launch(repo, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SaveCalEventsBackupTask(repo, "1.callevent.zip", new CalEventsBackupHolder(readPhone()), saved, null));
        assertTrue(await(saved));
        MutableLiveData<CalEventsBackupHolder> viewed = new MutableLiveData<>();
        BuildersKt.launch(repo, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCalEventsFromStorageTask(repo, "1.callevent.zip", viewed, null));
        // Trip, at 4000, comes before Dentist, at 7000, although Dentist was inserted first, so
        // the events come back ordered by start time.
        assertEquals("Trip@4000 Dentist@7000", titles(await(viewed).getListCalEvents()));

        // delete all events on the phone, then restore the backup
        MutableLiveData<Boolean> deleted = new MutableLiveData<>();
        BuildersKt.launch(repo, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteAllCalEventsTask(repo, deleted, null));
        assertTrue(await(deleted));
        assertEquals("", titles(readPhone()));
        // observeProgress restores the named backup, and await returns its first update that is no
        // longer WORKING.
        assertEquals(ProgressType.SUCCESS, await(viewModel.observeProgress("1.callevent.zip")).getProgressType());
        assertEquals("Trip@4000 Dentist@7000", titles(readPhone()));
    }

    @Test
    public void listsCalendarBackupsNewestFirstAndDeletesOneTheSelectedAndAll() throws Exception {
        for (String name : new String[] {"a.callevent.zip", "b.callevent.zip", "c.callevent.zip", "d.callevent.zip", "e.sms.zip"}) {
            Files.write(new File(folder.getRoot(), name).toPath(), new byte[] {1});
            // Modification times are the first letter's char code times 1000, so a gets 97000 and
            // d gets 100000; this makes a the oldest and d the newest.
            new File(folder.getRoot(), name).setLastModified(name.charAt(0) * 1000L);
        }
        // The task posts into repo.fileListLiveData rather than into a LiveData passed to it.
        BuildersKt.launch(repo, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetCalEventFilesTask(repo, null));
        // Only .callevent.zip files are listed, so e.sms.zip is left out, and the order is newest
        // first.
        assertEquals(Arrays.asList(new FileInfo("d.callevent.zip", ""), new FileInfo("c.callevent.zip", ""),
                new FileInfo("b.callevent.zip", ""), new FileInfo("a.callevent.zip", "")), await(repo.fileListLiveData));

        // This is the single-file delete step: a.callevent.zip is missing from the folder listing
        // below.
        assertTrue(await(viewModel.restoreFile(new FileInfo("a.callevent.zip", ""))));
        MutableLiveData<Boolean> selected = new MutableLiveData<>();
        BuildersKt.launch(repo, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteMultipleFilesTask(
                Arrays.asList(new FileInfo("b.callevent.zip", ""), new FileInfo("c.callevent.zip", "")), selected, repo, null));
        assertTrue(await(selected));
        // Sorted because File.list gives no defined order.
        assertEquals(Arrays.asList("d.callevent.zip", "e.sms.zip"), Arrays.asList(folder.getRoot().list()).stream().sorted().collect(java.util.stream.Collectors.toList()));
        // checkStatus removes every calendar backup but not other kinds, so only e.sms.zip is
        // left.
        assertTrue(await(viewModel.checkStatus()));
        assertEquals(Arrays.asList("e.sms.zip"), Arrays.asList(folder.getRoot().list()));
    }
}
