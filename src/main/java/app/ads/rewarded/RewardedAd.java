/*
 * Declares the show side of a rewarded ad and a static load entry point. load validates its
 * arguments and checks that it runs on the main thread, then either queues a RewardedAdLoadTask
 * through i10.b or starts the load directly.
 */
package app.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import app.crashlytics.fj;
import app.crashlytics.i10;
import app.crashlytics.pk;
import app.crashlytics.q10;
import app.crashlytics.xq0;
import app.crashlytics.xy;

import o6.e_2;

import com.google.android.gms.common.internal.Preconditions;

import v6.q_2;

public abstract class RewardedAd {
    public abstract o6.o_2 getCallback();

    public abstract void show(Activity activity);

    // Loads on a background executor when both flags allow it, otherwise on the calling thread.
    public static void load(Context context, String adUnitId, e_2 request, xq0 callback) {
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
        // Throws IllegalStateException with this message when called off the main thread.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        fj.a(context);
        if (((Boolean) pk.k.e()).booleanValue() && ((Boolean) q_2.d.c.a(fj.O8)).booleanValue()) {
            i10.b.execute(new RewardedAdLoadTask(context, adUnitId, request, callback));
            return;
        }
        q10.b("Loading on UI thread");
        // Runs the same call as RewardedAdLoadTask.run but without its catch, so an
        // IllegalStateException here reaches the caller.
        new xy(context, adUnitId).d(request.a, callback);
    }
}
