/*
 * Holds one text message read from or written back to the platform SMS store, as a serializable
 * value with address, body, read flag, service center, type, time and contact name.
 * getProcessedAdress turns the type and name into a display label. The Companion exposes the SMS
 * content URI, the phone lookup URI and a fixed self prefix as shared constants.
 */
package com.zenvevia.restore.model;

import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Telephony;

import java.io.Serializable;

public final class Sms implements Serializable {
    public static final Companion Companion = new Companion();
    private static final Uri ALL_SMS_URI;

    /**
     * The platform expects a phone number appended as a path segment to this URI when looking up a
     * contact.
     */
    private static final Uri SINGLE_CONTACT_URI;
    private static final String _SELF = "ME:";
    private String adress;
    private String body;
    private Integer read;
    private String serviceCenter;
    private long time;
    /**
     * Type 1 is the platform's inbox type for received messages; getProcessedAdress treats every
     * other value as sent by the user.
     */
    private int type;
    private String name;
    static {
        ALL_SMS_URI = Telephony.Sms.CONTENT_URI;
        SINGLE_CONTACT_URI = ContactsContract.PhoneLookup.CONTENT_FILTER_URI;
    }

    public Sms(String adress, long time, int type, String body, Integer read, String serviceCenter, String name) {
        this.adress = adress;
        this.time = time;
        this.type = type;
        this.body = body;
        this.read = read;
        this.serviceCenter = serviceCenter;
        this.name = name;
    }

    /**
     * Received messages show the contact name in angle brackets, falling back to the raw address
     * when the name is null, empty or equal to the address. For example, name "Ann" with address
     * "+100" gives "<Ann>", an empty name gives "<+100>", and any type other than 1 gives "Me".
     */
    public final String getProcessedAdress() {
        if (this.type == 1) {
            CharSequence charSequence = this.name;
            if (!(charSequence == null || charSequence.length() == 0)) {
                if (this.name.equals(this.adress)) {
                    return "<" + this.adress + ">";
                }
                return "<" + this.name + ">";
            }
            return "<" + this.adress + ">";
        }
        return "Me";
    }

    public final String getAdress() {
        return this.adress;
    }

    public final String getBody() {
        return this.body;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns the same value as getAdress, without the brackets that getProcessedAdress adds.
     */
    public final String getPlainAdress() {
        return this.adress;
    }

    public final Integer getRead() {
        return this.read;
    }

    public final String getServiceCenter() {
        return this.serviceCenter;
    }

    public final long getTime() {
        return this.time;
    }

    public final int getType() {
        return this.type;
    }

    public final void setAdress(String adress) {
        this.adress = adress;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setRead(Integer read) {
        this.read = read;
    }

    public final void setServiceCenter(String serviceCenter) {
        this.serviceCenter = serviceCenter;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public final Uri getALL_SMS_URI() {
            return Sms.ALL_SMS_URI;
        }

        public final Uri getSINGLE_CONTACT_URI() {
            return Sms.SINGLE_CONTACT_URI;
        }

        public final String get_SELF() {
            return Sms._SELF;
        }
    }
}
