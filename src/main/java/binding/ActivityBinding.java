/*
 * Binds the conversation selector layout. inflate builds the tree and optionally adds it to a
 * parent, and bind finds each required child in turn. The content child is wrapped in a
 * ConversationContentBinding so that its list controls come with it. A missing view raises
 * NullPointerException naming that view's id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;

/** View binding of layout activity_conversation_selector: the conversation list, for picking or browsing. */
public final class ActivityBinding {
    public final CoordinatorLayout root;
    public final ConversationContentBinding content;
    public final TextView etTitle;
    public final AppCompatImageView imgBack;
    public final Toolbar toolbar;

    public ActivityBinding(CoordinatorLayout root, ConversationContentBinding content, TextView etTitle, AppCompatImageView imgBack, Toolbar toolbar) {
        this.root = root;
        this.content = content;
        this.etTitle = etTitle;
        this.imgBack = imgBack;
        this.toolbar = toolbar;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static ActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached and added by hand. attachToParent set to true therefore needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_conversation_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBinding bind(View root) {
        // id always holds the lookup in progress, so the throw at the end names whichever view was
        // found missing first.
        int id = R.id.content;
        View contentView = CoroutineUtils.findViewByIdRecursive(root, id);
        if (contentView != null) {
            // The nested binding checks its own six views; if one is absent it throws from there
            // with its own id, and this chain stops.
            ConversationContentBinding content = ConversationContentBinding.bind(contentView);
            id = R.id.etTitle;
            TextView etTitle = (TextView) CoroutineUtils.findViewByIdRecursive(root, id);
            if (etTitle != null) {
                id = R.id.imgBack;
                AppCompatImageView imgBack = (AppCompatImageView) CoroutineUtils.findViewByIdRecursive(root, id);
                if (imgBack != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) CoroutineUtils.findViewByIdRecursive(root, id);
                    if (toolbar != null) {
                        // root is cast to CoordinatorLayout without a check of its own.
                        return new ActivityBinding((CoordinatorLayout) root, content, etTitle, imgBack, toolbar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
