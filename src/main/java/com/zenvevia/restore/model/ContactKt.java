package com.zenvevia.restore.model;

import android.content.Context;
import android.provider.ContactsContract;

import androidx.activity.n_2;

import h2.Intrinsics;

import java.util.List;

/**
 * Formats contact details as display text with the platform's localized type labels.
 */
public final class ContactKt {
    public static final String getEmails(Context context, List<ContactEmail> emails) {
        Intrinsics.k(context, "<this>");
        Intrinsics.k(emails, "emails");
        StringBuilder builder = new StringBuilder();
        int index = 0;
        for (Object item : emails) {
            int nextIndex = index + 1;
            if (index < 0) {
                n_2.r();
            }
            ContactEmail contactEmail = (ContactEmail) item;
            builder.append(ContactsContract.CommonDataKinds.Email.getTypeLabel(context.getResources(), contactEmail.getType(), "") + ": " + contactEmail.getAddress());
            // Appends a newline only between entries, so the text has no trailing newline.
            if (index < emails.size() - 1) {
                builder.append("\n");
            }
            index = nextIndex;
        }
        String result = builder.toString();
        Intrinsics.j(result, "builder.toString()");
        return result;
    }

    /**
     * Same layout as getEmails, but uses phone type labels and numbers.
     */
    public static final String getNumbers(Context context, List<ContactPhone> numbers) {
        Intrinsics.k(context, "<this>");
        Intrinsics.k(numbers, "numbers");
        StringBuilder builder = new StringBuilder();
        int index = 0;
        for (Object item : numbers) {
            int nextIndex = index + 1;
            if (index < 0) {
                n_2.r();
            }
            ContactPhone contactPhone = (ContactPhone) item;
            builder.append(ContactsContract.CommonDataKinds.Phone.getTypeLabel(context.getResources(), contactPhone.getType(), "") + ": " + contactPhone.getNumber());
            if (index < numbers.size() - 1) {
                builder.append("\n");
            }
            index = nextIndex;
        }
        String result = builder.toString();
        Intrinsics.j(result, "builder.toString()");
        return result;
    }
}
