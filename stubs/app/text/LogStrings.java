package app.text;

/**
 * Stand-in for an R8-outlined StringBuilder helper (not a served library type): each member starts
 * a builder with the given text.
 */
public final class LogStrings {
    private LogStrings() {
    }

    /** Returns a new builder holding text. */
    public static StringBuilder newBuilder(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }
}
