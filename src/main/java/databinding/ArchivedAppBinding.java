/*
 * Wraps one LinearLayout root with two buttons, a checkbox, an empty-state layout and a
 * RecyclerView. Each of these views is stored under two field names that point to the same object.
 * bind looks up the five archived-layout ids in order and throws a NullPointerException at the
 * first one missing.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;

import com.google.android.material.button.MaterialButton;

/**
 * One class for two layouts of the same shape, whose bindings were merged: fragment_archived_app
 * (btnDelete, btnInstall, checkBox, llEmpty, rc) and fragment_drive_app, read as connectButton,
 * downloadButton, checkBox, emptyView, recyclerView. Each tab reads the fields named for its layout.
 */
public final class ArchivedAppBinding {
    public final LinearLayout root;
    public final MaterialButton btnDelete;
    public final MaterialButton btnInstall;
    public final CheckBox checkBox;
    public final LinearLayout llEmpty;
    public final RecyclerView rc;
    public final MaterialButton connectButton;
    public final MaterialButton downloadButton;
    public final LinearLayout emptyView;
    public final RecyclerView recyclerView;

    /**
     * Parameters are positional: the first button fills both btnDelete and connectButton, and the
     * second fills both btnInstall and downloadButton. A change made through one name is therefore
     * seen through the other.
     */
    public ArchivedAppBinding(LinearLayout root, MaterialButton firstButton, MaterialButton secondButton, CheckBox checkBox,
            LinearLayout llEmpty, RecyclerView rc) {
        this.root = root;
        this.btnDelete = firstButton;
        this.connectButton = firstButton;
        this.btnInstall = secondButton;
        this.downloadButton = secondButton;
        this.checkBox = checkBox;
        this.llEmpty = llEmpty;
        this.emptyView = llEmpty;
        this.rc = rc;
        this.recyclerView = rc;
    }

    public LinearLayout getRoot() {
        return this.root;
    }

    /** Binds fragment_archived_app. */
    public static ArchivedAppBinding bind(View root) {
        // The array order matches the constructor's parameters, so views[0] becomes the first
        // button and views[4] the RecyclerView.
        int[] ids = {R.id.btnDelete, R.id.btnInstall, R.id.checkBox, R.id.llEmpty, R.id.rc};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = CoroutineUtils.findViewByIdRecursive(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // The root must be a LinearLayout, and each found view must have the cast type.
        return new ArchivedAppBinding((LinearLayout) root, (MaterialButton) views[0], (MaterialButton) views[1],
                (CheckBox) views[2], (LinearLayout) views[3], (RecyclerView) views[4]);
    }
}
