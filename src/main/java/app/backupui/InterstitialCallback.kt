package app.backupui

import app.ads.InterstitialManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/** An interstitial is shown once: when it closes or can't show, it is dropped and the next one loaded. */
class InterstitialCallback(private val activity: BackupBaseActivity) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        InterstitialManager.interstitialAd = null
        activity.loadInterstitialAd()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        InterstitialManager.interstitialAd = null
    }
}
