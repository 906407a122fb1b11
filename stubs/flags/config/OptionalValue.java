package flags.config;

/**
 * Stand-in for the optional value of the Phenotype flag context: a value that may be absent.
 */
public final class OptionalValue<T> {
    private final T value;

    public OptionalValue(T value) {
        this.value = value;
    }

    public boolean isPresent() {
        return value != null;
    }

    /** Returns the value; an absent one throws IllegalStateException. */
    public T get() {
        if (value == null) {
            throw new IllegalStateException("Optional.get() cannot be called on an absent value");
        }
        return value;
    }
}
