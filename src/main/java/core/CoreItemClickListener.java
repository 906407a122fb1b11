package core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FileListAdapter;

import com.zenvevia.restore.model.FileInfo;

/**
 * The restore button of a Drive backup row: hands the file to the adapter's listener as
 * onFileClick, which the screens take as "restore this file".
 */
public final class CoreItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final FileInfo item;

    public CoreItemClickListener(RecyclerView.Adapter adapter, FileInfo item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        FileListAdapter.FileActionListener listener = ((FileListAdapter) this.adapter).listener;
        if (listener != null) {
            listener.onFileClick(this.item);
        }
    }
}
