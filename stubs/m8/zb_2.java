package m8;

/**
 * Stand-in for a Play-services measurement flag holder: r supplies the flag values (an ac_2 whose
 * value reads as unset, false).
 */
public final class zb_2 {
    public static final zb_2 s = new zb_2();

    public final ac_2 r = new ac_2(new ac_2(Boolean.FALSE));
}
