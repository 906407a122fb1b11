package s8;

/**
 * Stand-in for a Play-services measurement internal: the key of a flag set (read only for its
 * class loading).
 */
public final class y0_2 {
}
