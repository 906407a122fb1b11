package x;

/** Stand-in for an R8 enum-unboxing helper: whether two unboxed enum values are the same. */
public final class f_2 {
    private f_2() {
    }

    public static boolean a(int value, int other) {
        return value == other;
    }
}
