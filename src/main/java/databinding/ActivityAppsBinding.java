/*
 * Wraps activity_apps. bind finds the content view and the toolbar under the root, then the tabs
 * and viewPager inside the content view, and builds m0_2 from the content view and those two
 * children. Any lookup that returns null ends in a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.m0_2;

import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;

/**
 * View binding of layout activity_apps: the toolbar and the tabbed content (m0_2).
 */
public final class ActivityAppsBinding {
    public final CoordinatorLayout root;
    public final m0_2 content;
    public final Toolbar toolbar;

    public ActivityAppsBinding(CoordinatorLayout root, m0_2 content, Toolbar toolbar) {
        this.root = root;
        this.content = content;
        this.toolbar = toolbar;
    }

    public CoordinatorLayout getRoot() {
        return this.root;
    }

    public static ActivityAppsBinding inflate(LayoutInflater inflater) {
        // The view is inflated with no parent, so its root layout parameters are not resolved
        // against a container.
        return bind(inflater.inflate(R.layout.activity_apps, null, false));
    }

    public static ActivityAppsBinding bind(View root) {
        int id = R.id.content;
        View content = CoroutineUtils.findViewByIdRecursive(root, id);
        if (content != null) {
            id = R.id.toolbar;
            View toolbar = CoroutineUtils.findViewByIdRecursive(root, id);
            // tabs and viewPager are searched only inside content, so they must sit within it in
            // the layout.
            View tabs = CoroutineUtils.findViewByIdRecursive(content, R.id.tabs);
            View pager = CoroutineUtils.findViewByIdRecursive(content, R.id.viewPager);
            if (toolbar != null && tabs != null && pager != null) {
                // The content view is passed twice to m0_2, once cast to LinearLayout, so it must
                // be a LinearLayout.
                return new ActivityAppsBinding((CoordinatorLayout) root, new m0_2((LinearLayout) content, content, tabs, pager), (Toolbar) toolbar);
            }
        }
        // The message names the id held in id: content if content is absent, and toolbar
        // otherwise.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
