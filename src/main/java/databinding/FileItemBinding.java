/*
 * Binds a row card holding a title with delete, download and restore buttons. Only the
 * three-argument inflate exists, so a parent is always supplied. bind walks the ids through nested
 * checks and either builds the binding or throws, naming the first id that came back null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;

import com.google.android.material.button.MaterialButton;

/** View binding of layout item_file (a Drive backup row). */
public final class FileItemBinding {
    public final CardView root;
    public final MaterialButton btnDelete;
    public final MaterialButton btnDownload;
    public final MaterialButton btnRestore;
    public final TextView tvTitle;

    public FileItemBinding(CardView root, MaterialButton btnDelete, MaterialButton btnDownload, MaterialButton btnRestore, TextView tvTitle) {
        this.root = root;
        this.btnDelete = btnDelete;
        this.btnDownload = btnDownload;
        this.btnRestore = btnRestore;
        this.tvTitle = tvTitle;
    }

    public CardView getRoot() {
        return root;
    }

    /**
     * Passing the parent with attachToParent false lets LayoutInflater size the row from the
     * parent's layout params while leaving attachment to the caller. Passing true adds the row at
     * once and needs a non-null parent.
     */
    public static FileItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FileItemBinding bind(View root) {
        // id tracks the lookup in progress, so after a null the throw below reports that id; for
        // example, R.id.btnDownload when only the download button is missing.
        int id = R.id.btnDelete;
        MaterialButton btnDelete = (MaterialButton) CoroutineUtils.findViewByIdRecursive(root, id);
        if (btnDelete != null) {
            id = R.id.btnDownload;
            MaterialButton btnDownload = (MaterialButton) CoroutineUtils.findViewByIdRecursive(root, id);
            if (btnDownload != null) {
                id = R.id.btnRestore;
                MaterialButton btnRestore = (MaterialButton) CoroutineUtils.findViewByIdRecursive(root, id);
                if (btnRestore != null) {
                    id = R.id.tvTitle;
                    TextView tvTitle = (TextView) CoroutineUtils.findViewByIdRecursive(root, id);
                    if (tvTitle != null) {
                        // root is cast to CardView only here, after all four children were found;
                        // a layout with another root type fails with ClassCastException.
                        return new FileItemBinding((CardView) root, btnDelete, btnDownload, btnRestore, tvTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
