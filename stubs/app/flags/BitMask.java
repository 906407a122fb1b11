package app.flags;

/**
 * Stand-in for R8's enum-unboxing helper as MainMenuItem uses it: the hash code of an unboxed enum
 * value (ordinal + 1), which is that value.
 */
public final class BitMask {
    private BitMask() {
    }

    public static int hashOf(int value) {
        return Integer.hashCode(value);
    }
}
