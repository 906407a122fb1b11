package flags.config;

import android.content.Context;
import android.net.Uri;

/**
 * Stand-in for Phenotype's provider check (under the name Flag uses): whether the flag URI's
 * content provider is installed.
 */
public final class CalenderEventsRepo {
    private CalenderEventsRepo() {
    }

    public static boolean canUseContentProvider(Context context, Uri uri) {
        String authority = uri.getAuthority();
        return authority != null && context.getPackageManager().resolveContentProvider(authority, 0) != null;
    }
}
