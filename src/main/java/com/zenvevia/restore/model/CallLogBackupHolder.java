/*
 * Wraps a list of CallLogItem entries so the full call log can be serialized in one step, as JSON
 * through Gson or through Java Serializable.
 */
package com.zenvevia.restore.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

public final class CallLogBackupHolder implements Serializable {

    /**
     * Empty by default. The getter and setter expose and replace this list directly, without
     * copying it.
     */
    private List<CallLogItem> listCallLogs = new ArrayList();

    public CallLogBackupHolder() {
    }

    public final List<CallLogItem> getListCallLogs() {
        return this.listCallLogs;
    }

    /**
     * Serializes with a new default Gson each call, producing an object with a listCallLogs array
     * field.
     */
    public final String toGson() {
        String gson = new Gson().toJson(this);
        Intrinsics.checkNotNullExpressionValue(gson, "gson.toJson(this)");
        return gson;
    }

    /**
     * Stores the given list as is, without copying it.
     */
    public CallLogBackupHolder(List<CallLogItem> listContact) {
        Intrinsics.checkNotNullParameter(listContact, "listContact");
        this.listCallLogs = listContact;
    }

    public final void setListCallLogs(List<CallLogItem> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.listCallLogs = list;
    }
}
