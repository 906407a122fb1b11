// Stand-in for the ads SDK's ad-manager factory: create makes the AdManager for one ad unit.
package app.adclient;

import android.content.Context;

import app.binding.FilePickerBinding;
import app.crashlytics.AdResponseHolder;

public final class AdManagerFactory {
    public final FilePickerBinding binding;
    public final Context context;
    public final AdSizeSpec adSize;
    public final String adUnitId;
    public final AdResponseHolder token;

    public AdManagerFactory(FilePickerBinding binding, Context context, AdSizeSpec adSize, String adUnitId, AdResponseHolder token) {
        this.binding = binding;
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.token = token;
    }

    /**
     * Ignores both arguments; unlike the SDK, always returns a new local AdManager.
     */
    public Object create(Context context, boolean remote) {
        return new AdManager(adUnitId);
    }
}
