package androidx.appcompat.widget;

/**
 * Stand-in for R8's enum-unboxing null check (not AppCompat itself): an unboxed enum parameter of
 * 0 stands for null, which the non-null parameter named name refuses.
 */
public final class z_2 {
    private z_2() {
    }

    public static void b(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
