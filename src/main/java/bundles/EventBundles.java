package bundles;

import android.os.Bundle;

/** Builds the one-entry Bundle an analytics event carries. */
public final class EventBundles {
    private EventBundles() {
    }

    public static Bundle of(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
