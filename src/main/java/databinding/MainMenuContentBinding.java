/*
 * Binds seven views of the main menu's content from a given root without inflating anything. bind
 * reads the ids from a table, throws at the first one whose lookup returns null, and casts the
 * rest into the constructor. The root itself is neither cast nor kept.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;

/** View binding of the main menu's content (the appbar view of activity_main_menu); it keeps no root. */
public final class MainMenuContentBinding {
    public final FrameLayout adView;
    public final AppCompatImageView drawerIcon;
    public final LottieAnimationView drawerPremimum;
    public final RecyclerView rc;
    /**
     * Bound as a plain View, so no cast applies and any view type under right_bar is accepted.
     */
    public final View rightBar;
    public final TextView tvDriveBackupsValue;
    public final TextView tvLocalBackupsValue;

    public MainMenuContentBinding(FrameLayout adView, AppCompatImageView drawerIcon, LottieAnimationView drawerPremimum, RecyclerView rc,
            View rightBar, TextView tvDriveBackupsValue, TextView tvLocalBackupsValue) {
        this.adView = adView;
        this.drawerIcon = drawerIcon;
        this.drawerPremimum = drawerPremimum;
        this.rc = rc;
        this.rightBar = rightBar;
        this.tvDriveBackupsValue = tvDriveBackupsValue;
        this.tvLocalBackupsValue = tvLocalBackupsValue;
    }

    public static MainMenuContentBinding bind(View root) {
        // Table order sets the indexes read below, from 0 for adView to 6 for tvLocalBackupsValue.
        // The two trailing TextViews share a type, so swapping their ids here alone would swap the
        // Drive and local values without a compile error.
        int[] ids = {R.id.adView, R.id.drawerIcon, R.id.drawer_premimum, R.id.rc, R.id.right_bar, R.id.tvDriveBackupsValue,
                R.id.tvLocalBackupsValue};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = CoroutineUtils.findViewByIdRecursive(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // views[4] is passed uncast because rightBar is typed View.
        return new MainMenuContentBinding((FrameLayout) views[0], (AppCompatImageView) views[1], (LottieAnimationView) views[2],
                (RecyclerView) views[3], views[4], (TextView) views[5], (TextView) views[6]);
    }
}
