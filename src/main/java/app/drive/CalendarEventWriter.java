package app.drive;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import app.core.SingletonHolder;

import com.zenvevia.restore.model.CalEvent;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarEventWriter {

    public final ContentResolver contentResolver;
    public final Uri eventsUri;
    /**
     * Of these columns only title is read back.
     */
    public final String[] projection = {"event_id", "end", "title"};

    public CalendarEventWriter(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Intrinsics.checkNotNullExpressionValue(resolver, "context.contentResolver");
        this.contentResolver = resolver;
        this.eventsUri = CalendarContract.Events.CONTENT_URI;
        CalendarEventReader instance = CalendarEventReader.FACTORY.getInstance(context);
    }

    public final void insertEvent(CalEvent calEvent) {
        Intrinsics.checkNotNullParameter(calEvent, "calEvent");
        String title = calEvent.getTitle();
        // Looks up instances that overlap the event's start to end time.
        Cursor query = CalendarContract.Instances.query(this.contentResolver, this.projection, calEvent.getStartTime(), calEvent.getEndTime());
        // an event with the same title in the same time range is not inserted again
        boolean exists = false;
        // Only the first returned instance is compared. A same-titled event later in the range
        // does not stop the insert.
        if (query != null && query.moveToFirst()) {
            query.getString(query.getColumnIndex("title"));
            String existingTitle = query.getString(query.getColumnIndex("title"));
            // Two null titles count as the same. Otherwise the comparison ignores case.
            if (existingTitle == null) {
                if (title == null) {
                    exists = true;
                }
            } else {
                exists = existingTitle.equalsIgnoreCase(title);
            }
        }
        if (exists) {
            return;
        }
        ContentValues contentValues = new ContentValues();
        // The event id is not written, so the provider assigns a new one. Begin, end, duration and
        // account columns are not written either.
        contentValues.put("calendar_id", Integer.valueOf(calEvent.getCalId()));
        contentValues.put("organizer", calEvent.getOrganizer());
        contentValues.put("title", calEvent.getTitle());
        contentValues.put("eventLocation", calEvent.getEventLocation());
        contentValues.put("description", calEvent.getDescription());
        contentValues.put("eventColor", calEvent.getEventColor());
        contentValues.put("dtstart", Long.valueOf(calEvent.getStartTime()));
        contentValues.put("dtend", Long.valueOf(calEvent.getEndTime()));
        contentValues.put("rrule", calEvent.getRepeatRule());
        contentValues.put("guestsCanModify", calEvent.getGuestCanModify());
        contentValues.put("guestsCanInviteOthers", calEvent.getGuestCanInviteOthers());
        contentValues.put("guestsCanSeeGuests", calEvent.getGuestCanSeeGuest());
        contentValues.put("customAppPackage", calEvent.getCustomAppPackage());
        contentValues.put("customAppUri", calEvent.getCustomAppUri());
        contentValues.put("eventTimezone", calEvent.getTimeZone());
        contentValues.put("allDay", calEvent.getAllDay());
        contentValues.put("deleted", calEvent.getDeleted());
        contentValues.put("hasAlarm", calEvent.getHasAlarm());
        // Inserts into Events, not Instances. Recurrence comes from the rrule value.
        this.contentResolver.insert(this.eventsUri, contentValues);
    }

    public static final class CalendarEventWriterFactory extends SingletonHolder<CalendarEventWriter, Context> {

        public CalendarEventWriterFactory() {
            super(CalendarEventWriterConstructor.INSTANCE);

        }
    }

    public static final CalendarEventWriterFactory FACTORY = new CalendarEventWriterFactory();
}
