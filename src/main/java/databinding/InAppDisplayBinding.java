/*
 * Binds the root and six child views of an in-app dialog. inflate builds dialog_in_app and hands
 * the root to bind. bind resolves the six ids from a table and stops with a NullPointerException
 * at the first one absent. It then casts the views in table order into the constructor along with
 * the root, which getRoot returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;

/** View binding of dialog_in_app. */
public final class InAppDisplayBinding {
    public final ConstraintLayout root;
    public final AppCompatButton btnBuy;
    public final ImageView imgClose;
    public final ImageView imgIcon;
    public final TextView tvDescription;
    public final TextView tvTitle;
    public final TextView tvViewAll;

    public InAppDisplayBinding(ConstraintLayout root, AppCompatButton btnBuy, ImageView imgClose, ImageView imgIcon, TextView tvDescription, TextView tvTitle, TextView tvViewAll) {
        this.root = root;
        this.btnBuy = btnBuy;
        this.imgClose = imgClose;
        this.imgIcon = imgIcon;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.tvViewAll = tvViewAll;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With a null parent, no layout params come from a container, and the view is not attached
     * anywhere.
     */
    public static InAppDisplayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InAppDisplayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_in_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InAppDisplayBinding bind(View root) {
        // Table order fixes the cast indexes below: 0 btnBuy, 1 imgClose, 2 imgIcon, 3
        // tvDescription, 4 tvTitle, 5 tvViewAll. The two ImageViews and three TextViews share
        // types, so reordering this table alone would compile and mislabel them.
        int[] ids = {R.id.btnBuy, R.id.imgClose, R.id.imgIcon, R.id.tvDescription, R.id.tvTitle, R.id.tvViewAll};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = CoroutineUtils.findViewByIdRecursive(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // root must be a ConstraintLayout; getRoot later returns this same cast reference.
        return new InAppDisplayBinding((ConstraintLayout) root, (AppCompatButton) views[0], (ImageView) views[1], (ImageView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5]);
    }
}
