/*
 * Forwards a row click to the listener of the adapter that created it, choosing the adapter and
 * payload types by the kind number given at construction. A call log row calls onAction with no
 * argument, while a file row hands its FileInfo to onFileRestore.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.zenvevia.restore.model.CallLogItem;
import com.zenvevia.restore.model.FileInfo;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final ListAdapter owner;
    public final Object payload;

    public ActionClickListener(ListAdapter owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // kind 0 is a call log entry, anything else a file entry
        switch (this.kind) {
            case 0: {
                // Owner and payload must match kind: any mismatch makes one of these casts throw
                // ClassCastException.
                CallLogAdapter callLogAdapter = (CallLogAdapter) this.owner;
                CallLogItem callLogItem = (CallLogItem) this.payload;
                Intrinsics.checkNotNullParameter(callLogAdapter, "this$0");
                Intrinsics.checkNotNullParameter(callLogItem, "$callLog");
                CallLogAdapter.Listener listener = callLogAdapter.listener;
                // With no listener attached the click is dropped; the call log item is only
                // null-checked, never passed on.
                if (listener != null) {
                    listener.onAction();
                }
                return;
            }
            default: {
                FileListAdapter fileListAdapter = (FileListAdapter) this.owner;
                FileInfo fileInfo = (FileInfo) this.payload;
                Intrinsics.checkNotNullParameter(fileListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(fileInfo, "$file");
                FileListAdapter.FileActionListener fileActionListener = fileListAdapter.listener;
                if (fileActionListener != null) {
                    fileActionListener.onFileRestore(fileInfo);
                }
                return;
            }
        }
    }
}
