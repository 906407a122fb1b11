package device;

import android.content.UriMatcher;
import android.net.Uri;

/**
 * Stands for the phone's call log provider (authority call_log, CallLog.Calls) under
 * Robolectric: calls stored in one table, content://call_log/calls for all of them and
 * content://call_log/calls/# for one, newest first unless a sort order is given.
 */
public final class CallLogProvider extends DeviceProvider {
    public static final String AUTHORITY = "call_log";
    private static final UriMatcher URIS = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URIS.addURI(AUTHORITY, "calls", 1);
        URIS.addURI(AUTHORITY, "calls/#", 2);
    }

    public CallLogProvider() {
        super("calllog.db",
                "CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT,"
                        + " presentation INTEGER NOT NULL DEFAULT 1, date INTEGER, duration INTEGER, type INTEGER,"
                        + " new INTEGER DEFAULT 1, name TEXT, numbertype INTEGER, numberlabel TEXT,"
                        + " countryiso TEXT, is_read INTEGER DEFAULT 0)");
    }

    @Override
    protected Target target(Uri uri) {
        int code = URIS.match(uri);
        if (code < 0) {
            return null;
        }
        Target target = new Target("calls", "calls", null);
        if (code == 2) {
            target = target.withId(uri);
        }
        target.sort = "date DESC";
        return target;
    }
}
