package text;

/**
 * Stand-in for an R8-outlined StringBuilder helper (not a served library type): starts a builder
 * with the given text.
 */
public final class Strings {
    private Strings() {
    }

    /** Returns a new builder holding text. */
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
