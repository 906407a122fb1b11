/*
 * Kotlin function object for the AppPreferences constructor, which the companion holder calls to
 * build its one instance.
 */
package app.core;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AppPreferencesFactory extends FunctionReferenceImpl implements Function1 {
    public static final AppPreferencesFactory INSTANCE = new AppPreferencesFactory();

    public AppPreferencesFactory() {
        // Arity 1, owner class, name and JVM signature describe the referenced constructor.
        super(1, AppPreferences.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
    }

    @Override // rf.Function1
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        // A null context fails here, before any construction.
        Intrinsics.checkNotNullParameter(context, "p0");
        return new AppPreferences(context);
    }
}
