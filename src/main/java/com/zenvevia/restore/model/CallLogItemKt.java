/*
 * Turns raw call-log strings into display text: a call type code into a localized call-kind label,
 * and a duration in seconds into a formatted minutes-and-seconds string. Both functions fall back
 * to a fixed result on any failure.
 */
package com.zenvevia.restore.model;

import android.content.Context;

import backup.restore.contacts.sms.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class CallLogItemKt {
    /**
     * Starts from the incoming-call string and swaps it only for "2" (outgoing) or "3" (missed).
     * Any other value, including null, returns the incoming label. An exception from getString
     * inside the try leaves the string that was current at that point.
     */
    public static final String getParseType(Context context, String type) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        String string = context.getString(R.string.IN_COMING_CALL);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.IN_COMING_CALL)");
        try {
            if (Intrinsics.areEqual(type, "2")) {
                string = context.getString(R.string.OUT_GOING_CALL);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.OUT_GOING_CALL)");
            } else if (Intrinsics.areEqual(type, "3")) {
                string = context.getString(R.string.MISSED_CALL);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.MISSED_CALL)");
            }
        } catch (Exception unused) {
        }
        return string;
    }

    /**
     * Treats duration as whole seconds and passes minutes and leftover seconds to the
     * call_duration format. For example, "125" gives 2 and 5. Non-numeric input, or a format
     * mismatch, returns the literal "0 secs". A negative value such as "-65" passes -1 and -5.
     */
    public static final String parsedDuration(Context context, String duration) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(duration, "it");
        try {
            long parseLong = Long.parseLong(duration);
            String string = context.getString(R.string.call_duration);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.call_duration)");
            // Minutes and remaining seconds
            String format = String.format(string, Arrays.copyOf(new Object[]{Long.valueOf(parseLong / 60), Long.valueOf(parseLong % 60)}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            return format;
        } catch (Exception unused) {
            return "0 secs";
        }
    }
}
