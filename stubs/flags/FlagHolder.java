package flags;

/**
 * Stand-in for a Phenotype flag holder: instance supplies the current flag values, which read as
 * unset here (false).
 */
public final class FlagHolder {
    public static final FlagHolder instance = new FlagHolder();

    private final Values values = new Values(false);

    public Values get() {
        return values;
    }

    public static final class Values {
        private final boolean value;

        public Values(boolean value) {
            this.value = value;
        }

        public boolean value() {
            return value;
        }
    }
}
