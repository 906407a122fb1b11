// Stand-in for the folder-picker library's directory adapter: the path bar, one entry per folder from the start
// folder to the one shown; a click tells the listener which.
package pickeradapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import backup.restore.contacts.sms.R;
import pickermodel.FileItem;

public class DirectoryAdapter extends RecyclerView.Adapter<DirectoryAdapter.Holder> {
    public interface OnPathSelectedListener {
        void onPathSelected(FileItem item);
    }

    public final Context context;
    public final List<? extends FileItem> dirs;
    public final OnPathSelectedListener listener;

    public DirectoryAdapter(Context context, List<? extends FileItem> dirs, OnPathSelectedListener listener) {
        this.context = context;
        this.dirs = dirs;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.unicorn_item_directory, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FileItem item = dirs.get(position);
        holder.name.setText(position + 1 < dirs.size() ? item.name + "  \u203A" : item.name);
        holder.itemView.setOnClickListener(v -> listener.onPathSelected(item));
    }

    @Override
    public int getItemCount() {
        return dirs.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.unicorn_dir_name);
        }
    }
}
