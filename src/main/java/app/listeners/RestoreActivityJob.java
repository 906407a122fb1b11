/*
 * A Kotlin no-argument function object that shows the restore screen's interstitial ad when
 * invoked and returns Unit.
 */
package app.listeners;

import com.zenvevia.restore.ui.RestoreActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public class RestoreActivityJob extends  Lambda implements Function0 {

    public final RestoreActivity activity;

    public RestoreActivityJob(RestoreActivity activity) {
        // The arity of 0 matches Function0.
        super( 0);
        this.activity = activity;
    }

    // --- Lambda expression ----
    @Override
    public Object invoke() {
        activity.showInterstitialAd();
        return Unit.INSTANCE;
    }
}
