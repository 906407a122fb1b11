package wc;

/** Stand-in for Firebase's Deferred component under its R8 name. */
public final class a_2 {
    private a_2() {
    }

    /** Deferred.DeferredHandler. */
    public interface a_3 {
        void c(b_2 provider);
    }
}
