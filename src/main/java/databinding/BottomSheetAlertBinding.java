/*
 * Binds the alert sheet's root and five child views. inflate builds bottom_sheet_alert and passes
 * its root to bind. bind looks up every id from a table, stops at the first one whose lookup
 * returns null, and only then casts the found views into the constructor. getRoot returns that
 * same root, typed as ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;

/** View binding of bottom_sheet_alert. */
public final class BottomSheetAlertBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView animationAlert;
    public final MaterialButton btnCancel;
    public final MaterialButton btnOkay;
    public final TextView tvDescription;
    public final TextView tvTitle;

    public BottomSheetAlertBinding(ConstraintLayout root, LottieAnimationView animationAlert, MaterialButton btnCancel, MaterialButton btnOkay, TextView tvDescription, TextView tvTitle) {
        this.root = root;
        this.animationAlert = animationAlert;
        this.btnCancel = btnCancel;
        this.btnOkay = btnOkay;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static BottomSheetAlertBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches. The view is added to parent by hand only when attachToParent is
     * true, which then needs a non-null parent.
     */
    public static BottomSheetAlertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetAlertBinding bind(View root) {
        // Positions in ids must match the indexes read below: views[0] is the animation, views[1]
        // btnCancel, views[2] btnOkay, views[3] tvDescription and views[4] tvTitle. Reordering one
        // side alone casts the wrong view.
        int[] ids = {R.id.animation_alert, R.id.btnCancel, R.id.btnOkay, R.id.tvDescription, R.id.tvTitle};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = CoroutineUtils.findViewByIdRecursive(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // Casts run only after every lookup succeeded, so a wrong view type raises
        // ClassCastException here; root itself must be a ConstraintLayout.
        return new BottomSheetAlertBinding((ConstraintLayout) root, (LottieAnimationView) views[0], (MaterialButton) views[1], (MaterialButton) views[2], (TextView) views[3], (TextView) views[4]);
    }
}
