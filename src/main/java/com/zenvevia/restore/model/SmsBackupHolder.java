/*
 * Wraps a list of Sms so that a whole backup can be written to and read from one JSON string with
 * Gson. toGson serializes the holder, including its list, and Companion.fromGson rebuilds it.
 */
package com.zenvevia.restore.model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class SmsBackupHolder implements Serializable {
    public static final Companion Companion = new Companion();

    private int size;

    private List<Sms> listSms;
    public SmsBackupHolder() {
        this.listSms = new ArrayList<>();
    }

    public final List<Sms> getListSms() {
        return this.listSms;
    }

    public final int getSize() {
        return this.listSms.size();
    }

    public final void setList(List<Sms> list) {
        this.listSms = list;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public final String toGson() {
        String json = new Gson().toJson(this);
        return json;
    }

    public SmsBackupHolder(List<Sms> list) {
        this.listSms = list;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Any parse failure, such as malformed JSON, yields an empty holder instead of throwing.
         * Callers therefore cannot tell a broken backup from an empty one.
         */
        public final SmsBackupHolder fromGson(String gsonString) {
            try {
                Object fromJson = new Gson().fromJson(gsonString, SmsBackupHolder.class);
                return (SmsBackupHolder) fromJson;
            } catch (Exception e) {
                return new SmsBackupHolder();
            }
        }
    }
}
