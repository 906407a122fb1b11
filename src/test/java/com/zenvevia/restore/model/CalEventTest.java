/*
 * Checks the text helpers for events and call logs. An event's span is split into days, hours and
 * minutes, and call log type codes and durations in seconds are turned into labels.
 */
package com.zenvevia.restore.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalEventTest {

    private static CalEvent event(long start, long end) {
        return new CalEvent(1, 7, null, "Trip", null, null, null, start, end, start, end, null, null, null,
                null, null, null, "me", "local", "UTC", "0", "0", "0", null);
    }

    @Test
    public void durationTextSplitsTheSpanIntoDaysHoursAndMinutes() {
        Context context = RuntimeEnvironment.getApplication();
        // 90,061,000 ms is 86,400,000 + 3,600,000 + 60,000 + 1,000, that is one day, one hour, one
        // minute and one second, and the second is left out of the text.
        assertEquals("1 days 1 hours 1 minutes", event(0L, 90_061_000L).getDrivedDuration(context));
    }

    @Test
    public void callLogTypesAndDurationUseTheirLabels() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Outgoing call", CallLogItemKt.getParseType(context, "2"));
        // A code other than the outgoing 2, here 9, is expected to get the incoming label.
        assertEquals("Incoming call", CallLogItemKt.getParseType(context, "9"));
        assertEquals("2 mins 5 secs", CallLogItemKt.parsedDuration(context, "125"));
        // 125 seconds is 2 minutes and 5 seconds; text that is not a number gives 0 secs.
        assertEquals("0 secs", CallLogItemKt.parsedDuration(context, "x"));
    }
}
