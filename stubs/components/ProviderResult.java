package components;

/** Stand-in for Firebase's component Provider: get() gives the component once it is there. */
public interface ProviderResult {
    Object get();
}
