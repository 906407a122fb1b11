// Stand-in for the ads SDK's RewardedAdLoadCallback under its obfuscated name.
package app.crashlytics;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class xq0 extends AdLoadCallback<Object> {
}
