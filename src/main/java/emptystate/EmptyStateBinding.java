/*
 * Wraps the empty_state layout, whose LinearLayout root is the only view kept; inflate creates it,
 * and bind checks and casts it with no child lookups.
 */
package emptystate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import backup.restore.contacts.sms.R;

/** View binding of layout empty_state (the note shown for an empty list); container is its root. */
public final class EmptyStateBinding {
    public final LinearLayout container;

    public EmptyStateBinding(LinearLayout container) {
        this.container = container;
    }

    public LinearLayout getRoot() {
        return container;
    }

    public static EmptyStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating, so a null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmptyStateBinding bind(View root) {
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a LinearLayout fails here with ClassCastException.
        return new EmptyStateBinding((LinearLayout) root);
    }
}
