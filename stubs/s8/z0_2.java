package s8;

/**
 * Stand-in for a Play-services measurement internal: holds the flag-set key.
 */
public final class z0_2 {
    public static final y0_2 b = new y0_2();

    private z0_2() {
    }
}
