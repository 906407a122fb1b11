/*
 * Routes a row click to a listener held by the adapter: kind 0 hands the item, as an AppNode, to
 * AppListAdapter2's item click listener, and any other kind hands the FileInfo to
 * CheckableFileListAdapter's share callback. The adapter, item and kind are fixed when the object
 * is built, and a null listener turns the click into a no-op.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvevia.restore.model.AppNode;
import com.zenvevia.restore.model.FileInfo;

public final class AdapterClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final FileInfo item;

    @Override
    public final void onClick(View v) {
        // kind 0 is an app list row, any other kind a file list row
        switch (kind) {
            case 0: {
                // Kind 0 requires an AppListAdapter2 and an AppNode item; every other kind
                // requires a CheckableFileListAdapter.
                AppListAdapter2 appAdapter = (AppListAdapter2) this.adapter;
                AppNode node = (AppNode) this.item;
                AppListAdapter2.AppClickListener listener = appAdapter.itemClickListener;
                if (listener != null) {
                    listener.onAppSelected(node);
                }
                return;
            }
            default: {
                CheckableFileListAdapter fileAdapter = (CheckableFileListAdapter) this.adapter;
                FileInfo file = this.item;
                CheckableFileListAdapter.CheckableFileActionListener listener = fileAdapter.listener;
                if (listener != null) {
                    listener.onFileShare(file);
                }
                return;
            }
        }
    }

    /**
     * Only the value 0 is tested in onClick, so every non-zero kind takes the file share path.
     */
    public AdapterClickListener(RecyclerView.Adapter adapter, FileInfo item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }
}
