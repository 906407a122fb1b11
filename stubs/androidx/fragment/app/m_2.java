package androidx.fragment.app;

/**
 * Stand-in for an R8-merged helper class (not AndroidX itself): the ordinal of an unboxed enum
 * value, whose constants are stored as 1-based ints (0 stands for null).
 */
public final class m_2 {
    private m_2() {
    }

    /** Returns the ordinal of value; 0 (null) throws NullPointerException. */
    public static int a(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
