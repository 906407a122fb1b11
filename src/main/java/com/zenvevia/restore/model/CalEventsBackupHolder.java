/*
 * Wraps a list of CalEvent entries so the whole set can be serialized in one step, either as JSON
 * through Gson or through Java Serializable.
 */
package com.zenvevia.restore.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

public final class CalEventsBackupHolder implements Serializable {

    /**
     * Starts as an empty list when the no-argument constructor is used. The getter returns this
     * same list, not a copy.
     */
    private List<CalEvent> listCalEvents = new ArrayList();

    public CalEventsBackupHolder() {
    }

    public final List<CalEvent> getListCalEvents() {
        return this.listCalEvents;
    }

    /**
     * Builds a fresh default Gson each call and serializes this holder. The JSON is an object
     * whose listCalEvents field holds the events array.
     */
    public final String toGson() {
        String gson = new Gson().toJson(this);
        Intrinsics.checkNotNullExpressionValue(gson, "gson.toJson(this)");
        return gson;
    }

    /**
     * Keeps the passed list itself, so later changes to it show up in this holder.
     */
    public CalEventsBackupHolder(List<CalEvent> listCalEvents) {
        Intrinsics.checkNotNullParameter(listCalEvents, "listCalEvents");
        this.listCalEvents = listCalEvents;
    }

    public final void setListCalEvents(List<CalEvent> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.listCalEvents = list;
    }
}
