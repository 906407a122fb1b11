package app.flags;

/**
 * Stand-in for a Phenotype flag-values object: one flag's value.
 */
public final class FlagValues {
    private final boolean value;

    public FlagValues(boolean value) {
        this.value = value;
    }

    public boolean value() {
        return value;
    }
}
