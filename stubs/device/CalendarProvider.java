package device;

import android.content.UriMatcher;
import android.net.Uri;

/**
 * Stands for the phone's calendar provider (authority com.android.calendar, CalendarContract)
 * under Robolectric. Calendars and events are stored; events are read joined to their calendar
 * (account_name, account_type, visible, ...). instances/when/BEGIN/END lists one instance per
 * event that is not deleted, from its dtstart to its dtend (dtstart when there is none), with the
 * event's columns and event_id, where it overlaps BEGIN..END; a recurring event is not expanded
 * into further instances. Deleting a calendar removes its events.
 */
public final class CalendarProvider extends DeviceProvider {
    public static final String AUTHORITY = "com.android.calendar";
    private static final UriMatcher URIS = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URIS.addURI(AUTHORITY, "calendars", 1);
        URIS.addURI(AUTHORITY, "calendars/#", 2);
        URIS.addURI(AUTHORITY, "events", 3);
        URIS.addURI(AUTHORITY, "events/#", 4);
        URIS.addURI(AUTHORITY, "instances/when/*/*", 5);
    }

    public CalendarProvider() {
        super("calendar.db",
                "CREATE TABLE Calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT,"
                        + " account_type TEXT, name TEXT, calendar_displayName TEXT, calendar_color INTEGER,"
                        + " calendar_access_level INTEGER, ownerAccount TEXT, visible INTEGER NOT NULL DEFAULT 1,"
                        + " sync_events INTEGER NOT NULL DEFAULT 0, calendar_timezone TEXT)",
                "CREATE TABLE Events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER NOT NULL,"
                        + " title TEXT, eventLocation TEXT, description TEXT, eventColor INTEGER,"
                        + " eventStatus INTEGER, dtstart INTEGER, dtend INTEGER, duration TEXT,"
                        + " eventTimezone TEXT, eventEndTimezone TEXT, allDay INTEGER DEFAULT 0,"
                        + " hasAlarm INTEGER DEFAULT 0, rrule TEXT, rdate TEXT, exrule TEXT, exdate TEXT,"
                        + " organizer TEXT, guestsCanModify INTEGER DEFAULT 0, guestsCanInviteOthers INTEGER DEFAULT 1,"
                        + " guestsCanSeeGuests INTEGER DEFAULT 1, customAppPackage TEXT, customAppUri TEXT,"
                        + " availability INTEGER DEFAULT 0, accessLevel INTEGER DEFAULT 0, deleted INTEGER DEFAULT 0)",
                // As on a phone, an event inserted without an organizer gets its calendar's owner.
                "CREATE TRIGGER event_organizer AFTER INSERT ON Events WHEN new.organizer IS NULL"
                        + " BEGIN UPDATE Events SET organizer = (SELECT ownerAccount FROM Calendars"
                        + " WHERE _id = new.calendar_id) WHERE _id = new._id; END",
                "CREATE TRIGGER calendar_deleted AFTER DELETE ON Calendars"
                        + " BEGIN DELETE FROM Events WHERE calendar_id = old._id; END",
                "CREATE VIEW view_events AS SELECT e.*, c.account_name, c.account_type, c.calendar_displayName,"
                        + " c.calendar_color, c.calendar_access_level, c.ownerAccount, c.visible, c.sync_events"
                        + " FROM Events e JOIN Calendars c ON c._id = e.calendar_id",
                "CREATE VIEW view_instances AS SELECT *, _id AS event_id, dtstart AS begin,"
                        + " ifnull(dtend, dtstart) AS end FROM view_events WHERE deleted = 0");
    }

    @Override
    protected Target target(Uri uri) {
        switch (URIS.match(uri)) {
            case 1:
                return new Target("Calendars", "Calendars", null);
            case 2:
                return new Target("Calendars", "Calendars", null).withId(uri);
            case 3:
                return new Target("view_events", "Events", null);
            case 4:
                return new Target("view_events", "Events", null).withId(uri);
            case 5:
                Target instances = new Target("view_instances", null, "begin<=CAST(? AS INTEGER) AND end>=CAST(? AS INTEGER)",
                        uri.getPathSegments().get(3), uri.getPathSegments().get(2));
                instances.sort = "begin ASC";
                return instances;
            default:
                return null;
        }
    }
}
