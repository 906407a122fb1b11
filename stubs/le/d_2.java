package le;

/** Stand-in for the reactive library's Flowable constants under their R8 name: the buffer size. */
public final class d_2 {
    public static final int r = 128;

    private d_2() {
    }
}
