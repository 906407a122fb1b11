/*
 * No-argument callback that asks the restore activity to show an interstitial ad and returns Unit.
 */
package app.listeners;

import com.zenvevia.restore.ui.RestoreActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RestoreStartAction2 extends Lambda implements Function0 {

    public final RestoreActivity activity;

    @Override
    public final Object invoke() {
        activity.showInterstitialAd();
        return Unit.INSTANCE;
    }

    public RestoreStartAction2(RestoreActivity activity) {
        super(0);
        this.activity = activity;
    }
}
