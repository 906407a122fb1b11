package app.crashlytics;

/**
 * Stand-in for an R8-outlined StringBuilder helper (not a served library type).
 */
public final class TextAppender {
    private TextAppender() {
    }

    /** Appends value then suffix to builder and returns the text. */
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
