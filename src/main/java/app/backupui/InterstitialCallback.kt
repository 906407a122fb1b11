package app.backupui

import app.ads.InterstitialManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * An interstitial is shown once: when it closes or can't show, it is dropped; a screen's ad then
 * loads the next one, and an ad shown before leaving a screen (onDone) lets it go on.
 */
class InterstitialCallback private constructor(
    private val activity: BackupBaseActivity?,
    private val onDone: (() -> Unit)?
) : FullScreenContentCallback() {
    constructor(activity: BackupBaseActivity) : this(activity, null)

    constructor(onDone: () -> Unit) : this(null, onDone)

    override fun onAdDismissedFullScreenContent() {
        InterstitialManager.interstitialAd = null
        activity?.loadInterstitialAd()
        onDone?.invoke()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        InterstitialManager.interstitialAd = null
        activity?.loadInterstitialAd()
        onDone?.invoke()
    }
}
