/*
 * Wraps the views of activity_sms. bind finds the content container and builds a nested
 * ContentBinding from it, then finds the toolbar. If a lookup comes back null, it throws a
 * NullPointerException naming that lookup.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;
import binding.ContentBinding;

/** View binding of layout activity_sms: the SMS screen: toolbar and tabbed content. */
public final class SmsActivityBinding {
    public final CoordinatorLayout root;
    public final ContentBinding content;
    public final Toolbar toolbar;

    public SmsActivityBinding(CoordinatorLayout root, ContentBinding content, Toolbar toolbar) {
        this.root = root;
        this.content = content;
        this.toolbar = toolbar;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static SmsActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SmsActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards makes the returned
        // root the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SmsActivityBinding bind(View root) {
        // id is set before each lookup, so the exception names the one that returned null.
        int id = R.id.content;
        View contentView = CoroutineUtils.findViewByIdRecursive(root, id);
        if (contentView != null) {
            ContentBinding content = ContentBinding.bind(contentView);
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) CoroutineUtils.findViewByIdRecursive(root, id);
            if (toolbar != null) {
                // The layout root must be a CoordinatorLayout; anything else fails this cast.
                return new SmsActivityBinding((CoordinatorLayout) root, content, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
