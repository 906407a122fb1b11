/*
 * Holds typed references to the splash layout's views. inflate builds the view tree and hands it
 * to bind, which looks up each required id under the root. bind fails fast, naming the id's
 * resource, when any view is absent. The fields are set once by the constructor, and the root is
 * the ConstraintLayout passed in.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.google.android.material.button.MaterialButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;

/** View binding of activity_splash. */
public final class SplashBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnContinue;
    public final Group groupContinue;
    public final CircularProgressBar loading;
    public final TextView tvPrivacy;
    public final TextView tvTerms;

    public SplashBinding(ConstraintLayout root, MaterialButton btnContinue, Group groupContinue, CircularProgressBar loading, TextView tvPrivacy, TextView tvTerms) {
        this.root = root;
        this.btnContinue = btnContinue;
        this.groupContinue = groupContinue;
        this.loading = loading;
        this.tvPrivacy = tvPrivacy;
        this.tvTerms = tvTerms;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent and no attach, so the inflated root gets no parent and no
     * parent-derived layout params.
     */
    public static SplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view afterwards, so bind always gets the layout
        // root itself; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SplashBinding bind(View root) {
        // The order of these ids fixes each view's index in views, and the constructor call below
        // relies on it: views[0] is btnContinue, through views[4] for tvTerms.
        int[] ids = {R.id.btnContinue, R.id.groupContinue, R.id.loading, R.id.tvPrivacy, R.id.tvTerms};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = CoroutineUtils.findViewByIdRecursive(root, ids[i]);
            if (views[i] == null) {
                // One missing id aborts the whole bind, and the message carries that id's full
                // resource name.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // root must itself be a ConstraintLayout and each found view must be of its cast type, or
        // a ClassCastException is thrown.
        return new SplashBinding((ConstraintLayout) root, (MaterialButton) views[0], (Group) views[1], (CircularProgressBar) views[2], (TextView) views[3], (TextView) views[4]);
    }
}
