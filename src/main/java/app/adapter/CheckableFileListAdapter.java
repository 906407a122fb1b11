/*
 * Shows backup files as checkable cards, each with restore, upload and delete buttons. It is a
 * ListAdapter that diffs submitted lists on a background thread with CheckableFileDiffCallback.
 * The card, each button and the checkbox get their own click listener, built with the adapter and
 * the row's FileInfo. Checked files are kept in selected: toggleSelection and selectAll edit it
 * and then rebind every row, and onBindViewHolder reads it to set each checkbox.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.model.FileInfo;
import com.google.android.material.button.MaterialButton;

import databinding.ItemFileCheckableBinding;
import screen.ScreenItemClickListener;
import app.menu.MenuItemClickListener;
import app.util.CoroutineUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CheckableFileListAdapter extends ListAdapter {
    /**
     * A single shared instance serves every adapter, since the callback holds no state.
     */
    public static final CheckableFileDiffCallback DIFF_CALLBACK = new CheckableFileDiffCallback();
    /**
     * Callback target for the five file actions; it is assigned from outside the adapter.
     */
    public CheckableFileActionListener listener;
    /**
     * Checked files. Membership uses FileInfo.equals, so a new but equal FileInfo from a later
     * list still shows as checked.
     */
    public ArrayList<FileInfo> selected = new ArrayList<>();

    public static final class CheckableFileDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            FileInfo fileInfo = (FileInfo) obj;
            FileInfo fileInfo2 = (FileInfo) obj2;
            // Two files are the same item only when both file name and id match; Objects.equals
            // treats two nulls as equal.
            if (Objects.equals(fileInfo.getFileName(), fileInfo2.getFileName()) && Objects.equals(fileInfo.getId(), fileInfo2.getId())) {
                return true;
            }
            return false;
        }

        @Override
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            FileInfo fileInfo = (FileInfo) obj;
            FileInfo fileInfo2 = (FileInfo) obj2;
            // For the same item, a false result makes ListAdapter rebind the row in place rather
            // than treat it as a removal plus an insert.
            return fileInfo.equals(fileInfo2);
        }
    }

    public interface CheckableFileActionListener {
        void onFileClick(FileInfo fileInfo);

        void onFileDelete(FileInfo fileInfo);

        void onFileRestore(FileInfo fileInfo);

        void onFileShare(FileInfo fileInfo);

        void onFileUpload(FileInfo fileInfo);
    }

    public final class CheckableFileViewHolder extends RecyclerView.ViewHolder {
        public ItemFileCheckableBinding binding;

        public CheckableFileViewHolder(ItemFileCheckableBinding binding2) {
            super((CardView) binding2.root);
            binding = binding2;
        }
    }

    /**
     * The Context argument is not kept.
     */
    public CheckableFileListAdapter(Context context) {
        super(DIFF_CALLBACK);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_checkable, parent, false);
        // The item_file_checkable root must be a CardView or this cast throws.
        CardView cardView = (CardView) itemView;
        int i2 = R.id.bottomActions;
        // bottomActions only has to exist; it is checked but not passed to the binding.
        if (((LinearLayoutCompat) CoroutineUtils.findViewByIdRecursive(itemView, i2)) != null) {
            i2 = R.id.btnDelete;
            MaterialButton btnDelete = (MaterialButton) CoroutineUtils.findViewByIdRecursive(itemView, i2);
            if (btnDelete != null) {
                i2 = R.id.btnRestore;
                MaterialButton btnRestore = (MaterialButton) CoroutineUtils.findViewByIdRecursive(itemView, i2);
                if (btnRestore != null) {
                    i2 = R.id.btnUpload;
                    MaterialButton btnUpload = (MaterialButton) CoroutineUtils.findViewByIdRecursive(itemView, i2);
                    if (btnUpload != null) {
                        i2 = R.id.checkBox;
                        CheckBox checkBox = (CheckBox) CoroutineUtils.findViewByIdRecursive(itemView, i2);
                        if (checkBox != null) {
                            i2 = R.id.tvTitle;
                            TextView tvTitle = (TextView) CoroutineUtils.findViewByIdRecursive(itemView, i2);
                            if (tvTitle != null) {
                                ItemFileCheckableBinding bottomSheetAlertBinding = new ItemFileCheckableBinding(cardView, btnDelete, btnRestore, btnUpload, checkBox, tvTitle);
                                return new CheckableFileViewHolder(bottomSheetAlertBinding);
                            }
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
        CheckableFileViewHolder checkableFileViewHolder = (CheckableFileViewHolder) viewHolder;
        CheckableFileListAdapter checkableFileListAdapter = this;
        // getItem reads the list ListAdapter currently shows, which is the last submitted list
        // once its diff has finished.
        Object item = getItem(i);
        FileInfo fileInfo = (FileInfo) item;
        checkableFileViewHolder.binding.tvTitle.setText(fileInfo.getFileName());
        // Each listener gets the adapter, the file and a small int selector. They are rebuilt on
        // every bind, so they always carry the file now shown in this row.
        checkableFileViewHolder.itemView.setOnClickListener(new MenuItemClickListener(checkableFileListAdapter, fileInfo, 2));
        checkableFileViewHolder.binding.btnRestore.setOnClickListener(new ItemClickListener(checkableFileListAdapter, fileInfo, 1));
        ((MaterialButton) checkableFileViewHolder.binding.btnUpload).setOnClickListener(new ItemSelectListener(checkableFileListAdapter, fileInfo, 1));
        // After its listener is attached, the checkbox is set from selected, which overrides
        // whatever a recycled checkbox showed.
        checkableFileViewHolder.binding.btnDelete.setOnClickListener(new AdapterClickListener(checkableFileListAdapter, fileInfo, 1));
        ((CheckBox) checkableFileViewHolder.binding.checkBox).setOnClickListener(new ScreenItemClickListener(checkableFileListAdapter, fileInfo, 2));
        ((CheckBox) checkableFileViewHolder.binding.checkBox).setChecked(this.selected.contains(fileInfo));
    }

    @Override
    public final void submitList(List list) {
        ArrayList arrayList;
        // ListAdapter ignores a submission of the list instance it already holds. The copy lets a
        // caller that edits and resubmits its own list still get a diff. Null empties the list.
        if (list != null) {
            arrayList = new ArrayList(list);
        } else {
            arrayList = null;
        }
        super.submitList(arrayList);
    }

    public final void toggleSelection(FileInfo fileInfo) {
        // Removes one equal entry or appends one, so each file appears at most once as long as
        // only this method and selectAll change selected.
        if (this.selected.contains(fileInfo)) {
            this.selected.remove(fileInfo);
        } else {
            this.selected.add(fileInfo);
        }
        // Rebinds every row so each checkbox is set again from selected.
        notifyDataSetChanged();
    }

    public final void selectAll(boolean select) {
        if (select) {
            // Clearing first avoids duplicates when some items were already selected. Afterwards,
            // selected matches the current items in display order.
            this.selected.clear();
            int count = getItemCount();
            for (int i = 0; i < count; i++) {
                this.selected.add((FileInfo) getItem(i));
            }
        } else {
            this.selected.clear();
        }
        notifyDataSetChanged();
    }
}
