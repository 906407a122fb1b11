package androidx.fragment.app;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of the apps screen's tabbed content (activity_apps' LinearLayout "content"): the
 * tabs (t) and their pager (u).
 */
public final class m0_2 {
    public final LinearLayout root;
    public final LinearLayout content;
    public final TabLayout t;
    public final ViewPager u;

    public m0_2(LinearLayout root, LinearLayout content, TabLayout t, ViewPager u) {
        this.root = root;
        this.content = content;
        this.t = t;
        this.u = u;
    }

    public LinearLayout getRoot() {
        return this.root;
    }

    public static m0_2 bind(View root) {
        int id = R.id.tabs;
        View tabs = CoroutineUtils.findViewByIdRecursive(root, id);
        if (tabs != null) {
            id = R.id.viewPager;
            View pager = CoroutineUtils.findViewByIdRecursive(root, id);
            if (pager != null) {
                return new m0_2((LinearLayout) root, (LinearLayout) root, (TabLayout) tabs, (ViewPager) pager);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
