/*
 * Adds one contact with a phone number and an e-mail address, and reads them back through the
 * content resolver of the context that ContextHolder supplies. It then checks that ContactsCleaner
 * leaves no contact and no data row behind. The phone and e-mail rows are tied to the contact by
 * its contact_id, which is taken from the contacts query first.
 */
package app.drive;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Data;

import device.PhoneData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactsDeviceTest {

    @Test
    public void contactWithNumberAndEmailIsWipedByTheCleaner() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PhoneData.register();
        PhoneData.addContact(context, "Ann", "555-0100", "ann@example.com");

        // the queries GetContactsTask makes through ContextHolder: contacts, then phones and e-mails by contact_id
        Context helperContext = ContextHolder.FACTORY.getInstance(context).context;
        // Filled by the contacts query and then used to check that both data rows point back at
        // this contact.
        String id;
        try (Cursor contacts = helperContext.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, new String[] {"_id", "display_name"}, null, null, null)) {
            assertEquals(1, contacts.getCount());
            contacts.moveToFirst();
            id = contacts.getString(0);
            assertEquals("Ann", contacts.getString(1));
        }
        try (Cursor phones = helperContext.getContentResolver().query(Phone.CONTENT_URI, new String[] {"data1", "data2", "contact_id"}, null, null, null)) {
            phones.moveToFirst();
            // Column data2 holds the type, and 2 is Phone.TYPE_MOBILE, so the expected text is the
            // number, then 2, then the contact id.
            assertEquals("555-0100 2 " + id, phones.getString(0) + " " + phones.getInt(1) + " " + phones.getString(2));
        }
        try (Cursor emails = helperContext.getContentResolver().query(Email.CONTENT_URI, new String[] {"data1", "data2", "contact_id"}, null, null, null)) {
            emails.moveToFirst();
            // For e-mail, type 1 is Email.TYPE_HOME.
            assertEquals("ann@example.com 1 " + id, emails.getString(0) + " " + emails.getInt(1) + " " + emails.getString(2));
        }

        ContactsCleaner.FACTORY.getInstance(context).deleteAllContacts();
        try (Cursor contacts = helperContext.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
             Cursor data = helperContext.getContentResolver().query(Data.CONTENT_URI, null, null, null, null)) {
            // Counts are never negative, so a sum of zero means both the contacts table and the
            // data table are empty.
            assertEquals(0, contacts.getCount() + data.getCount());
        }
    }
}
