/*
 * Inserts one message the way the restore path does, through the resolver and URI that
 * SmsContentAccess exposes. It checks that the message is found in the inbox, then has SmsDeleter
 * remove every message.
 */
package app.drive;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.Telephony;

import device.PhoneData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmsDeviceTest {

    @Test
    public void restoredMessageLandsInItsBoxAndDeleteAllClearsIt() {
        Context context = RuntimeEnvironment.getApplication();
        PhoneData.register();
        // the insert restoreSms makes through SmsContentAccess
        SmsContentAccess access = SmsContentAccess.FACTORY.getInstance(context);
        ContentValues values = new ContentValues();
        values.put("address", "555-0100");
        values.put("date", 1700000000000L);
        // Type 1 is Telephony.Sms.MESSAGE_TYPE_INBOX, which is why the inbox query below must find
        // this message.
        values.put("type", 1);
        values.put("body", "hello");
        values.put("read", 1);
        // The cast selects the String overload of put, so an explicit null is stored for the
        // column.
        values.put("service_center", (String) null);
        access.contentResolver.insert(access.smsUri, values);

        try (Cursor inbox = context.getContentResolver().query(Telephony.Sms.Inbox.CONTENT_URI, new String[] {"address", "body"}, null, null, null)) {
            assertEquals(1, inbox.getCount());
            inbox.moveToFirst();
            assertEquals("hello", inbox.getString(1));
        }

        SmsDeleter.FACTORY.getInstance(context).deleteAllSms();
        // Queries the whole SMS URI rather than only the inbox, so a message left in any box would
        // fail the count.
        try (Cursor all = access.contentResolver.query(access.smsUri, null, null, null, null)) {
            assertEquals(0, all.getCount());
        }
    }
}
