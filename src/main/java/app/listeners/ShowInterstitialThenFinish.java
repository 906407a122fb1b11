/*
 * Finishes the AutoBackup screen, first showing the shared interstitial ad held by
 * InterstitialManager when the user is not premium and an ad is loaded. The finish step is a
 * FinishAutoBackupSecond, which is either run at once or handed to the ad's full-screen callback.
 */
package app.listeners;

import app.ads.InterstitialManager;
import app.backupui.InterstitialCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.zenvevia.restore.ui.AutoBackup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowInterstitialThenFinish extends Lambda<Unit> implements Function0<Unit> {
    public final AutoBackup backup;

    public ShowInterstitialThenFinish(final AutoBackup backup) {
        super(0);
        this.backup = backup;
    }

    /**
     * Finishes the screen, showing the loaded interstitial first unless the preference skips it.
     */
    @Override
    public final Unit invoke() {
        final AutoBackup backup = this.backup;
        final FinishAutoBackupSecond finishAutoBackupSecond = new FinishAutoBackupSecond(backup);
        // Premium users skip the ad and leave the shared counter untouched.
        if (backup.getPreferenceManager().isPremiumUser()) {
            finishAutoBackupSecond.invoke();
        }
        else {
            int counter = InterstitialManager.counter;
            if (counter % 1 == 0) {
                final InterstitialAd interstitialAd = InterstitialManager.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(backup);
                    final InterstitialAd interstitialAd2 = InterstitialManager.interstitialAd;
                    if (interstitialAd2 != null) {
                        // The finish is not run here; instead it is wrapped in an
                        // InterstitialCallback registered on the ad just shown.
                        interstitialAd2.setFullScreenContentCallback(new InterstitialCallback(finishAutoBackupSecond));
                    }
                }
                else {
                    // With no ad loaded, the counter is lowered first so that the increment below
                    // cancels it: 4 becomes 3 and then 4 again.
                    counter--;
                    InterstitialManager.counter = counter;
                    finishAutoBackupSecond.invoke();
                }
            }
            else {
                finishAutoBackupSecond.invoke();
            }
            // Runs on every non-premium pass, and after a shown ad the counter rises by one, for
            // example from 4 to 5.
            InterstitialManager.counter++;
        }
        return Unit.INSTANCE;
    }
}
