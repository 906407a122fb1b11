/*
 * Shared click handler for three adapters. kind selects which adapter type owner is cast to, and
 * which callback receives payload.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvevia.restore.model.AppNode;
import com.zenvevia.restore.model.FileInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * 0 means AppListAdapter3 with an AppNode, 1 means FileListAdapter with a FileInfo, and any
     * other value means MainMenuAdapter with a MainMenuItem. owner and payload must match that
     * choice, or the casts in onClick throw ClassCastException.
     */
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final Object payload;

    public DispatchClickListener(RecyclerView.Adapter adapter, Object obj, int i) {
        this.kind = i;
        this.owner = adapter;
        this.payload = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AppListAdapter3 appAdapter = (AppListAdapter3) owner;
                AppNode item = (AppNode) payload;
                AppListAdapter3.AppActionListener appActionListener = appAdapter.listener;
                // When no listener is set, the tap is dropped without effect.
                if (appActionListener != null) {
                    appActionListener.onAppAction(item);
                }
                break;
            case 1:
                FileListAdapter fileAdapter = (FileListAdapter) owner;
                FileInfo file = (FileInfo) payload;
                FileListAdapter.FileActionListener fileActionListener = fileAdapter.listener;
                if (fileActionListener != null) {
                    // kind 1 is the row tap: onFileDelete opens the backup when a copy is here.
                    fileActionListener.onFileDelete(file);
                    return;
                }
                return;
            default:
                MainMenuAdapter menuAdapter = (MainMenuAdapter) owner;
                MainMenuItem item2 = (MainMenuItem) payload;
                // Unlike the other two kinds, onItemClick is invoked with no null check, so it
                // must be set before a tap arrives.
                Function1<MainMenuItem, Unit> function1 = menuAdapter.onItemClick;
                function1.invoke(item2);
                break;
        }
    }
}
