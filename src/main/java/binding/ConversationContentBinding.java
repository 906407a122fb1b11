/*
 * Binds the conversation list's controls without keeping the root view. bind looks up six views in
 * a fixed order. The first absent one ends the chain, and its id goes into the exception. It is
 * used alone through inflate or nested on an already found view, as ActivityBinding does with its
 * content child.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** View binding of layout content_conversations: the conversation list and its select-all and backup controls. */
public final class ConversationContentBinding {
    public final LinearLayoutCompat backupLayout;
    public final CheckBox checkAll;
    public final FloatingActionButton fabBackup;
    public final LinearLayout llEmpty;
    public final LinearLayout llSelectAll;
    public final RecyclerView rc;

    public ConversationContentBinding(LinearLayoutCompat backupLayout, CheckBox checkAll, FloatingActionButton fabBackup, LinearLayout llEmpty, LinearLayout llSelectAll, RecyclerView rc) {
        this.backupLayout = backupLayout;
        this.checkAll = checkAll;
        this.fabBackup = fabBackup;
        this.llEmpty = llEmpty;
        this.llSelectAll = llSelectAll;
        this.rc = rc;
    }

    /**
     * No parent and no attaching, same as the three-argument form with null, false.
     */
    public static ConversationContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConversationContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.content_conversations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConversationContentBinding bind(View root) {
        // id is reassigned before each lookup, so the exception always names the view that was
        // missing: with fabBackup absent, the message names fabBackup, not checkAll.
        int id = R.id.backupLayout;
        LinearLayoutCompat backupLayout = (LinearLayoutCompat) CoroutineUtils.findViewByIdRecursive(root, id);
        if (backupLayout != null) {
            id = R.id.checkAll;
            CheckBox checkAll = (CheckBox) CoroutineUtils.findViewByIdRecursive(root, id);
            if (checkAll != null) {
                id = R.id.fabBackup;
                FloatingActionButton fabBackup = (FloatingActionButton) CoroutineUtils.findViewByIdRecursive(root, id);
                if (fabBackup != null) {
                    id = R.id.llEmpty;
                    LinearLayout llEmpty = (LinearLayout) CoroutineUtils.findViewByIdRecursive(root, id);
                    if (llEmpty != null) {
                        id = R.id.llSelectAll;
                        LinearLayout llSelectAll = (LinearLayout) CoroutineUtils.findViewByIdRecursive(root, id);
                        if (llSelectAll != null) {
                            id = R.id.rc;
                            RecyclerView rc = (RecyclerView) CoroutineUtils.findViewByIdRecursive(root, id);
                            if (rc != null) {
                                // No field keeps root, so a caller that inflates this binding
                                // alone reaches the tree only through these six views. The binding
                                // has no getRoot.
                                return new ConversationContentBinding(backupLayout, checkAll, fabBackup, llEmpty, llSelectAll, rc);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; the message uses the root's resources to turn the
        // id into its name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
