/*
 * Binds the contacts Drive tab's layout. inflate creates the views from fragment_drive_contacts,
 * and bind fetches the button, the empty view and the list by id in that order. The binding is
 * built only when all three exist.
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

/** View binding of layout fragment_drive_contacts (the contacts Drive tab). */
public final class DriveContactsBinding {
    public final LinearLayout root;
    public final MaterialButton button;
    public final LinearLayout emptyView;
    public final RecyclerView recyclerView;

    public DriveContactsBinding(LinearLayout root, MaterialButton button, LinearLayout emptyView, RecyclerView recyclerView) {
        this.root = root;
        this.button = button;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DriveContactsBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is inflated without parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    public static DriveContactsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_drive_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DriveContactsBinding bind(View root) {
        // The lookups run in the order btnConnect, llEmpty, rc, each nested in the one before. id
        // is updated before each lookup, so a failure reports the id that came back null.
        int id = R.id.btnConnect;
        MaterialButton button = (MaterialButton) CoroutineUtils.findViewByIdRecursive(root, id);
        if (button != null) {
            id = R.id.llEmpty;
            LinearLayout emptyView = (LinearLayout) CoroutineUtils.findViewByIdRecursive(root, id);
            if (emptyView != null) {
                id = R.id.rc;
                RecyclerView recyclerView = (RecyclerView) CoroutineUtils.findViewByIdRecursive(root, id);
                if (recyclerView != null) {
                    return new DriveContactsBinding((LinearLayout) root, button, emptyView, recyclerView);
                }
            }
        }
        // Execution falls through to here when any lookup is null. For example, if only rc is
        // missing, id is rc and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
