package bits;

/** Stand-in for an R8 enum-unboxing helper: whether value holds every bit of mask. */
public final class BitMask {
    private BitMask() {
    }

    public static boolean matches(int value, int mask) {
        return (value & mask) == mask;
    }
}
