/*
 * Collects the toolbar, its title, its back icon and the included content block of
 * content_info_wrapper into one object. bind finds them in a fixed order (content, title, back
 * icon, toolbar) and throws at the first gap. inflate creates the layout first and then calls
 * bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.binding.IncludedContentBinding;
import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;
import emptystate.EmptyStateBinding;

/** View binding of layout content_info_wrapper (a backup's items: calendar events, call logs). */
public final class ContentInfoWrapper {
    public final CoordinatorLayout root;
    public final IncludedContentBinding content;
    public final TextView title;
    public final AppCompatImageView imgBack;
    public final Toolbar toolbar;
    /** The content's empty note. */
    public final EmptyStateBinding emptyState;

    /**
     * emptyState is read from the content binding here, so a null content fails in this
     * constructor.
     */
    public ContentInfoWrapper(CoordinatorLayout root, IncludedContentBinding content, TextView title, AppCompatImageView imgBack, Toolbar toolbar) {
        this.root = root;
        this.content = content;
        this.title = title;
        this.imgBack = imgBack;
        this.toolbar = toolbar;
        this.emptyState = content.emptyState;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static ContentInfoWrapper inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentInfoWrapper inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_info_wrapper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id before searching. If only the toolbar is missing, id is R.id.toolbar and
     * the NullPointerException names it.
     */
    public static ContentInfoWrapper bind(View root) {
        int id = R.id.content;
        View contentView = CoroutineUtils.findViewByIdRecursive(root, id);
        if (contentView != null) {
            // The include is bound here, so any exception from IncludedContentBinding.bind comes
            // before the title is looked up.
            IncludedContentBinding content = IncludedContentBinding.bind(contentView);
            id = R.id.etTitle;
            TextView title = (TextView) CoroutineUtils.findViewByIdRecursive(root, id);
            if (title != null) {
                id = R.id.imgBack;
                AppCompatImageView imgBack = (AppCompatImageView) CoroutineUtils.findViewByIdRecursive(root, id);
                if (imgBack != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) CoroutineUtils.findViewByIdRecursive(root, id);
                    if (toolbar != null) {
                        // The root is cast to CoordinatorLayout, and a root of another type throws
                        // ClassCastException.
                        return new ContentInfoWrapper((CoordinatorLayout) root, content, title, imgBack, toolbar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
