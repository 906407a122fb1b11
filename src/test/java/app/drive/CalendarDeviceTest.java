/*
 * Drives the calendar writer, reader and deleter against the registered phone providers. A local
 * calendar is created and one event is inserted into it twice. The event must read back once with
 * its fields intact, and after deleting everything a second read must find nothing.
 */
package app.drive;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.CalendarContract;

import com.zenvevia.restore.model.CalEvent;

import device.PhoneData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarDeviceTest {

    @Test
    public void writtenEventIsReadOnceThenDeleted() {
        Context context = RuntimeEnvironment.getApplication();
        // Registers the providers before any content resolver call, since every insert and query
        // below goes through them.
        PhoneData.register();
        ContentValues calendar = new ContentValues();
        calendar.put(CalendarContract.Calendars.ACCOUNT_NAME, "me");
        calendar.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        Uri calendarUri = context.getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, calendar);
        // The new calendar's id is the last path segment of the inserted row's URI, and the event
        // must carry it to land in that calendar.
        int calId = Integer.parseInt(calendarUri.getLastPathSegment());
        // Times are in milliseconds: the event runs from 1000 to 5000, with the same pair given
        // for both the start and the end fields.
        CalEvent event = new CalEvent(calId, 0, "me", "Trip", "Home", null, null, 1000L, 5000L, 1000L, 5000L, null,
                null, null, null, null, null, "me", "LOCAL", "UTC", "0", "0", "0", null);

        CalendarEventWriter writer = CalendarEventWriter.FACTORY.getInstance(context);
        writer.insertEvent(event);
        // an event with the same title over the same time is not written twice
        writer.insertEvent(event);

        List<CalEvent> events = CalendarEventReader.FACTORY.getInstance(context).readEvents();
        assertEquals(1, events.size());
        CalEvent read = events.get(0);
        assertEquals("Trip", read.getTitle());
        // The event read back keeps the id of the calendar it was written into.
        assertEquals(calId, read.getCalId());
        assertEquals(1000L, read.getStartTime());
        assertEquals(5000L, read.getEndTime());
        assertEquals(CalendarContract.ACCOUNT_TYPE_LOCAL, read.getAccountType());

        // A new reader is used after deleteAll, so the empty result reflects what is left in the
        // provider.
        CalendarEventDeleter.FACTORY.getInstance(context).deleteAll();
        assertEquals(0, CalendarEventReader.FACTORY.getInstance(context).readEvents().size());
    }
}
