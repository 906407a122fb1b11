package screen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CheckableFileListAdapter;

import com.zenvevia.restore.model.FileInfo;

/**
 * The tick box of a local backup row: hands the file to the adapter's listener as onFileDelete,
 * which the screens take as "tick or untick this file".
 */
public final class ScreenItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final FileInfo item;

    public ScreenItemClickListener(RecyclerView.Adapter adapter, FileInfo item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        CheckableFileListAdapter.CheckableFileActionListener listener = ((CheckableFileListAdapter) this.adapter).listener;
        if (listener != null) {
            listener.onFileDelete(this.item);
        }
    }
}
