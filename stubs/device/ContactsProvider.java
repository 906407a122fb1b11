/*
 * Unlike the real contacts provider, each raw contact becomes its own contact: the trigger sets
 * contact_id to the raw contact's own _id, so raw contacts are never joined into one contact.
 */
package device;

import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands for the phone's contacts provider (authority com.android.contacts, ContactsContract)
 * under Robolectric. Raw contacts and their data rows (name, phone, e-mail, ...) are stored; each
 * raw contact makes one contact whose display name comes from its name row, else its first e-mail,
 * else its first phone number. Serves contacts, raw_contacts, data, data/phones, data/emails (each
 * row joined to its contact's _id and display name as contact_id / display_name) and
 * phone_lookup/NUMBER (contacts having a number that PhoneNumberUtils.compare finds equal).
 * Deleting a raw contact removes it and its data rows.
 */
public final class ContactsProvider extends DeviceProvider {
    public static final String AUTHORITY = "com.android.contacts";
    private static final String PHONE = "vnd.android.cursor.item/phone_v2";
    private static final String EMAIL = "vnd.android.cursor.item/email_v2";
    private static final UriMatcher URIS = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Only collection URIs are matched here, so contacts/#, raw_contacts/# and data/# match
        // nothing, though the real provider serves them.
        URIS.addURI(AUTHORITY, "contacts", 1);
        URIS.addURI(AUTHORITY, "raw_contacts", 2);
        URIS.addURI(AUTHORITY, "data", 3);
        URIS.addURI(AUTHORITY, "data/phones", 4);
        URIS.addURI(AUTHORITY, "data/emails", 5);
        URIS.addURI(AUTHORITY, "phone_lookup/*", 6);
    }

    public ContactsProvider() {
        // The display name skips nickname and organization rows, which the real provider uses
        // ahead of an e-mail or phone number.
        super("contacts2.db",
                "CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
                        + " account_name TEXT, account_type TEXT, deleted INTEGER NOT NULL DEFAULT 0,"
                        + " starred INTEGER NOT NULL DEFAULT 0)",
                "CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER NOT NULL,"
                        + " mimetype TEXT NOT NULL, is_primary INTEGER NOT NULL DEFAULT 0,"
                        + " is_super_primary INTEGER NOT NULL DEFAULT 0, data1 TEXT, data2 TEXT, data3 TEXT,"
                        + " data4 TEXT, data5 TEXT, data6 TEXT, data7 TEXT, data8 TEXT, data9 TEXT, data10 TEXT,"
                        + " data11 TEXT, data12 TEXT, data13 TEXT, data14 TEXT, data15 BLOB)",
                "CREATE TRIGGER raw_contact_added AFTER INSERT ON raw_contacts WHEN new.contact_id IS NULL"
                        + " BEGIN UPDATE raw_contacts SET contact_id = new._id WHERE _id = new._id; END",
                "CREATE TRIGGER raw_contact_deleted AFTER DELETE ON raw_contacts"
                        + " BEGIN DELETE FROM data WHERE raw_contact_id = old._id; END",
                "CREATE VIEW view_contacts AS SELECT contact_id AS _id, coalesce("
                        + "(SELECT coalesce(data1, nullif(trim(ifnull(data2, '') || ' ' || ifnull(data3, '')), ''))"
                        + " FROM data WHERE raw_contact_id = r._id AND mimetype = 'vnd.android.cursor.item/name'),"
                        + " (SELECT data1 FROM data WHERE raw_contact_id = r._id AND mimetype = '" + EMAIL + "'),"
                        + " (SELECT data1 FROM data WHERE raw_contact_id = r._id AND mimetype = '" + PHONE + "'))"
                        + " AS display_name, EXISTS (SELECT 1 FROM data WHERE raw_contact_id = r._id"
                        + " AND mimetype = '" + PHONE + "') AS has_phone_number, starred"
                        + " FROM raw_contacts r WHERE deleted = 0",
                "CREATE VIEW view_data AS SELECT d.*, c._id AS contact_id, c.display_name AS display_name"
                        + " FROM data d JOIN raw_contacts r ON r._id = d.raw_contact_id"
                        + " JOIN view_contacts c ON c._id = r.contact_id",
                "CREATE VIEW view_phone_lookup AS SELECT contact_id AS _id, display_name, data1 AS number,"
                        + " data2 AS type, data3 AS label, _id AS data_id FROM view_data");
    }

    @Override
    protected Target target(Uri uri) {
        switch (URIS.match(uri)) {
            case 1:
                return new Target("view_contacts", "raw_contacts", null);
            case 2:
                return new Target("raw_contacts", "raw_contacts", null);
            case 3:
                return new Target("view_data", "data", null);
            case 4:
                return new Target("view_data", "data", "mimetype=?", PHONE);
            case 5:
                return new Target("view_data", "data", "mimetype=?", EMAIL);
            case 6:
                return lookup(uri.getLastPathSegment());
            default:
                return null;
        }
    }

    /** The phone rows whose number matches, as the device compares numbers (loosely). */
    private Target lookup(String number) {
        List<String> ids = new ArrayList<>();
        try (Cursor phones = db().query("view_data", new String[] {"_id", "data1"}, "mimetype=?",
                new String[] {PHONE}, null, null, null)) {
            while (phones.moveToNext()) {
                if (PhoneNumberUtils.compare(number, phones.getString(1))) {
                    ids.add(phones.getString(0));
                }
            }
        }
        if (ids.isEmpty()) {
            return new Target("view_phone_lookup", null, "0");
        }
        String marks = String.join(",", Collections.nCopies(ids.size(), "?"));
        return new Target("view_phone_lookup", null, "data_id IN (" + marks + ")", ids.toArray(new String[0]));
    }
}
