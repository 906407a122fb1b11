/*
 * Binds a root ConstraintLayout holding grant and skip buttons, an illustration image, and title
 * and description texts. inflate builds item_permission and passes the root to bind. bind looks
 * the five ids up from a table, throws at the first gap, and then casts the views into the
 * constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;

/** View binding of item_permission (one page of the permissions screen). */
public final class ItemPermissionBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnGrantPermission;
    public final MaterialButton btnSkip;
    public final AppCompatImageView imgIllus;
    public final TextView tvDescription;
    public final TextView tvTitle;

    public ItemPermissionBinding(ConstraintLayout root, MaterialButton btnGrantPermission, MaterialButton btnSkip, AppCompatImageView imgIllus, TextView tvDescription, TextView tvTitle) {
        this.root = root;
        this.btnGrantPermission = btnGrantPermission;
        this.btnSkip = btnSkip;
        this.imgIllus = imgIllus;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemPermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated detached; attachToParent true adds the root to parent, so parent must
     * then be non-null.
     */
    public static ItemPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPermissionBinding bind(View root) {
        // Indexes follow this order: 0 grant, 1 skip, 2 image, 3 description, 4 title.
        // btnGrantPermission and btnSkip are both MaterialButtons, so swapping them in this table
        // alone compiles and swaps the buttons.
        int[] ids = {R.id.btnGrantPermission, R.id.btnSkip, R.id.imgIllus, R.id.tvDescription, R.id.tvTitle};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = CoroutineUtils.findViewByIdRecursive(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // All casts follow the loop, so they run only once every view was found; root must be a
        // ConstraintLayout.
        return new ItemPermissionBinding((ConstraintLayout) root, (MaterialButton) views[0], (MaterialButton) views[1], (AppCompatImageView) views[2], (TextView) views[3], (TextView) views[4]);
    }
}
