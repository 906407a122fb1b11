package m8;

/**
 * Stand-in for a Play-services measurement internal: a call that may be retried (see
 * CoroutineUtils.runWithClearedIdentity).
 */
public interface s4_2 {
    Object a_6();
}
