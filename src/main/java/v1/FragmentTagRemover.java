/*
 * Attaches the tracker's lifecycle observer to a newly attached fragment only if that fragment's
 * tag was still in the tracker's pendingTags set. It removes the tag at the same time, so a later
 * fragment with the same tag is not observed again. The tracker owns both the set and the
 * observer.
 */
package v1;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;

import kotlin.jvm.internal.TypeIntrinsics;

public final class FragmentTagRemover implements FragmentOnAttachListener {
    public final FragmentTagTracker owner;

    public FragmentTagRemover(FragmentTagTracker tracker) {
        this.owner = tracker;
    }

    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        FragmentTagTracker tracker = this.owner;
        Intrinsics.checkNotNullParameter(tracker, "this$0");
        LinkedHashSet<String> pendingTags = tracker.pendingTags;
        String tag = fragment.getTag();
        // Only a fragment whose tag was still pending gets the lifecycle observer.
        if (TypeIntrinsics.asMutableCollection(pendingTags).remove(tag)) {
            fragment.getLifecycle().addObserver(tracker.lifecycleObserver);
        }
    }
}
