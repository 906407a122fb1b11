/*
 * Binds activity_call_logs the same way SmsActivityBinding binds its screen. The content view
 * becomes a nested ContentBinding and the toolbar is looked up from the root. A null lookup is
 * reported by resource name in a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;
import binding.ContentBinding;

/** View binding of layout activity_call_logs: the call-log screen: toolbar and tabbed content. */
public final class ActivityCallLogsBinding {
    public final CoordinatorLayout root;
    public final ContentBinding content;
    public final Toolbar toolbar;

    public ActivityCallLogsBinding(CoordinatorLayout root, ContentBinding content, Toolbar toolbar) {
        this.root = root;
        this.content = content;
        this.toolbar = toolbar;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static ActivityCallLogsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCallLogsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and calling addView separately returns the inflated root
        // whichever way attachToParent is set.
        View root = inflater.inflate(R.layout.activity_call_logs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCallLogsBinding bind(View root) {
        // id is reassigned before each lookup, so the exception names whichever one returned null.
        int id = R.id.content;
        View contentView = CoroutineUtils.findViewByIdRecursive(root, id);
        if (contentView != null) {
            ContentBinding content = ContentBinding.bind(contentView);
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) CoroutineUtils.findViewByIdRecursive(root, id);
            if (toolbar != null) {
                // The casts assume the layout root is a CoordinatorLayout and that the toolbar id
                // belongs to a Toolbar.
                return new ActivityCallLogsBinding((CoordinatorLayout) root, content, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
