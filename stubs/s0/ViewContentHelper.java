package s0;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

/** Stand-in for AndroidX ViewCompat's receive-content entry under the name the app uses. */
public final class ViewContentHelper {
    private ViewContentHelper() {
    }

    /** Hands the payload to the view; returns what the view did not consume. */
    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat payload) {
        return ViewCompat.performReceiveContent(view, payload);
    }
}
