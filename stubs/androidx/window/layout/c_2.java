package androidx.window.layout;

/**
 * Stand-in for the reactive library's ObjectHelper.verifyPositive, which R8 merged under this name
 * (not an AndroidX type).
 */
public final class c_2 {
    private c_2() {
    }

    public static int d(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }
}
