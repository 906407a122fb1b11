package handlers;

/** Stand-in for an in-app messaging logging lambda: logs "Successfully fetched messages". */
public final class FetchResultConsumer implements pe.b_2 {
    public static final FetchResultConsumer INSTANCE = new FetchResultConsumer();

    @Override
    public void accept(Object value) {
        androidx.activity.n_2.l("Successfully fetched messages: " + value);
    }
}
