/*
 * Groups the tab strip, the pager and the ad container found under a given root. It has only bind,
 * so the view comes in already inflated; MainBinding passes it the view found under R.id.content.
 * The root is not kept.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewpager.widget.ViewPager;
import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;
import com.google.android.material.tabs.TabLayout;

/** The content of a tab screen: tabs, their pages and the banner below. */
public final class ContentBinding {
    public final FrameLayout adView;
    public final TabLayout tabs;
    public final ViewPager viewPager;

    public ContentBinding(FrameLayout adView, TabLayout tabs, ViewPager viewPager) {
        this.adView = adView;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    public static ContentBinding bind(View root) {
        // Lookups run adView, tabs, then viewPager. id is updated before each one, so the
        // exception names the first lookup that returned null.
        int id = R.id.adView;
        FrameLayout adView = (FrameLayout) CoroutineUtils.findViewByIdRecursive(root, id);
        if (adView != null) {
            id = R.id.tabs;
            TabLayout tabs = (TabLayout) CoroutineUtils.findViewByIdRecursive(root, id);
            if (tabs != null) {
                id = R.id.viewPager;
                ViewPager viewPager = (ViewPager) CoroutineUtils.findViewByIdRecursive(root, id);
                if (viewPager != null) {
                    return new ContentBinding(adView, tabs, viewPager);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
