/*
 * Binds the five views of the fragment_archived_cal_event layout: a delete button, an upload
 * button, a check box, an empty-state layout and a RecyclerView. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each view by id, one after another. If every
 * lookup succeeds it returns a binding with all five fields set; otherwise it throws. The root
 * view itself is not kept, so callers must hold on to the view they inflated.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;
import com.google.android.material.button.MaterialButton;

/** View binding of layout fragment_archived_cal_event (the calendar Local tab). */
public final class ArchivedCalEventBinding {
    public final MaterialButton btnDelete;
    public final MaterialButton btnUpload;
    public final CheckBox checkBox;
    public final LinearLayout llEmpty;
    public final RecyclerView rc;

    /**
     * Stores the references exactly as passed, with no null check; only an instance made by bind
     * is sure to have every field set.
     */
    public ArchivedCalEventBinding(MaterialButton btnDelete, MaterialButton btnUpload, CheckBox checkBox, LinearLayout llEmpty, RecyclerView rc) {
        this.btnDelete = btnDelete;
        this.btnUpload = btnUpload;
        this.checkBox = checkBox;
        this.llEmpty = llEmpty;
        this.rc = rc;
    }

    public static ArchivedCalEventBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, no parent layout params reach the inflated root and
        // the caller must place the view itself.
        return inflate(inflater, null, false);
    }

    public static ArchivedCalEventBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the root by hand afterwards, so attachToParent set to
        // true needs a non-null parent for addView to work.
        View root = inflater.inflate(R.layout.fragment_archived_cal_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ArchivedCalEventBinding bind(View root) {
        // id always holds the id of the lookup in progress, so the exception below names the view
        // that failed; for example, if btnDelete is found but btnUpload is not, id is still
        // btnUpload when the throw runs.
        int id = R.id.btnDelete;
        MaterialButton btnDelete = (MaterialButton) CoroutineUtils.findViewByIdRecursive(root, id);
        if (btnDelete != null) {
            id = R.id.btnUpload;
            MaterialButton btnUpload = (MaterialButton) CoroutineUtils.findViewByIdRecursive(root, id);
            if (btnUpload != null) {
                id = R.id.checkBox;
                CheckBox checkBox = (CheckBox) CoroutineUtils.findViewByIdRecursive(root, id);
                if (checkBox != null) {
                    id = R.id.llEmpty;
                    LinearLayout llEmpty = (LinearLayout) CoroutineUtils.findViewByIdRecursive(root, id);
                    if (llEmpty != null) {
                        id = R.id.rc;
                        RecyclerView rc = (RecyclerView) CoroutineUtils.findViewByIdRecursive(root, id);
                        if (rc != null) {
                            return new ArchivedCalEventBinding(btnDelete, btnUpload, checkBox, llEmpty, rc);
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null, because the single return
        // sits inside all five checks.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
