/*
 * Holds the views of one main-menu tile, found once after inflation so callers reach the card,
 * icon and title without repeated lookups. inflate always inflates unattached and adds the root
 * itself when asked; bind then looks up the three child views by id and fails fast if any is
 * absent.
 */
package app.constraints;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textview.MaterialTextView;

import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;

/** View binding of item_main_menu (a main-menu tile). */
public final class ItemMainMenuBinding {
    public final ConstraintLayout root;
    public final CardView btnQuickBackup;
    public final ImageView icon;
    public final MaterialTextView tvTitle;

    public ItemMainMenuBinding(ConstraintLayout root, CardView btnQuickBackup, ImageView icon, MaterialTextView tvTitle) {
        this.root = root;
        this.btnQuickBackup = btnQuickBackup;
        this.icon = icon;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemMainMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMainMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view afterwards still lets the layout params come from
        // parent when one is given.
        View root = inflater.inflate(R.layout.item_main_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMainMenuBinding bind(View root) {
        int[] ids = {R.id.btnQuickBackup, R.id.icon, R.id.tvTitle};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = CoroutineUtils.findViewByIdRecursive(root, ids[i]);
            // A missing id throws at bind time with its resource name, rather than leaving a null
            // field for later.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // The casts rely on ids and views sharing one order: card, icon, title.
        return new ItemMainMenuBinding((ConstraintLayout) root, (CardView) views[0], (ImageView) views[1], (MaterialTextView) views[2]);
    }
}
