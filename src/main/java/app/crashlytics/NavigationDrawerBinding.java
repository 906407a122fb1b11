/*
 * Gathers the drawer menu's close icon, profile picture, list, login text and user name into one
 * typed object. inflate creates the layout and passes its root to bind. bind looks up each view by
 * id and throws at the first one it cannot find, naming that view's resource. The constructor only
 * stores what bind found.
 */
package app.crashlytics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import de.hdodenhof.circleimageview.CircleImageView;

import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;

/** View binding of fragment_navigation_drawer (the drawer menu). */
public final class NavigationDrawerBinding {
    public final ConstraintLayout root;
    public final ImageView imgClose;
    public final CircleImageView profileImage;
    public final RecyclerView rc;
    public final TextView tvLogin;
    public final TextView tvUserName;

    public NavigationDrawerBinding(ConstraintLayout root, ImageView imgClose, CircleImageView profileImage, RecyclerView rc, TextView tvLogin, TextView tvUserName) {
        this.root = root;
        this.imgClose = imgClose;
        this.profileImage = profileImage;
        this.rc = rc;
        this.tvLogin = tvLogin;
        this.tvUserName = tvUserName;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static NavigationDrawerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout parameters to the root but is attached only by the addView below,
     * so attachToParent true needs a non-null parent.
     */
    public static NavigationDrawerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_navigation_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NavigationDrawerBinding bind(View root) {
        // The order of these ids sets the indexes used in the constructor call below, for example
        // 0 is imgClose and 4 is tvUserName.
        int[] ids = {R.id.imgClose, R.id.profile_image, R.id.rc, R.id.tvLogin, R.id.tvUserName};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = CoroutineUtils.findViewByIdRecursive(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // The root must itself be a ConstraintLayout and each found view must match its cast, or a
        // ClassCastException is thrown.
        return new NavigationDrawerBinding((ConstraintLayout) root, (ImageView) views[0], (CircleImageView) views[1], (RecyclerView) views[2], (TextView) views[3], (TextView) views[4]);
    }
}
