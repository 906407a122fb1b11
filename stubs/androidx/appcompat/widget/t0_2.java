package androidx.appcompat.widget;

/**
 * Stand-in for an R8-outlined StringBuilder helper (not AppCompat itself): starts a builder with
 * prefix, value and suffix.
 */
public final class t0_2 {
    private t0_2() {
    }

    public static StringBuilder c(String prefix, int value, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }
}
