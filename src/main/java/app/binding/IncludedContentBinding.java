/*
 * Holds typed references to the views of the included_content layout and builds them from an
 * inflated view tree. inflate creates the tree, optionally adds its root to parent, then hands it
 * to bind. bind looks up each required child by id and throws if any is missing, so a returned
 * binding has all three children set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;
import emptystate.EmptyStateBinding;

/** View binding of layout included_content: a detail screen's list, its empty note and the banner container. */
public final class IncludedContentBinding {
    public final LinearLayout root;
    public final EmptyStateBinding emptyState;
    public final RecyclerView recyclerView;
    public final FrameLayout container;

    public IncludedContentBinding(LinearLayout root, EmptyStateBinding emptyState, RecyclerView recyclerView, FrameLayout container) {
        this.root = root;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        this.container = container;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static IncludedContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view by hand makes the returned root the
        // layout's own view, not the parent.
        View root = inflater.inflate(R.layout.included_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludedContentBinding bind(View root) {
        // id always holds the id being searched for, so a failed lookup reports the first missing
        // view. Lookups run in the order emptyState, recyclerView, container.
        int id = R.id.emptyState;
        View emptyStateView = CoroutineUtils.findViewByIdRecursive(root, id);
        if (emptyStateView != null) {
            EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) CoroutineUtils.findViewByIdRecursive(root, id);
            if (recyclerView != null) {
                id = R.id.container;
                FrameLayout container = (FrameLayout) CoroutineUtils.findViewByIdRecursive(root, id);
                if (container != null) {
                    // The cast requires the layout's root to be a LinearLayout; any other root
                    // type throws ClassCastException here.
                    return new IncludedContentBinding((LinearLayout) root, emptyState, recyclerView, container);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
