package app.core;

import android.content.Context;

import h2.Intrinsics;

import rf.Function1;

import sf.h_2;

public final class AppPreferencesFactory extends h_2 implements Function1 {
    public static final AppPreferencesFactory INSTANCE = new AppPreferencesFactory();

    public AppPreferencesFactory() {
        super(1, AppPreferences.class, "<init>", "<init>(Landroid/content/Context;)V");
    }

    @Override // rf.Function1
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        Intrinsics.checkNotNullParameter(context, "p0");
        return new AppPreferences(context);
    }
}
