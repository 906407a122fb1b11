package m8;

/**
 * Stand-in for a Play-services measurement internal: a supplier of one value.
 */
public final class ac_2 {
    private final Object value;

    public ac_2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
