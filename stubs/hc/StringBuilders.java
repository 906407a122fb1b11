package hc;

/**
 * Stand-in for an R8-outlined StringBuilder helper (not a served library type): starts a builder
 * with the given pieces.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** Returns a builder holding first followed by second. */
    public static StringBuilder newBuilder(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }
}
