package operators;

/** Stand-in for the reactive library's Functions helpers. */
public final class FunctionHelpers {
    private FunctionHelpers() {
    }

    /** Functions.justFunction: returns the same value for any input. */
    public static final class ConstantFunction<T> implements reactive.Function {
        private final Object value;

        public ConstantFunction(Object value) {
            this.value = value;
        }

        @Override
        public Object apply(Object ignored) {
            return value;
        }
    }
}
