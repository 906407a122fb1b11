/*
 * Wraps the list of Contact objects for backup. It can be serialized as JSON through Gson or
 * through Java Serializable, which Contact, ContactEmail and ContactPhone also implement.
 */
package com.zenvevia.restore.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

public final class ContactsBackupHolder implements Serializable {

    /**
     * Empty by default. The getter and setter share the list itself rather than copies.
     */
    private List<Contact> listContacts = new ArrayList();

    public ContactsBackupHolder() {
    }

    public final List<Contact> getListContacts() {
        return this.listContacts;
    }

    /**
     * Creates a default Gson per call. The JSON carries a listContacts array with each contact's
     * id, name, emails and numbers.
     */
    public final String toGson() {
        String gson = new Gson().toJson(this);
        Intrinsics.checkNotNullExpressionValue(gson, "gson.toJson(this)");
        return gson;
    }

    /**
     * Keeps a reference to the given list, with no copy made.
     */
    public ContactsBackupHolder(List<Contact> listContact) {
        Intrinsics.checkNotNullParameter(listContact, "listContact");
        this.listContacts = listContact;
    }

    public final void setListContacts(List<Contact> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.listContacts = list;
    }
}
