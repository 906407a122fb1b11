/*
 * Binds the calendar Drive tab's layout: a connect button, an empty-state container and the list,
 * under a LinearLayout root. bind looks them up in a fixed order and stops at the first one
 * absent, reporting that id in a NullPointerException. inflate optionally adds the new tree to a
 * parent before binding.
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

/** View binding of layout fragment_drive_cal_event (the calendar Drive tab). */
public final class DriveCalEventBinding {
    public final LinearLayout root;
    public final MaterialButton btnConnect;
    /**
     * Filled from R.id.llEmpty; the field name and the id differ.
     */
    public final LinearLayout emptyView;
    /**
     * Filled from R.id.rc.
     */
    public final RecyclerView recyclerView;

    public DriveCalEventBinding(LinearLayout root, MaterialButton btnConnect, LinearLayout emptyView, RecyclerView recyclerView) {
        this.root = root;
        this.btnConnect = btnConnect;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * No parent and no attaching, same as the three-argument form with null, false.
     */
    public static DriveCalEventBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DriveCalEventBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached; attachToParent true needs a non-null parent, since addView
        // is called on it.
        View root = inflater.inflate(R.layout.fragment_drive_cal_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DriveCalEventBinding bind(View root) {
        // id is updated before each lookup so the throw below names the view that was missing
        // first.
        int id = R.id.btnConnect;
        MaterialButton btnConnect = (MaterialButton) CoroutineUtils.findViewByIdRecursive(root, id);
        if (btnConnect != null) {
            id = R.id.llEmpty;
            LinearLayout emptyView = (LinearLayout) CoroutineUtils.findViewByIdRecursive(root, id);
            if (emptyView != null) {
                id = R.id.rc;
                RecyclerView recyclerView = (RecyclerView) CoroutineUtils.findViewByIdRecursive(root, id);
                if (recyclerView != null) {
                    // root is cast to LinearLayout without a check, so the layout's top view must
                    // be one.
                    return new DriveCalEventBinding((LinearLayout) root, btnConnect, emptyView, recyclerView);
                }
            }
        }
        // Reached when any of the three lookups returns null; the id is turned into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
