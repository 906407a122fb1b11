/*
 * Pairs one phone number with an integer type code. ContactKt.getNumbers passes that code to
 * ContactsContract Phone.getTypeLabel.
 */
package com.zenvevia.restore.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ContactPhone implements Serializable {

    private String number;
    /**
     * Raw type code, printed as a plain number by Contact.toString.
     */
    private int type;

    public ContactPhone(String number, int type) {
        Intrinsics.checkNotNullParameter(number, "number");
        this.number = number;
        this.type = type;
    }

    public final String getNumber() {
        return this.number;
    }

    public final int getType() {
        return this.type;
    }

    public final void setNumber(String number) {
        Intrinsics.checkNotNullParameter(number, "<set-?>");
        this.number = number;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
