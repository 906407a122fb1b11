/*
 * Binds the content_tabs layout: the root LinearLayout together with its TabLayout and ViewPager.
 * bind checks the tabs first and the pager second. It throws NullPointerException carrying the
 * resource name of the id that failed.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;
import com.google.android.material.tabs.TabLayout;

/** View binding of layout content_tabs: the tabs of a tab screen and their pages (root is content). */
public final class ContentBinding {
    public final LinearLayout root;
    public final LinearLayout content;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public ContentBinding(LinearLayout root, LinearLayout content, TabLayout tabLayout, ViewPager viewPager) {
        this.root = root;
        this.content = content;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand only when asked, so a null parent is allowed only
        // with attachToParent false.
        View root = inflater.inflate(R.layout.content_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContentBinding bind(View root) {
        // The field is tabLayout, but the id looked up is tabs.
        int id = R.id.tabs;
        TabLayout tabLayout = (TabLayout) CoroutineUtils.findViewByIdRecursive(root, id);
        if (tabLayout != null) {
            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) CoroutineUtils.findViewByIdRecursive(root, id);
            if (viewPager != null) {
                // root fills both root and content because the root view is itself the content
                // container; a non-LinearLayout root fails this cast.
                return new ContentBinding((LinearLayout) root, (LinearLayout) root, tabLayout, viewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
