/*
 * Binds a row card holding a title, a check box, and delete, restore and upload buttons. inflate
 * builds item_file_checkable against a parent. bind walks five ids through nested null checks and
 * returns a complete binding, or throws with the first id that came back null. The card root is
 * kept and returned by getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;

import com.google.android.material.button.MaterialButton;

/** View binding of layout item_file_checkable (a local backup row with a tick box). */
public final class ItemFileCheckableBinding {
    public final CardView root;
    public final MaterialButton btnDelete;
    public final MaterialButton btnRestore;
    public final MaterialButton btnUpload;
    public final CheckBox checkBox;
    public final TextView tvTitle;

    public ItemFileCheckableBinding(CardView root, MaterialButton btnDelete, MaterialButton btnRestore, MaterialButton btnUpload, CheckBox checkBox, TextView tvTitle) {
        this.root = root;
        this.btnDelete = btnDelete;
        this.btnRestore = btnRestore;
        this.btnUpload = btnUpload;
        this.checkBox = checkBox;
        this.tvTitle = tvTitle;
    }

    public CardView getRoot() {
        return root;
    }

    /**
     * No one-argument overload exists, so a parent is always passed; attachToParent true requires
     * a non-null parent for addView.
     */
    public static ItemFileCheckableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_file_checkable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFileCheckableBinding bind(View root) {
        // Lookups run btnDelete, btnRestore, btnUpload, checkBox, then tvTitle. id always holds
        // the current one, so the message names exactly the view that was not found.
        int id = R.id.btnDelete;
        MaterialButton btnDelete = (MaterialButton) CoroutineUtils.findViewByIdRecursive(root, id);
        if (btnDelete != null) {
            id = R.id.btnRestore;
            MaterialButton btnRestore = (MaterialButton) CoroutineUtils.findViewByIdRecursive(root, id);
            if (btnRestore != null) {
                id = R.id.btnUpload;
                MaterialButton btnUpload = (MaterialButton) CoroutineUtils.findViewByIdRecursive(root, id);
                if (btnUpload != null) {
                    id = R.id.checkBox;
                    CheckBox checkBox = (CheckBox) CoroutineUtils.findViewByIdRecursive(root, id);
                    if (checkBox != null) {
                        id = R.id.tvTitle;
                        TextView tvTitle = (TextView) CoroutineUtils.findViewByIdRecursive(root, id);
                        if (tvTitle != null) {
                            // The CardView cast of root happens last, so a missing child is
                            // reported before a wrong root type.
                            return new ItemFileCheckableBinding((CardView) root, btnDelete, btnRestore, btnUpload, checkBox, tvTitle);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
