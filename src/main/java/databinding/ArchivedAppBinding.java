package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;

import com.google.android.material.button.MaterialButton;

/**
 * One class for three layouts of the same shape (a root and six views), whose bindings were merged:
 * fragment_archived_app (btnDelete, btnInstall, checkBox, llEmpty, rc), fragment_drive_app, read as
 * connectButton, downloadButton, checkBox, emptyView, recyclerView, and item_permission (the
 * ConstraintLayout constructor). Each screen reads the fields named for its own layout.
 */
public final class ArchivedAppBinding {
    public final View root;
    public final MaterialButton btnDelete;
    public final MaterialButton btnInstall;
    public final CheckBox checkBox;
    public final LinearLayout llEmpty;
    public final RecyclerView rc;
    public final MaterialButton connectButton;
    public final MaterialButton downloadButton;
    public final LinearLayout emptyView;
    public final RecyclerView recyclerView;
    public final MaterialButton btnGrantPermission;
    public final MaterialButton btnSkip;
    public final AppCompatImageView imgIllus;
    public final TextView tvDescription;
    public final TextView tvTitle;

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
        this.btnGrantPermission = null;
        this.btnSkip = null;
        this.imgIllus = null;
        this.tvDescription = null;
        this.tvTitle = null;
    }

    public ArchivedAppBinding(ConstraintLayout root, MaterialButton btnGrantPermission, MaterialButton btnSkip,
            AppCompatImageView imgIllus, TextView tvDescription, TextView tvTitle) {
        this.root = root;
        this.btnGrantPermission = btnGrantPermission;
        this.btnSkip = btnSkip;
        this.imgIllus = imgIllus;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.btnDelete = null;
        this.connectButton = null;
        this.btnInstall = null;
        this.downloadButton = null;
        this.checkBox = null;
        this.llEmpty = null;
        this.emptyView = null;
        this.rc = null;
        this.recyclerView = null;
    }

    public View getRoot() {
        return this.root;
    }

    /** Binds fragment_archived_app. */
    public static ArchivedAppBinding bind(View root) {
        int[] ids = {R.id.btnDelete, R.id.btnInstall, R.id.checkBox, R.id.llEmpty, R.id.rc};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = CoroutineUtils.findViewByIdRecursive(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new ArchivedAppBinding((LinearLayout) root, (MaterialButton) views[0], (MaterialButton) views[1],
                (CheckBox) views[2], (LinearLayout) views[3], (RecyclerView) views[4]);
    }
}
