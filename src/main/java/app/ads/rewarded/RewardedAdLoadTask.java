/*
 * Carries the arguments of RewardedAd.load to another thread and performs the load there. The
 * constructor only stores the four values; run makes the load call and, if it throws
 * IllegalStateException, hands the exception with the label "RewardedAd.load" to jw.a(context).h
 * instead of letting it end the worker thread.
 */
package app.ads.rewarded;

import android.content.Context;

import app.crashlytics.jw;
import app.crashlytics.xq0;
import app.crashlytics.xy;

import o6.e_2;

public final class RewardedAdLoadTask implements Runnable {
    public final Context context;
    public final xq0 callback;
    public final e_2 request;
    public final String adUnitId;



    @Override
    public final void run() {
        Context context = this.context;
        String adUnitId = this.adUnitId;
        e_2 request = this.request;
        xq0 callback = this.callback;
        try {
            new xy(context, adUnitId).d(request.a, callback);
        } catch (IllegalStateException e) {
           jw.a(context).h(e, "RewardedAd.load");
        }
    }

    public RewardedAdLoadTask(Context context, String adUnitId, e_2 request, xq0 callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }
}
