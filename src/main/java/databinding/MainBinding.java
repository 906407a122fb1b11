/*
 * Binds a screen's root CoordinatorLayout, its toolbar and the nested content. The content's own
 * views are bound by delegating to ContentBinding. bind resolves the content first, so a missing
 * tab, pager or ad view throws from ContentBinding before the toolbar is checked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;

/** View binding of the tab screens' layouts (activity_contacts, activity_calendar): toolbar and content. */
public final class MainBinding {
    public final CoordinatorLayout root;
    public final ContentBinding content;
    public final Toolbar toolbar;

    public MainBinding(CoordinatorLayout root, ContentBinding content, Toolbar toolbar) {
        this.root = root;
        this.content = content;
        this.toolbar = toolbar;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflate always uses activity_contacts; a screen with another layout has to inflate it
        // elsewhere and call bind on its root.
        View root = inflater.inflate(R.layout.activity_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainBinding bind(View root) {
        int id = R.id.content;
        // If the content view itself is missing, the message names R.id.content. A gap inside it
        // is reported by ContentBinding.bind with that child's id instead.
        View contentView = CoroutineUtils.findViewByIdRecursive(root, id);
        if (contentView != null) {
            ContentBinding content = ContentBinding.bind(contentView);
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) CoroutineUtils.findViewByIdRecursive(root, id);
            if (toolbar != null) {
                // root must be a CoordinatorLayout, or this cast throws ClassCastException.
                return new MainBinding((CoordinatorLayout) root, content, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
