// Stand-in for the folder-picker library's view binding of its screen (layout unicorn_file_picker).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import backup.restore.contacts.sms.R;

/**
 * Unlike generated view bindings, this class does not implement ViewBinding: the root is a public
 * field, not getRoot().
 */
public final class FilePickerBinding {
    public final CoordinatorLayout root;
    public final Toolbar toolbar;
    public final RecyclerView dirRecycler;
    public final RecyclerView fileRecycler;
    public final RelativeLayout progressView;
    public final RelativeLayout emptyView;
    public final FloatingActionButton fab;

    private FilePickerBinding(CoordinatorLayout root, Toolbar toolbar, RecyclerView dirRecycler, RecyclerView fileRecycler,
            RelativeLayout progressView, RelativeLayout emptyView, FloatingActionButton fab) {
        this.root = root;
        this.toolbar = toolbar;
        this.dirRecycler = dirRecycler;
        this.fileRecycler = fileRecycler;
        this.progressView = progressView;
        this.emptyView = emptyView;
        this.fab = fab;
    }

    /**
     * Generated bindings also have an inflate(inflater, parent, attachToParent) overload, which
     * this class lacks.
     */
    public static FilePickerBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.unicorn_file_picker, null, false));
    }

    public static FilePickerBinding bind(View root) {
        int[] ids = {R.id.unicorn_toolbar, R.id.unicorn_dir_recycler, R.id.unicorn_file_recycler,
                R.id.unicorn_progress_view, R.id.unicorn_empty_view, R.id.unicorn_fab};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new FilePickerBinding((CoordinatorLayout) root, (Toolbar) views[0], (RecyclerView) views[1], (RecyclerView) views[2],
                (RelativeLayout) views[3], (RelativeLayout) views[4], (FloatingActionButton) views[5]);
    }
}
