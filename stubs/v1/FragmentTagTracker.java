package v1;

import androidx.lifecycle.LifecycleObserver;

import java.util.LinkedHashSet;

/**
 * Stand-in for the navigation library's DialogFragmentNavigator (not served): the tags of dialog
 * fragments restored but not yet attached, and the observer that closes their back-stack entries.
 */
public class FragmentTagTracker {
    public final LinkedHashSet<String> pendingTags = new LinkedHashSet<>();
    public final LifecycleObserver lifecycleObserver;

    public FragmentTagTracker(LifecycleObserver lifecycleObserver) {
        this.lifecycleObserver = lifecycleObserver;
    }
}
