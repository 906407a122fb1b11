package campaigns;

/** Stand-in for an in-app messaging logging lambda: logs "Impression store read fail". */
public final class ImpressionErrorLogger implements pe.b_2 {
    public static final ImpressionErrorLogger INSTANCE = new ImpressionErrorLogger();

    @Override
    public void accept(Object value) {
        androidx.activity.n_2.l("Impression store read fail: " + value);
    }
}
