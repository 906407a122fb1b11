/*
 * Binds the progress dialog's root and seven views: a header layout, a circular progress bar, a
 * number text, a status text, a Lottie animation, and cancel and continue buttons. inflate builds
 * progress_update_dialog and passes the root to bind, which walks the ids one by one inside a
 * labeled block. Any null lookup breaks out with id still set to that view, and the statement
 * after the block throws. Control reaches the return inside the block only when all seven are
 * found. getRoot returns the field named rootView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/** View binding of layout/progress_update_dialog.xml. */
public final class ProgressUpdateBinding {
    /**
     * Named rootView rather than root, unlike the other bindings here; getRoot is the accessor
     * that exposes it.
     */
    public final ConstraintLayout rootView;
    public final MaterialButton btnCancel;
    public final MaterialButton btnContinue;
    public final ConstraintLayout layoutHeader;
    public final CircularProgressBar progressBar;
    public final TextView tvProgressNumber;
    public final TextView tvStatus;
    public final LottieAnimationView viewAnimation;

    public ProgressUpdateBinding(ConstraintLayout rootView, MaterialButton btnCancel, MaterialButton btnContinue, ConstraintLayout layoutHeader, CircularProgressBar progressBar, TextView tvProgressNumber, TextView tvStatus, LottieAnimationView viewAnimation) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnContinue = btnContinue;
        this.layoutHeader = layoutHeader;
        this.progressBar = progressBar;
        this.tvProgressNumber = tvProgressNumber;
        this.tvStatus = tvStatus;
        this.viewAnimation = viewAnimation;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProgressUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false; true adds the inflated view to parent
     * by hand.
     */
    public static ProgressUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.progress_update_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each bound view; the first one missing is named in the exception. */
    public static ProgressUpdateBinding bind(View rootView) {
        int id;
        // Leaving the block by break skips the return, so the throw after the block runs exactly
        // when a lookup returned null, and it reports the last id assigned.
        missingId: {
            // Each id is stored before its lookup. For example, if tvStatus is absent, id equals
            // R.id.tvStatus at the break, and the five views before it were found.
            id = R.id.btnCancel;
            MaterialButton btnCancel = (MaterialButton) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btnContinue;
            MaterialButton btnContinue = (MaterialButton) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }
            id = R.id.layout_header;
            ConstraintLayout layoutHeader = (ConstraintLayout) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }
            id = R.id.progressBar;
            CircularProgressBar progressBar = (CircularProgressBar) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.tvProgressNumber;
            TextView tvProgressNumber = (TextView) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (tvProgressNumber == null) {
                break missingId;
            }
            id = R.id.tvStatus;
            TextView tvStatus = (TextView) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }
            id = R.id.viewAnimation;
            LottieAnimationView viewAnimation = (LottieAnimationView) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (viewAnimation == null) {
                break missingId;
            }
            // rootView is cast to ConstraintLayout only here, after all seven children exist;
            // another root type fails with ClassCastException.
            return new ProgressUpdateBinding((ConstraintLayout) rootView, btnCancel, btnContinue, layoutHeader, progressBar, tvProgressNumber, tvStatus, viewAnimation);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
