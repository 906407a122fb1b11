/*
 * Binds the main menu's drawer layout. bind finds the content include and the drawer's fragment
 * container by id, then binds the content through MainMenuContentBinding. The root view itself
 * serves as the drawer.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;
import databinding.MainMenuContentBinding;

/** View binding of activity_main_menu: the drawer layout, its content (appbar) and the drawer fragment's container. */
public final class MainMenuViewBinding {
    public final DrawerLayout root;
    public final MainMenuContentBinding appbar;
    /**
     * This is the same object as root, because bind passes the root, cast to DrawerLayout, for
     * both fields.
     */
    public final DrawerLayout drawerLayout;
    public final FragmentContainerView navigationDrawer;

    public MainMenuViewBinding(DrawerLayout root, MainMenuContentBinding appbar, DrawerLayout drawerLayout,
            FragmentContainerView navigationDrawer) {
        this.root = root;
        this.appbar = appbar;
        this.drawerLayout = drawerLayout;
        this.navigationDrawer = navigationDrawer;
    }

    public DrawerLayout getRoot() {
        return root;
    }

    public static MainMenuViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainMenuViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainMenuViewBinding bind(View root) {
        // Index order matters here: views[0] must be the appbar include and views[1] the fragment
        // container, because the constructor call below reads them by position.
        int[] ids = {R.id.appbar, R.id.navigation_drawer};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = CoroutineUtils.findViewByIdRecursive(root, ids[i]);
            // The first null lookup throws at once and names its id, so later ids are never
            // searched.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // The found appbar view is bound again as its own binding, which gives typed access to the
        // content's views.
        return new MainMenuViewBinding((DrawerLayout) root, MainMenuContentBinding.bind(views[0]), (DrawerLayout) root,
                (FragmentContainerView) views[1]);
    }
}
