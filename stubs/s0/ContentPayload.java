package s0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/**
 * Stand-in for AndroidX ContentInfoCompat's builders under the names the app's merged callback
 * uses (the API 31 and compat builders are private in the library); both build the real
 * ContentInfoCompat.
 */
public final class ContentPayload {
    private ContentPayload() {
    }

    /** Builds a ContentInfoCompat from a clip, a source, a link and extras. */
    public abstract static class Builder {
        private final ContentInfoCompat.Builder builder;

        Builder(ClipData clip, int source) {
            this.builder = new ContentInfoCompat.Builder(clip, source);
        }

        public void setLinkUri(Uri linkUri) {
            builder.setLinkUri(linkUri);
        }

        public void setExtras(Bundle extras) {
            builder.setExtras(extras);
        }

        public ContentInfoCompat build() {
            return builder.build();
        }
    }

    /** The builder used from API 31. */
    public static final class Api31Builder extends Builder {
        public Api31Builder(ClipData clip, int source) {
            super(clip, source);
        }
    }

    /** The builder used below API 31. */
    public static final class CompatBuilder extends Builder {
        public CompatBuilder(ClipData clip, int source) {
            super(clip, source);
        }
    }
}
