package app.crashlytics;

/**
 * Stand-in for an R8-merged library holder of one value.
 */
public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
