/*
 * Binds the SMS Drive tab's layout: a connect button, an empty-state container and the list, under
 * a LinearLayout root. bind looks them up in that order and stops at the first one absent, and the
 * NullPointerException names that id. inflate can optionally add the new tree to a parent before
 * binding.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;
import com.google.android.material.button.MaterialButton;

/** View binding of layout fragment_drive_sms: the SMS Drive tab. */
public final class DriveSmsBinding {
    public final LinearLayout root;
    public final MaterialButton btnConnect;
    public final LinearLayout llEmpty;
    public final RecyclerView rc;

    public DriveSmsBinding(LinearLayout root, MaterialButton btnConnect, LinearLayout llEmpty, RecyclerView rc) {
        this.root = root;
        this.btnConnect = btnConnect;
        this.llEmpty = llEmpty;
        this.rc = rc;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * No parent and no attaching, same as the three-argument form with null, false.
     */
    public static DriveSmsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DriveSmsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached; with attachToParent true the parent must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.fragment_drive_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DriveSmsBinding bind(View root) {
        // id tracks the lookup in progress so the final throw names the first missing view.
        int id = R.id.btnConnect;
        MaterialButton btnConnect = (MaterialButton) CoroutineUtils.findViewByIdRecursive(root, id);
        if (btnConnect != null) {
            id = R.id.llEmpty;
            LinearLayout llEmpty = (LinearLayout) CoroutineUtils.findViewByIdRecursive(root, id);
            if (llEmpty != null) {
                id = R.id.rc;
                RecyclerView rc = (RecyclerView) CoroutineUtils.findViewByIdRecursive(root, id);
                if (rc != null) {
                    // root is cast to LinearLayout unchecked, so the layout's top view must be
                    // one.
                    return new DriveSmsBinding((LinearLayout) root, btnConnect, llEmpty, rc);
                }
            }
        }
        // Reached when any of the three lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
