package k6;

/** Stand-in for in-app messaging's impression-id getter (a method reference R8 renamed). */
public final class q_2 implements reactive.Function {
    public static final q_2 s = new q_2();

    @Override
    public Object apply(Object impression) {
        return ((campaigns.Impression) impression).getId();
    }
}
