/*
 * Binds fragment_archived_contacts, the contacts Local tab, to typed fields: the root
 * LinearLayout, delete and upload buttons, a check box, an empty-state layout and a RecyclerView.
 * The inflate overloads create the layout, optionally add it to a parent, then call bind. bind
 * looks up the five children by id in a fixed order and throws as soon as one is missing. Unlike
 * the other archived bindings, it also keeps the root, which getRoot returns. The root is cast to
 * LinearLayout, so the layout's top element must be of that type.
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

/** View binding of layout fragment_archived_contacts (the contacts Local tab). */
public final class ArchivedContactsBinding {
    /**
     * The inflated top-level view itself, kept so a fragment can return it from getRoot as its
     * content view.
     */
    public final LinearLayout root;
    public final MaterialButton deleteButton;
    public final MaterialButton uploadButton;
    public final CheckBox checkBox;
    public final LinearLayout emptyView;
    public final RecyclerView recyclerView;

    /**
     * The root is the first constructor argument; bind passes the same view it searched, cast to
     * LinearLayout.
     */
    public ArchivedContactsBinding(LinearLayout root, MaterialButton deleteButton, MaterialButton uploadButton, CheckBox checkBox, LinearLayout emptyView, RecyclerView recyclerView) {
        this.root = root;
        this.deleteButton = deleteButton;
        this.uploadButton = uploadButton;
        this.checkBox = checkBox;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ArchivedContactsBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the caller decides where the returned
        // root goes.
        return inflate(inflater, null, false);
    }

    public static ArchivedContactsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root to parent only when attachToParent is
        // true; in that case parent must not be null.
        View root = inflater.inflate(R.layout.fragment_archived_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ArchivedContactsBinding bind(View root) {
        // id is reassigned before each lookup, so a failure at any step leaves the id of that step
        // for the message.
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
                    LinearLayout emptyView = (LinearLayout) CoroutineUtils.findViewByIdRecursive(root, id);
                    if (emptyView != null) {
                        id = R.id.rc;
                        RecyclerView recyclerView = (RecyclerView) CoroutineUtils.findViewByIdRecursive(root, id);
                        if (recyclerView != null) {
                            // The root cast runs only after all five lookups succeed; if the
                            // layout's top element is not a LinearLayout, a ClassCastException is
                            // thrown here rather than the missing-view exception.
                            return new ArchivedContactsBinding((LinearLayout) root, deleteButton, uploadButton, checkBox, emptyView, recyclerView);
                        }
                    }
                }
            }
        }
        // Only the first missing view is reported; for example, if both llEmpty and rc are absent,
        // the message names llEmpty because rc is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
