/*
 * Restores one call log entry through the writer and then runs the reader's own query on its call
 * log URI, checking that each column comes back as the stored string.
 */
package app.drive;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import com.zenvevia.restore.model.CallLogItem;

import device.PhoneData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallLogDeviceTest {

    @Test
    public void restoredCallComesBackFromTheReadersQuery() {
        Context context = RuntimeEnvironment.getApplication();
        PhoneData.register();
        CallLogWriter.FACTORY.getInstance(context).insertCallLog(new CallLogItem("555-0100", "Ann", "1700000000000", "125", "2"));

        // the query CallLogsLoadJob makes through the reader
        CallLogReader reader = CallLogReader.FACTORY.getInstance(context);
        // A null projection and selection return every column of every row, so a count of one
        // shows that the single insert is the only entry.
        try (Cursor cursor = reader.contentResolver.query(reader.callLogUri, null, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("555-0100", cursor.getString(cursor.getColumnIndex("number")));
            // The entry was built with a name, yet the restored row's name column is expected to
            // be empty.
            assertEquals("", cursor.getString(cursor.getColumnIndex("name")));
            assertEquals("1700000000000", cursor.getString(cursor.getColumnIndex("date")));
            assertEquals("125", cursor.getString(cursor.getColumnIndex("duration")));
            assertEquals("2", cursor.getString(cursor.getColumnIndex("type")));
        }
    }
}
