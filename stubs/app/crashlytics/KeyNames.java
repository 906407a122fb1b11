package app.crashlytics;

/**
 * Stand-in for Tink's output-prefix names: the name of a stored output prefix type.
 */
public final class KeyNames {
    private static final String[] NAMES = {"UNKNOWN_PREFIX", "TINK", "LEGACY", "RAW", "CRUNCHY"};

    private KeyNames() {
    }

    public static String nameOf(int prefixType) {
        return prefixType >= 0 && prefixType < NAMES.length ? NAMES[prefixType] : "UNRECOGNIZED";
    }
}
