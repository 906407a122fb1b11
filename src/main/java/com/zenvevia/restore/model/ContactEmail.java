package com.zenvevia.restore.model;

import h2.Intrinsics;

import java.io.Serializable;

/**
 * One email address with an int type code, stored as given; ContactKt turns the code into the
 * platform's email type label.
 */
public final class ContactEmail implements Serializable {

    private String address;
    private int type;

    public ContactEmail(String address, int type) {
        Intrinsics.k(address, "address");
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
        Intrinsics.k(address, "<set-?>");
        this.address = address;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
