package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CalEventAdapter;
import app.adapter.FileListAdapter;

import com.zenvevia.restore.model.FileInfo;

/**
 * A row click shared by two adapters; kind picks the adapter: 1 is a calendar event row
 * (CalEventAdapter, its listener's onClick), any other kind a Drive backup row's download button
 * (FileListAdapter, onFileDownload). The listener is read at click time.
 */
public final class EventRowClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final Object item;

    public EventRowClickListener(RecyclerView.Adapter adapter, Object item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                CalEventAdapter.EventClickListener listener = ((CalEventAdapter) this.adapter).getListener();
                if (listener != null) {
                    listener.onClick();
                }
                return;
            }
            default: {
                FileListAdapter.FileActionListener listener = ((FileListAdapter) this.adapter).listener;
                if (listener != null) {
                    listener.onFileDownload((FileInfo) this.item);
                }
                return;
            }
        }
    }
}
