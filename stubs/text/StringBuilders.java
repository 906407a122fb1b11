package text;

/**
 * Stand-in for an R8-outlined StringBuilder helper (not a served library type): each member starts
 * a builder with the given text.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** Returns a new builder holding text. */
    public static StringBuilder of(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }
}
