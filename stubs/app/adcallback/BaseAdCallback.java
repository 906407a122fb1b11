// Stand-in for the ads SDK's AdLoadCallback as app.ads.AdLoader names it.
package app.adcallback;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class BaseAdCallback extends AdLoadCallback<Object> {
}
