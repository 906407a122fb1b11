/*
 * Holds one address-book contact: an id, a display name, and growing lists of emails and phone
 * numbers. It is Serializable, so it can be stored inside ContactsBackupHolder. getChar and
 * toString derive short display text from the name and the first entry of each list.
 */
package com.zenvevia.restore.model;

import kotlin.jvm.internal.Intrinsics;


import java.io.Serializable;
import java.util.ArrayList;

public final class Contact implements Serializable {

    private String id;

    private String name;

    /**
     * Starts empty. addEmail appends to it, the getter returns the live list, and duplicates are
     * kept.
     */
    private ArrayList<ContactEmail> emails;

    /**
     * Starts empty and fills through addNumber. Entries are kept in insertion order, and
     * duplicates are not removed.
     */
    private ArrayList<ContactPhone> numbers;

    public Contact(String id, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.emails = new ArrayList<>();
        this.numbers = new ArrayList<>();
    }

    public final void addEmail(String address, int type) {
        Intrinsics.checkNotNullParameter(address, "address");
        this.emails.add(new ContactEmail(address, type));
    }

    public final void addNumber(String number, int type) {
        Intrinsics.checkNotNullParameter(number, "number");
        this.numbers.add(new ContactPhone(number, type));
    }

    /**
     * Returns the first character of the name whether or not it is a letter. An empty name makes
     * charAt throw, and that is caught to give "#".
     */
    public final String getChar() {
        String valueOf;
        try {
            String name = this.name;
            valueOf = String.valueOf(name != null ? Character.valueOf(name.charAt(0)) : null);
        } catch (Exception unused) {
            valueOf = "#";
        }
        return valueOf;
    }

    public final ArrayList<ContactEmail> getEmails() {
        return this.emails;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final ArrayList<ContactPhone> getNumbers() {
        return this.numbers;
    }

    public final void setEmails(ArrayList<ContactEmail> emails) {
        Intrinsics.checkNotNullParameter(emails, "<set-?>");
        this.emails = emails;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setNumbers(ArrayList<ContactPhone> numbers) {
        Intrinsics.checkNotNullParameter(numbers, "<set-?>");
        this.numbers = numbers;
    }

    @Override
    public String toString() {
        String text = this.name;
        if (this.numbers.size() > 0) {
            ContactPhone contactPhone = this.numbers.get(0);
            Intrinsics.checkNotNullExpressionValue(contactPhone, "numbers[0]");
            text = new StringBuilder().append(text).append(" (").append(contactPhone.getNumber()).append(" - ")
                    .append(contactPhone.getType()).append(')').toString();
        }
        if (this.emails.size() > 0) {
            ContactEmail contactEmail = this.emails.get(0);
            Intrinsics.checkNotNullExpressionValue(contactEmail, "emails[0]");
            text = new StringBuilder().append(text).append(" [").append(contactEmail.getAddress()).append(" - ")
                    .append(contactEmail.getType()).append(']').toString();
        }
        return text;
    }
}
