/*
 * Pairs one email address with an integer type code. ContactKt.getEmails passes that code to
 * ContactsContract Email.getTypeLabel.
 */
package com.zenvevia.restore.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ContactEmail implements Serializable {

    private String address;
    /**
     * Raw type code, turned into text only by ContactKt and otherwise printed as a number by
     * Contact.toString.
     */
    private int type;

    public ContactEmail(String address, int type) {
        Intrinsics.checkNotNullParameter(address, "address");
        this.address = address;
        this.type = type;
    }

    public final String getAddress() {
        return this.address;
    }

    public final int getType() {
        return this.type;
    }

    public final void setAddress(String address) {
        Intrinsics.checkNotNullParameter(address, "<set-?>");
        this.address = address;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
