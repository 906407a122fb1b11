package v0;

import android.os.Bundle;

/**
 * Stand-in for AndroidX InputConnectionCompat's commit-content listener under the name the app's
 * merged callback implements.
 */
public interface CommitContentListener {
    boolean commitContent(ContentInfoWrapper contentInfo, int flags, Bundle opts);
}
