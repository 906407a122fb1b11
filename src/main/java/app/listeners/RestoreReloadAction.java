/*
 * A Kotlin no-argument callback that asks the RestoreActivity to show its interstitial ad and then
 * returns Unit.
 */
package app.listeners;

import com.zenvevia.restore.ui.RestoreActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RestoreReloadAction extends Lambda implements Function0 {
    public final RestoreActivity activity;

    public RestoreReloadAction(final RestoreActivity activity) {
        // Arity 0 matches Function0. The activity is held for the callback's lifetime.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.showInterstitialAd();
        return Unit.INSTANCE;
    }
}
