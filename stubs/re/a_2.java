package re;

import java.util.Objects;

/** Stand-in for the reactive library's Functions helpers under their R8 name. */
public final class a_2 {
    private a_2() {
    }

    /** EqualsPredicate: whether a value equals the given one. */
    public static final class e_2<T> implements reactive.Predicate {
        private final Object value;

        public e_2(Object value) {
            this.value = value;
        }

        @Override
        public boolean test(Object other) {
            return Objects.equals(other, value);
        }
    }

    /** JustValue: returns the given value for any input. */
    public static final class g_2<T> implements reactive.Function {
        private final Object value;

        public g_2(Object value) {
            this.value = value;
        }

        @Override
        public Object apply(Object ignored) {
            return value;
        }
    }
}
