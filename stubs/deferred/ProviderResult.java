package deferred;

/** Stand-in for Firebase's component Provider under another name (see components.ProviderResult). */
public interface ProviderResult extends components.ProviderResult {
}
