/*
 * Shows backup files as cards in a ListAdapter and diffs each submitted list with
 * FileDiffCallback. onBindViewHolder fills the title and builds one click listener for the card
 * and one for each button, each holding the FileInfo. When selectable is false, it also shows
 * either restore or download, depending on whether BackupUtils finds the file name through
 * context. submitList copies the list so ListAdapter always receives a new instance.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.model.FileInfo;
import com.google.android.material.button.MaterialButton;

import app.core.BackupUtils;
import core.CoreItemClickListener;
import app.core.EventRowClickListener;
import databinding.FileItemBinding;
import app.util.CoroutineUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FileListAdapter extends ListAdapter {
    public static final FileDiffCallback DIFF_CALLBACK = new FileDiffCallback();
    /**
     * Used only for the file check in onBindViewHolder.
     */
    public Context context;
    public FileActionListener listener;
    /**
     * Starts false. When true, onBindViewHolder leaves the restore and download visibility as the
     * layout or an earlier bind set it.
     */
    public boolean selectable;

    public static final class FileDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            FileInfo fileInfo = (FileInfo) obj;
            FileInfo fileInfo2 = (FileInfo) obj2;
            // A file's identity is its file name plus its id; Objects.equals makes two nulls
            // match.
            if (Objects.equals(fileInfo.getFileName(), fileInfo2.getFileName()) && Objects.equals(fileInfo.getId(), fileInfo2.getId())) {
                return true;
            }
            return false;
        }

        @Override
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            FileInfo fileInfo = (FileInfo) obj;
            FileInfo fileInfo2 = (FileInfo) obj2;
            // Full equals decides whether a row with the same identity has to be rebound.
            return fileInfo.equals(fileInfo2);
        }
    }

    public interface FileActionListener {
        void onFileClick(FileInfo fileInfo);

        void onFileDelete(FileInfo fileInfo);

        void onFileDownload(FileInfo fileInfo);

        void onFileRestore(FileInfo fileInfo);
    }

    public final class FileViewHolder extends RecyclerView.ViewHolder {
        public FileItemBinding binding;

        public FileViewHolder(FileItemBinding binding2) {
            super(binding2.root);
            binding = binding2;
        }
    }

    public FileListAdapter(Context context2) {
        super(DIFF_CALLBACK);
        this.context = context2;
        this.selectable = false;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false);
        // The item_file root must be a CardView or this cast throws.
        CardView cardView = (CardView) itemView;
        int i2 = R.id.bottomActions;
        // bottomActions is required to exist but is not kept in the binding.
        if (((LinearLayoutCompat) CoroutineUtils.findViewByIdRecursive(itemView, i2)) != null) {
            i2 = R.id.btnDelete;
            MaterialButton btnDelete = (MaterialButton) CoroutineUtils.findViewByIdRecursive(itemView, i2);
            if (btnDelete != null) {
                i2 = R.id.btnDownload;
                MaterialButton btnDownload = (MaterialButton) CoroutineUtils.findViewByIdRecursive(itemView, i2);
                if (btnDownload != null) {
                    i2 = R.id.btnRestore;
                    MaterialButton btnRestore = (MaterialButton) CoroutineUtils.findViewByIdRecursive(itemView, i2);
                    if (btnRestore != null) {
                        i2 = R.id.tvTitle;
                        TextView tvTitle = (TextView) CoroutineUtils.findViewByIdRecursive(itemView, i2);
                        if (tvTitle != null) {
                            FileItemBinding fileItemBinding = new FileItemBinding(cardView, btnDelete, btnDownload, btnRestore, tvTitle);
                            return new FileViewHolder(fileItemBinding);
                        }
                    }
                }
            }
        }
        // i2 holds the id of the first lookup that returned null, so the message names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(i2)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FileViewHolder fileViewHolder = (FileViewHolder) viewHolder;
        FileListAdapter fileListAdapter = this;
        // getItem indexes the list ListAdapter currently shows.
        Object item = getItem(i);
        FileInfo fileInfo = (FileInfo) item;
        fileViewHolder.binding.tvTitle.setText(fileInfo.getFileName());
        // A row tap goes through DispatchClickListener kind 1, which calls onFileDelete. It does
        // not call onFileClick.
        fileViewHolder.itemView.setOnClickListener(new DispatchClickListener(fileListAdapter, fileInfo, 1));
        // Restore, download and delete each get a different listener class with an int selector.
        // All of them are rebuilt on each bind, so they carry this row's file.
        fileViewHolder.binding.btnRestore.setOnClickListener(new CoreItemClickListener(fileListAdapter, fileInfo, 1));
        fileViewHolder.binding.btnDownload.setOnClickListener(new EventRowClickListener(fileListAdapter, fileInfo, 2));
        fileViewHolder.binding.btnDelete.setOnClickListener(new ActionClickListener(fileListAdapter, fileInfo, 1));
        // With selectable false, exactly one of download and restore is visible: restore when
        // BackupUtils.fileExists reports the file name, otherwise download. Each branch sets both
        // buttons, so a recycled row never keeps the previous file's buttons.
        if (!this.selectable) {
            Context context2 = this.context;
            if (BackupUtils.fileExists(context2, fileInfo.getFileName())) {
                fileViewHolder.binding.btnDownload.setVisibility(View.GONE);
                fileViewHolder.binding.btnRestore.setVisibility(View.VISIBLE);
                return;
            }
            fileViewHolder.binding.btnDownload.setVisibility(View.VISIBLE);
            fileViewHolder.binding.btnRestore.setVisibility(View.GONE);
        }
    }

    @Override
    public final void submitList(List list) {
        ArrayList arrayList;
        // ListAdapter ignores a resubmission of the same list instance, so the copy lets an edited
        // list diff again. Null empties the list.
        if (list != null) {
            arrayList = new ArrayList(list);
        } else {
            arrayList = null;
        }
        super.submitList(arrayList);
    }
}
