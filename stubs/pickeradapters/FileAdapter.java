// Stand-in for the folder-picker library's file adapter: the entries of the folder shown, narrowed by filter
// (name contains the query); a click opens a folder or toggles a file.
package pickeradapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import backup.restore.contacts.sms.R;
import pickermodel.FileItem;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.Holder> {
    public interface OnItemActionListener {
        void onItemToggled(FileItem selected);

        void onItemOpened(FileItem selected);
    }

    public final Context context;
    public final List<? extends FileItem> files;
    public final OnItemActionListener listener;
    private String query = "";

    public final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            results.values = constraint == null ? "" : constraint.toString().toLowerCase(Locale.getDefault());
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            query = (String) results.values;
            notifyDataSetChanged();
        }
    };

    public FileAdapter(Context context, List<? extends FileItem> files, OnItemActionListener listener) {
        this.context = context;
        this.files = files;
        this.listener = listener;
    }

    private List<FileItem> visible() {
        List<FileItem> shown = new ArrayList<>();
        for (FileItem item : files) {
            if (query.isEmpty() || item.name.toLowerCase(Locale.getDefault()).contains(query)) {
                shown.add(item);
            }
        }
        return shown;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.unicorn_item_file, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FileItem item = visible().get(position);
        holder.name.setText(item.name);
        holder.info.setText(item.isDirectory ? context.getString(R.string.unicorn_items, item.childCount) : "");
        holder.itemView.setOnClickListener(v -> {
            if (item.isDirectory) {
                listener.onItemOpened(item);
            } else {
                listener.onItemToggled(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return visible().size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView info;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.unicorn_file_name);
            info = view.findViewById(R.id.unicorn_file_info);
        }
    }
}
