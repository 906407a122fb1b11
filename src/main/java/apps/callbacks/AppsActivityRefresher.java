/*
 * A zero-argument Kotlin function object that, when invoked, asks the held AppsActivity to show
 * its interstitial ad and returns Unit, so Kotlin code can take it as a plain callback.
 */
package apps.callbacks;

import com.zenvevia.restore.ui.apps.AppsActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class AppsActivityRefresher
        extends Lambda
        implements Function0 {

    public final AppsActivity activity;

    public AppsActivityRefresher(AppsActivity _receiver) {
        // super(0) gives the Lambda base class the arity of this function, which takes no
        // arguments.
        super(0);
        this.activity = _receiver;
    }

    @Override
    public final Object invoke() {
        activity.showInterstitialAd();
        return Unit.INSTANCE;
    }
}
