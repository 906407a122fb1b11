package components;

/** Stand-in for Firebase's OptionalProvider: a provider that is set later; STATE is its empty handler's mark. */
public final class DeferredProvider implements deferred.ProviderResult {
    public static final int STATE = 0;

    private volatile Object value;

    public void set(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
