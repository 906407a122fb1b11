package x;

/**
 * Stand-in for R8's enum-unboxing helper: an unboxed enum value is its ordinal plus one
 * (0 stands for null).
 */
public final class f_2 {
    private f_2() {
    }

    /** Whether two unboxed enum values are the same constant. */
    public static boolean a(int value, int other) {
        return value == other;
    }

    /** The ordinal of an unboxed enum value. */
    public static int b(int value) {
        return value - 1;
    }
}
