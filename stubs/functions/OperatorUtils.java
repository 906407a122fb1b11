package functions;

import java.util.Arrays;

/** Stand-in for the reactive library's Functions helpers under another name. */
public final class OperatorUtils {
    /** Functions.ON_ERROR_MISSING-like consumer: ignores the error. */
    public static final ErrorHandler ERROR_HANDLER = new ErrorHandler();

    private OperatorUtils() {
    }

    /** A consumer that ignores what it gets. */
    public static final class ErrorHandler implements pe.b_2 {
        @Override
        public void accept(Object value) {
        }
    }

    /** Combines the values of zipped sources into one list. */
    public static final class ListCombiner<T> implements reactive.Function {
        @Override
        public Object apply(Object values) {
            return Arrays.asList((Object[]) values);
        }
    }
}
