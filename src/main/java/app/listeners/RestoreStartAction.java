package app.listeners;

import com.zenvevia.restore.ui.RestoreActivity;

/**
 * A callback whose only effect is the activity's interstitial ad. It keeps the activity referenced
 * for as long as it is held.
 */
public final class RestoreStartAction extends sf.i_2 implements rf.a_2 {
    public final RestoreActivity activity;

    public RestoreStartAction(final RestoreActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object c() {
        this.activity.showInterstitialAd();
        return if_.f_2.a;
    }
}
