package m6;

/**
 * Stand-in for transport-runtime's wall-time clock, with its instance holder.
 */
public final class b_2 {
    public static final class a_2 {
        public static final b_2 a = new b_2();
    }
}
