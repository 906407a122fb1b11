/*
 * Wraps one Context for retrieval through FACTORY, a SingletonHolder fed with ContextHolderCtor.
 */
package app.drive;

import android.content.Context;

import app.core.SingletonHolder;

public final class ContextHolder {
    public static final Companion FACTORY = new Companion();
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    public static final class Companion extends SingletonHolder<ContextHolder, Context> {
        public Companion() {
            super(ContextHolderCtor.INSTANCE);
        }
    }
}
