package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;

/**
 * A generated view binding under the name the app uses for two layouts, a LinearLayout root and
 * three views its users cast: menu_layout (a drawer row: s = imgArrow, t = imgDrawable, u =
 * tvTitle) and the apps screen's tabbed content (s = the content, t = tabs, u = viewPager).
 */
public final class m0_2 {
    public final LinearLayout r;
    public final View s;
    public final View t;
    public final View u;

    public m0_2(LinearLayout r, View s, View t, View u) {
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
    }

    public LinearLayout getRoot() {
        return r;
    }

    /** Inflates and binds menu_layout. */
    public static m0_2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds menu_layout. */
    public static m0_2 bind(View root) {
        int[] ids = {R.id.imgArrow, R.id.imgDrawable, R.id.tvTitle};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = CoroutineUtils.findViewByIdRecursive(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new m0_2((LinearLayout) root, views[0], views[1], views[2]);
    }
}
