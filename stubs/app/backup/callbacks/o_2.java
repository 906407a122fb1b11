package app.backup.callbacks;

/**
 * Stand-in for in-app messaging's rate-limit lambda (R8 put it in this package): after the counters
 * are written, keeps them in memory too.
 */
public final class o_2 implements pe.a_2 {
    private final rc.x0_2 handler;
    private final rc.v0_2 store;
    private final int kind;

    public o_2(rc.x0_2 handler, rc.v0_2 store, int kind) {
        this.handler = handler;
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void run() {
        handler.cachedStore = store;
    }
}
