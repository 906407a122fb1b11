package flags.config;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Phenotype's content-provider loader: reads the provider's key/value rows once and
 * answers flags from them. LOADERS holds one loader per URI.
 */
public final class ContentProviderLoader {
    public static final Map<Uri, ContentProviderLoader> LOADERS = new HashMap<>();

    private final ContentResolver resolver;
    private final Uri uri;
    private Map<String, String> flags;

    public ContentProviderLoader(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }

    /** Returns the flag's value, or null where the provider has none. */
    public synchronized Object getFlag(String name) {
        if (flags == null) {
            Map<String, String> read = new HashMap<>();
            try (Cursor cursor = resolver.query(uri, new String[] {"key", "value"}, null, null, null)) {
                while (cursor != null && cursor.moveToNext()) {
                    read.put(cursor.getString(0), cursor.getString(1));
                }
            }
            flags = read;
        }
        return flags.get(name);
    }
}
