/*
 * Binds the restore screen's layout to typed fields. inflate builds the view tree with no parent,
 * bind looks up each required child by id and fails fast if any is absent, and the constructor
 * stores the views. The root is cast to LinearLayout without a lookup, so the layout's top view
 * must be one.
 */
package backup.restore.contacts.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of layout activity_restore: toolbar, the kinds' tabs (mainTabs), Local / Drive tabs
 * (subTabs) over their pager, and the banner container (adView).
 */
public final class ActivityRestoreBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final TabLayout mainTabs;
    public final TabLayout subTabs;
    public final ViewPager viewPager;
    public final FrameLayout adView;

    public ActivityRestoreBinding(LinearLayout root, Toolbar toolbar, TabLayout mainTabs, TabLayout subTabs,
            ViewPager viewPager, FrameLayout adView) {
        this.root = root;
        this.toolbar = toolbar;
        this.mainTabs = mainTabs;
        this.subTabs = subTabs;
        this.viewPager = viewPager;
        this.adView = adView;
    }

    public LinearLayout getRoot() {
        return this.root;
    }

    public static ActivityRestoreBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent, so the root's layout parameters from the XML are not
        // applied until a caller adds it somewhere.
        return bind(inflater.inflate(R.layout.activity_restore, null, false));
    }

    public static ActivityRestoreBinding bind(View root) {
        // Positions in ids map to views[0..4] and to the casts in the constructor call below.
        // Adding a view means extending both in the same order.
        int[] ids = {R.id.toolbar, R.id.mainTabs, R.id.subTabs, R.id.viewPager, R.id.adView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = CoroutineUtils.findViewByIdRecursive(root, ids[i]);
            if (views[i] == null) {
                // The message names the first missing id by resource name; for example, with the
                // pager absent it names viewPager's id.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new ActivityRestoreBinding((LinearLayout) root, (Toolbar) views[0], (TabLayout) views[1], (TabLayout) views[2],
                (ViewPager) views[3], (FrameLayout) views[4]);
    }
}
