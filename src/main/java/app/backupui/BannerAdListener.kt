package app.backupui

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/** A banner shows only once loaded; a failed load leaves no empty space. */
class BannerAdListener(private val adView: AdView) : AdListener() {
    override fun onAdLoaded() {
        adView.visibility = View.VISIBLE
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        adView.visibility = View.GONE
    }
}
