/*
 * Describes one message thread: the sender address, an optional display name, message text and an
 * optional count. The display methods prefer the name but fall back to the address when the name
 * is null, empty or identical to the address.
 */
package com.zenvevia.restore.model;


import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Conversation implements Serializable {

    private final String adress;

    private final String name;

    private final String conversation;

    private final Integer count;

    public Conversation(String adress, String name, String conversation, Integer count) {
        Intrinsics.checkNotNullParameter(adress, "adress");
        this.adress = adress;
        this.name = name;
        this.conversation = conversation;
        this.count = count;
    }

    public final String getConversation() {
        return this.conversation;
    }

    public final Integer getCount() {
        return this.count;
    }

    /**
     * Returns the first character of the name only if it is a letter. A name starting with a digit
     * or symbol (for example "+1 555"), an empty name, or null all give "#".
     */
    public final String getFirstChar() {
        String name = this.name;
        if (!(name == null || name.length() == 0)) {
            char firstChar = this.name.charAt(0);
            if (Character.isLetter(firstChar)) {
                return String.valueOf(firstChar);
            }
        }
        return "#";
    }

    /**
     * With name "Bob" and address "555", this returns "<Bob>:". With no usable name it returns
     * "<555>:".
     */
    public final String getName() {
        String name = this.name;
        return (name == null || name.length() == 0) || Intrinsics.areEqual(this.name, this.adress)
                ? new StringBuilder().append('<').append(this.adress).append(">:").toString()
                : new StringBuilder().append('<').append(this.name).append(">:").toString();
    }

    public final String getPlainAdress() {
        return this.adress;
    }

    /**
     * Gives "Bob  <555>" with two spaces when a distinct name exists, otherwise just "<555>".
     */
    public final String getProcessedAdress() {
        String name = this.name;
        return (name == null || name.length() == 0) || Intrinsics.areEqual(this.name, this.adress) ? "<" + this.adress + ">" : this.name + "  <" + this.adress + '>';
    }

    // Applies the default count when it is flagged in the mask.
    public Conversation(String adress, String name, String conversation, Integer count, int mask, DefaultConstructorMarker marker) {
        // Bit 8 of the mask replaces the count with 0.
        this(adress, name, conversation, (mask & 8) != 0 ? Integer.valueOf(0) : count);
    }
}
