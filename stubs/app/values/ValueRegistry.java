// Stand-in for the registry that PassthroughTranscoder's merged factory half makes sure is set up
// first; the library it comes from is not identified.
package app.values;

public final class ValueRegistry {
    private ValueRegistry() {
    }

    public static final ValueDefaults DEFAULTS = new ValueDefaults();
}
