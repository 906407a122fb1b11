package campaigns;

/** Stand-in for in-app messaging's fetch-error logging lambda. */
public final class ErrorHandlers implements pe.b_2 {
    public static final ErrorHandlers LOG = new ErrorHandlers();

    @Override
    public void accept(Object error) {
        androidx.activity.n_2.m("Service fetch error: " + error);
    }
}
