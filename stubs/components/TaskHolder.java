package components;

/** Stand-in for Firebase's Deferred component: hands the provider to a handler once it is there. */
public final class TaskHolder {
    private TaskHolder() {
    }

    /** Deferred.DeferredHandler. */
    public interface AnalyticsHandle {
        void onAvailable(ProviderResult provider);
    }
}
