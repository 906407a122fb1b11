package app.listeners;

/**
 * Stand-in for in-app messaging's lambda (R8 put it in this package) that maps the rate-limit
 * outcome back to the campaign it was taken for.
 */
public final class ItemCallback implements reactive.Function {
    private final Object item;
    private final int kind;

    public ItemCallback(Object item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object apply(Object ignored) {
        return item;
    }
}
