package i6;

import android.content.Context;

import javax.inject.Provider;

/**
 * Stand-in for transport-runtime's generated module factories, kind-selected: kind 0 provides the
 * given instance (the clock), kind 1 the event database's file name for the context provider given.
 */
public final class e_2 implements Provider {
    private final Object source;
    private final int kind;

    public e_2(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 0) {
            return source;
        }
        Context context = (Context) ((Provider<?>) source).get();
        return context.getPackageName() + ".events.db";
    }
}
