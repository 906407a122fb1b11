package analytics;

import android.os.Bundle;

/** Stand-in for Crashlytics' analytics event receiver: takes one analytics event's bundle. */
public interface BundleCallback {
    void onBundle(Bundle bundle);
}
