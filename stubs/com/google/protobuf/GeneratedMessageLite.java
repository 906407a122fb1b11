package com.google.protobuf;

/** Stand-in for protobuf-lite's GeneratedMessageLite under its public name (same class as n_2). */
public abstract class GeneratedMessageLite extends n_2 {

    /** The builder under its public name (same as n_2.a_2). */
    public static class Builder extends n_2.a_2 {
        public Builder(n_2 message) {
            super(message);
        }
    }
}
