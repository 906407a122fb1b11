package app.bits;

/**
 * Stand-in for R8's helpers of an unboxed enum (constants stored as 1-based ints): its values and
 * a mask of the values registered.
 */
public final class BitMask {
    public static int registered;

    private BitMask() {
    }

    /** Returns the count constants of the unboxed enum, 1 to count. */
    public static int[] generate(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** Records value in the registered mask. */
    public static void register(int value) {
        registered |= 1 << value;
    }
}
