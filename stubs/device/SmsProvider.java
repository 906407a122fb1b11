package device;

import android.content.UriMatcher;
import android.net.Uri;

/**
 * Stands for the phone's SMS provider (authority sms, Telephony.Sms) under Robolectric. Messages
 * are stored in one table; content://sms holds them all, content://sms/# one of them, and
 * content://sms/inbox, sent, draft and outbox the messages of that type (1, 2, 3, 4), an insert
 * there taking that type. Rows come newest first unless a sort order is given.
 */
public final class SmsProvider extends DeviceProvider {
    public static final String AUTHORITY = "sms";
    private static final String[] BOXES = {"inbox", "sent", "draft", "outbox"};
    private static final UriMatcher URIS = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URIS.addURI(AUTHORITY, null, 0);
        URIS.addURI(AUTHORITY, "#", 5);
        for (int type = 1; type <= BOXES.length; type++) {
            URIS.addURI(AUTHORITY, BOXES[type - 1], type);
        }
    }

    public SmsProvider() {
        super("mmssms.db",
                "CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, address TEXT,"
                        + " person INTEGER, date INTEGER, date_sent INTEGER DEFAULT 0, protocol INTEGER,"
                        + " read INTEGER DEFAULT 0, status INTEGER DEFAULT -1, type INTEGER,"
                        + " reply_path_present INTEGER, subject TEXT, body TEXT, service_center TEXT,"
                        + " locked INTEGER DEFAULT 0, sub_id INTEGER DEFAULT -1, error_code INTEGER DEFAULT 0,"
                        + " creator TEXT, seen INTEGER DEFAULT 0)");
    }

    @Override
    protected Target target(Uri uri) {
        int code = URIS.match(uri);
        Target target;
        if (code == 0 || code == 5) {
            target = new Target("sms", "sms", null);
            if (code == 5) {
                target = target.withId(uri);
            }
        } else if (code > 0) {
            target = new Target("sms", "sms", "type=?", String.valueOf(code));
            target.preset.put("type", code);
        } else {
            return null;
        }
        target.sort = "date DESC";
        return target;
    }
}
