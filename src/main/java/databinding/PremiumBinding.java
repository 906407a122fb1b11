/*
 * Binds the premium sheet: a root ConstraintLayout, a header layout, two Lottie animations, an
 * upgrade button, a close image and a title. inflate builds bottom_sheet_premium and hands the
 * root to bind. bind looks six ids up in table order and throws NullPointerException at the first
 * one missing. Only then does it cast the views into the constructor; getRoot returns the root as
 * cast there.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;

/** View binding of bottom_sheet_premium. */
public final class PremiumBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView animationAutoBackup;
    public final LottieAnimationView animationRemoveAds;
    public final MaterialButton btnUpgrade;
    public final ImageView imgClose;
    public final ConstraintLayout layoutHeader;
    public final TextView tvTitle;

    public PremiumBinding(ConstraintLayout root, LottieAnimationView animationAutoBackup, LottieAnimationView animationRemoveAds, MaterialButton btnUpgrade, ImageView imgClose, ConstraintLayout layoutHeader, TextView tvTitle) {
        this.root = root;
        this.animationAutoBackup = animationAutoBackup;
        this.animationRemoveAds = animationRemoveAds;
        this.btnUpgrade = btnUpgrade;
        this.imgClose = imgClose;
        this.layoutHeader = layoutHeader;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static PremiumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation is detached; attachToParent true then calls parent.addView, which needs a non-null
     * parent.
     */
    public static PremiumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PremiumBinding bind(View root) {
        // Types repeat: the two animations at indexes 0 and 1 are both Lottie views, and the
        // header is a ConstraintLayout like the root. Indexes here must therefore match the casts
        // below: 0 auto backup, 1 remove ads, 2 upgrade, 3 close, 4 header, 5 title.
        int[] ids = {R.id.animation_auto_backup, R.id.animation_remove_ads, R.id.btnUpgrade, R.id.imgClose, R.id.layout_header, R.id.tvTitle};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = CoroutineUtils.findViewByIdRecursive(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // layoutHeader is a child ConstraintLayout distinct from root; both casts fail with
        // ClassCastException if the layout uses another type.
        return new PremiumBinding((ConstraintLayout) root, (LottieAnimationView) views[0], (LottieAnimationView) views[1], (MaterialButton) views[2], (ImageView) views[3], (ConstraintLayout) views[4], (TextView) views[5]);
    }
}
