package deferred;

/** Stand-in for Firebase's Deferred component under another name (see components.TaskHolder). */
public final class TaskHolder {
    private TaskHolder() {
    }

    /**
     * Deferred.DeferredHandler, whose member stands under two names: each handler gives one, and
     * calling the other reaches it.
     */
    public interface AnalyticsHandle {
        default void handle(ProviderResult provider) {
            onAvailable(provider);
        }

        default void onAvailable(ProviderResult provider) {
            handle(provider);
        }
    }
}
