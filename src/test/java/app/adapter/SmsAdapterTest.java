/*
 * Builds SmsAdapter rows directly through onCreateViewHolder and onBindViewHolder, without a
 * RecyclerView, for two messages in one conversation. The received message's row is titled with
 * the name in angle brackets. The sent message's row shows the self label from Sms, and a click on
 * a row reaches the adapter's listener.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;

import app.core.BackupUtils;

import com.zenvevia.restore.model.Conversation;
import com.zenvevia.restore.model.Sms;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmsAdapterTest {

    @Test
    public void receivedRowsShowTheConversationAndSentRowsShowMe() {
        Context context = RuntimeEnvironment.getApplication();
        SmsAdapter adapter = new SmsAdapter(context);
        adapter.todo = new Conversation("555-0100", "Ann", "hi", 2);
        Sms received = new Sms("555-0100", 1_700_000_000_000L, 1, "hi", 1, null, "Ann");
        Sms sent = new Sms("555-0100", 1_700_000_060_000L, 2, "hello Ann", 1, null, "Ann");
        adapter.submitList(Arrays.asList(received, sent));
        boolean[] tapped = {false};
        adapter.listener = () -> tapped[0] = true;

        FrameLayout parent = new FrameLayout(context);
        SmsAdapter.SmsViewHolder row = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("<Ann>:", row.title.getText().toString());
        assertEquals("hi", row.description.getText().toString());
        // The date is compared with formatDateTime on the same millis, so the check holds under
        // any locale or time zone.
        assertEquals(BackupUtils.formatDateTime(received.getTime()), row.date.getText().toString());
        // performClick runs the click listener at once, so the flag is already set on the next
        // line.
        row.itemView.performClick();
        assertTrue(tapped[0]);

        // Rebinding the same holder to the sent message checks that the title is replaced, not
        // kept from row 0.
        adapter.onBindViewHolder(row, 1);
        assertEquals(Sms.Companion.get_SELF(), row.title.getText().toString());
    }
}
