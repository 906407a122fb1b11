/*
 * Binds the local call-log backups tab in fragment_archived_call_logs: a delete button, an upload
 * button, a select check box, an empty-state layout and a RecyclerView. Both inflate overloads
 * create the view tree and hand its root to bind. bind resolves the views one at a time in a fixed
 * order and stops at the first one it cannot find, throwing an exception that names it. The
 * binding keeps only those five children, not the root it was built from.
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

/** View binding of layout fragment_archived_call_logs: the local call-log backups tab. */
public final class ArchivedCallLogsBinding {
    /**
     * The field names differ from the layout ids: deleteButton is btnDelete, uploadButton is
     * btnUpload, emptyLayout is llEmpty and recyclerView is rc.
     */
    public final MaterialButton deleteButton;
    public final MaterialButton uploadButton;
    public final CheckBox checkBox;
    public final LinearLayout emptyLayout;
    public final RecyclerView recyclerView;

    /**
     * Takes the views as given and checks none of them; bind is the path that guarantees they are
     * all non-null.
     */
    public ArchivedCallLogsBinding(MaterialButton deleteButton, MaterialButton uploadButton, CheckBox checkBox, LinearLayout emptyLayout, RecyclerView recyclerView) {
        this.deleteButton = deleteButton;
        this.uploadButton = uploadButton;
        this.checkBox = checkBox;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
    }

    public static ArchivedCallLogsBinding inflate(LayoutInflater inflater) {
        // Shorthand for inflating with no parent, which leaves the view detached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    public static ArchivedCallLogsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, and addView is called afterwards only when asked, so a
        // true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_archived_call_logs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ArchivedCallLogsBinding bind(View root) {
        // Lookups run in field order and each one depends on the previous one succeeding; the
        // lookup order therefore decides which id is reported when several views are missing.
        int id = R.id.btnDelete;
        MaterialButton deleteButton = (MaterialButton) CoroutineUtils.findViewByIdRecursive(root, id);
        if (deleteButton != null) {
            id = R.id.btnUpload;
            MaterialButton uploadButton = (MaterialButton) CoroutineUtils.findViewByIdRecursive(root, id);
            if (uploadButton != null) {
                id = R.id.checkBox;
                CheckBox checkBox = (CheckBox) CoroutineUtils.findViewByIdRecursive(root, id);
                if (checkBox != null) {
                    id = R.id.llEmpty;
                    LinearLayout emptyLayout = (LinearLayout) CoroutineUtils.findViewByIdRecursive(root, id);
                    if (emptyLayout != null) {
                        id = R.id.rc;
                        RecyclerView recyclerView = (RecyclerView) CoroutineUtils.findViewByIdRecursive(root, id);
                        if (recyclerView != null) {
                            // Only this line returns, and it runs only after all five casts and
                            // null checks have passed.
                            return new ArchivedCallLogsBinding(deleteButton, uploadButton, checkBox, emptyLayout, recyclerView);
                        }
                    }
                }
            }
        }
        // id still holds the failed lookup's id, so getResourceName turns it into the full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
