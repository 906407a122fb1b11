/*
 * Binds the call-log Drive tab's layout to typed fields. inflate builds the view tree and passes
 * it to bind, which looks up the connect button, the empty view and the list by id. If any of the
 * three is missing, bind throws.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;
import com.google.android.material.button.MaterialButton;

/** View binding of layout fragment_drive_call_logs: the call-log Drive tab. */
public final class DriveCallLogsBinding {
    public final LinearLayout root;
    public final MaterialButton actionButton;
    public final LinearLayout emptyView;
    public final RecyclerView recyclerView;

    public DriveCallLogsBinding(LinearLayout root, MaterialButton actionButton, LinearLayout emptyView, RecyclerView recyclerView) {
        this.root = root;
        this.actionButton = actionButton;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DriveCallLogsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DriveCallLogsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added by hand, so the parent still supplies
        // layout params. Passing attachToParent true requires a non-null parent, or addView
        // throws.
        View root = inflater.inflate(R.layout.fragment_drive_call_logs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DriveCallLogsBinding bind(View root) {
        // id always holds the lookup in progress, so the exception names the first missing view:
        // with btnConnect found and llEmpty absent, the message names llEmpty.
        int id = R.id.btnConnect;
        MaterialButton actionButton = (MaterialButton) CoroutineUtils.findViewByIdRecursive(root, id);
        if (actionButton != null) {
            id = R.id.llEmpty;
            LinearLayout emptyView = (LinearLayout) CoroutineUtils.findViewByIdRecursive(root, id);
            if (emptyView != null) {
                id = R.id.rc;
                RecyclerView recyclerView = (RecyclerView) CoroutineUtils.findViewByIdRecursive(root, id);
                if (recyclerView != null) {
                    // The root is cast without a check, so the layout's top view must be a
                    // LinearLayout.
                    return new DriveCallLogsBinding((LinearLayout) root, actionButton, emptyView, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
