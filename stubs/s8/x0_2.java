package s8;

/**
 * Stand-in for a Play-services measurement internal: the interface of a flag-value supplier.
 */
public interface x0_2 {
    Object a_6();
}
