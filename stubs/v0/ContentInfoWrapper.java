package v0;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Stand-in for AndroidX InputContentInfoCompat under the name the app's merged callback uses,
 * with its private platform-backed implementation as {@code impl}.
 */
public final class ContentInfoWrapper {
    public final Impl impl;

    public ContentInfoWrapper(InputContentInfo info) {
        this.impl = new Impl(info);
    }

    /** The platform InputContentInfo behind the wrapper. */
    public static final class Impl {
        private final InputContentInfo info;

        Impl(InputContentInfo info) {
            this.info = info;
        }

        public Uri getContentUri() {
            return info.getContentUri();
        }

        public ClipDescription getDescription() {
            return info.getDescription();
        }

        public Uri getLinkUri() {
            return info.getLinkUri();
        }

        public Object getInputContentInfo() {
            return info;
        }

        public void requestPermission() {
            info.requestPermission();
        }
    }
}
