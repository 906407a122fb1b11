/*
 * Robolectric tests that bind one row of each file list adapter, click each part of the row in
 * turn and check which listener method each click reaches. Each listener method appends a label
 * naming the job the screens give it, so the recorded list shows both which callback ran and in
 * what order. JUnit makes a new instance for each test, so calls starts empty every time.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.model.FileInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Each part of a backup row reaches the listener method the screens give its job. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileRowsTest {
    private final List<String> calls = new ArrayList<>();
    private final FileInfo file = new FileInfo("1.contacts.zip", "id1");

    /**
     * Creates a holder under a FrameLayout themed with AppTheme, so the row's themed views can
     * inflate, and binds it to position 0, the single file submitted.
     */
    private RecyclerView.ViewHolder bind(RecyclerView.Adapter adapter) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(
                new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    @Test
    public void localRowTapViewsAndButtonsRestoreUploadDeleteAndTick() {
        CheckableFileListAdapter adapter = new CheckableFileListAdapter(RuntimeEnvironment.getApplication());
        adapter.listener = new CheckableFileListAdapter.CheckableFileActionListener() {
            public void onFileClick(FileInfo f) { calls.add("restore"); }
            public void onFileDelete(FileInfo f) { calls.add("tick"); }
            public void onFileRestore(FileInfo f) { calls.add("view"); }
            public void onFileShare(FileInfo f) { calls.add("delete"); }
            public void onFileUpload(FileInfo f) { calls.add("upload"); }
        };
        adapter.submitList(Collections.singletonList(file));
        CheckableFileListAdapter.CheckableFileViewHolder row = (CheckableFileListAdapter.CheckableFileViewHolder) bind(adapter);
        row.itemView.performClick();
        row.binding.btnRestore.performClick();
        row.binding.btnUpload.performClick();
        row.binding.btnDelete.performClick();
        row.binding.checkBox.performClick();
        assertEquals("[view, restore, upload, delete, tick]", calls.toString());
    }

    @Test
    public void driveRowTapViewsAndButtonsRestoreDownloadAndDelete() {
        FileListAdapter adapter = new FileListAdapter(RuntimeEnvironment.getApplication());
        adapter.listener = new FileListAdapter.FileActionListener() {
            public void onFileClick(FileInfo f) { calls.add("restore"); }
            public void onFileDelete(FileInfo f) { calls.add("view"); }
            public void onFileDownload(FileInfo f) { calls.add("download"); }
            public void onFileRestore(FileInfo f) { calls.add("delete"); }
        };
        adapter.submitList(Collections.singletonList(file));
        FileListAdapter.FileViewHolder row = (FileListAdapter.FileViewHolder) bind(adapter);
        row.itemView.performClick();
        row.binding.btnRestore.performClick();
        row.binding.btnDownload.performClick();
        row.binding.btnDelete.performClick();
        assertEquals("[view, restore, download, delete]", calls.toString());
    }
}
