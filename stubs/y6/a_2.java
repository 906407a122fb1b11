// Stand-in for the ads SDK's InterstitialAd under its obfuscated name: c = setFullScreenContentCallback, e = show.
package y6;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class a_2 {
    public abstract void c(FullScreenContentCallback callback);

    public abstract void e(Activity activity);
}
