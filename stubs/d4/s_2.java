package d4;

/** Stand-in for an R8-merged in-app messaging lambda: maps anything to the value it holds (the campaign). */
public final class s_2 implements reactive.Function {
    private final Object value;
    private final int kind;

    public s_2(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object apply(Object ignored) {
        return value;
    }
}
