package com.google.protobuf;

/**
 * Stand-in for protobuf-lite's GeneratedMessageLite (not served) under its R8 name: an immutable
 * message; its builder copies the message before the first change after a build.
 */
public abstract class n_2 implements Cloneable {

    /** toBuilder: a builder over this message. */
    public a_2 d() {
        return new a_2(this);
    }

    /** A shallow copy; list fields are replaced, never changed in place, so copies stay apart. */
    protected n_2 copy() {
        try {
            return (n_2) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** The message builder: l() readies the instance s for a change, j() builds it. */
    public static class a_2 {
        public n_2 s;
        private boolean built = true;

        public a_2(n_2 message) {
            this.s = message;
        }

        /** copyOnWrite: copies the instance when it was already handed out by j(). */
        public void l() {
            if (built) {
                s = s.copy();
                built = false;
            }
        }

        /** build: hands out the instance. */
        public n_2 j() {
            built = true;
            return s;
        }
    }
}
