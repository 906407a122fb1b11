/*
 * Renders a contact's email or phone list as multi-line text for display. Each entry becomes the
 * platform type label from ContactsContract, then ": ", then the value. Entries are joined by
 * newlines.
 */
package com.zenvevia.restore.model;

import android.content.Context;
import android.provider.ContactsContract;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ContactKt {
    /**
     * For two emails typed home and work, the result is the home label, ": a@x", a newline, then
     * the work label and ": b@y". There is no trailing newline, and an empty list gives "".
     */
    public static final String getEmails(Context context, List<ContactEmail> emails) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(emails, "emails");
        StringBuilder builder = new StringBuilder();
        int index = 0;
        for (Object item : emails) {
            int nextIndex = index + 1;
            // Guards against the int index wrapping negative after Integer.MAX_VALUE items. In
            // that case CollectionsKt.throwIndexOverflow is called.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ContactEmail contactEmail = (ContactEmail) item;
            builder.append(ContactsContract.CommonDataKinds.Email.getTypeLabel(context.getResources(), contactEmail.getType(), "") + ": " + contactEmail.getAddress());
            // A newline is added only between entries, which is why the last entry gets no
            // separator.
            if (index < emails.size() - 1) {
                builder.append("\n");
            }
            index = nextIndex;
        }
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "builder.toString()");
        return result;
    }

    /**
     * Same layout as getEmails, with labels from Phone.getTypeLabel and the number as the value.
     * An empty list returns "".
     */
    public static final String getNumbers(Context context, List<ContactPhone> numbers) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(numbers, "numbers");
        StringBuilder builder = new StringBuilder();
        int index = 0;
        for (Object item : numbers) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ContactPhone contactPhone = (ContactPhone) item;
            builder.append(ContactsContract.CommonDataKinds.Phone.getTypeLabel(context.getResources(), contactPhone.getType(), "") + ": " + contactPhone.getNumber());
            if (index < numbers.size() - 1) {
                builder.append("\n");
            }
            index = nextIndex;
        }
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "builder.toString()");
        return result;
    }
}
