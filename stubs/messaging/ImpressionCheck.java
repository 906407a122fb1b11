package messaging;

/** Stand-in for in-app messaging's rate-limit lambda: whether the rate limit left nothing, as a Boolean. */
public final class ImpressionCheck implements reactive.Function {
    public static final ImpressionCheck INSTANCE = new ImpressionCheck();

    @Override
    public Object apply(Object isEmpty) {
        return Boolean.valueOf(!((Boolean) isEmpty).booleanValue());
    }
}
