// Stand-in for the folder-picker library's FilePickerActivity: lists the folders (and files, unless the config
// says folders only) of a folder, walks into a folder on click and back along the path bar or with Back, and
// returns the picked paths ("filePaths": the toggled ones, else the folder shown) when the done button is pressed.
// W = config, Q = picked paths, R = the path from the start folder to the folder shown, I0 = show a folder,
// J0 = set up the path bar; Y = the result code of a cancelled pick.
package abhishekti7.unicorn.filepicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import databinding.FilePickerBinding;
import decoration.DividerDecoration;
import model.PickerConfig;
import pickeradapters.DirectoryAdapter;
import pickeradapters.FileAdapter;
import pickermodel.FileItem;

public class FilePickerActivity extends AppCompatActivity {
    public static final int Y = RESULT_CANCELED;

    public PickerConfig W;
    public ArrayList<String> Q;
    public ArrayList<FileItem> R;
    public final ArrayList<FileItem> fileList = new ArrayList<>();
    public FilePickerBinding binding;
    public DirectoryAdapter dirAdapter;
    public FileAdapter fileAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        W = PickerConfig.Holder.instance;
        if (W.theme != 0) {
            setTheme(W.theme);
        }
        super.onCreate(savedInstanceState);
        binding = FilePickerBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Q = new ArrayList<>();
        R = new ArrayList<>();
        J0();
        binding.fileRecycler.setLayoutManager(new LinearLayoutManager(this));
        fileAdapter = new FileAdapter(this, fileList, new FileAdapter.OnItemActionListener() {
            @Override
            public void onItemToggled(FileItem selected) {
                if (!W.a) {
                    Q.clear();
                }
                if (!Q.remove(selected.path)) {
                    Q.add(selected.path);
                }
            }

            @Override
            public void onItemOpened(FileItem selected) {
                I0(selected);
            }
        });
        binding.fileRecycler.setAdapter(fileAdapter);
        if (W.showDividers) {
            binding.fileRecycler.addItemDecoration(new DividerDecoration(this));
        }
        File start = W.initialPath != null ? new File(W.initialPath) : Environment.getExternalStorageDirectory();
        File[] children = start.listFiles();
        I0(new FileItem(start.getAbsolutePath(), start.getName(), start.lastModified(), children == null ? 0 : children.length));
        binding.fab.setOnClickListener(v -> {
            ArrayList<String> picked = new ArrayList<>(Q);
            if (picked.isEmpty() && !R.isEmpty()) {
                picked.add(R.get(R.size() - 1).path);
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("filePaths", picked));
            finish();
        });
    }

    /** Sets up the path bar over R; a click on an entry goes back to that folder. */
    public void J0() {
        binding.dirRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dirAdapter = new DirectoryAdapter(this, R, item -> {
            R = new ArrayList<>(R.subList(0, R.indexOf(item) + 1));
            J0();
            I0(R.remove(R.size() - 1));
        });
        binding.dirRecycler.setAdapter(dirAdapter);
    }

    /** Shows the folder: its sub-folders first, then its files, each by name; an unreadable folder shows as empty and is not entered. */
    public void I0(FileItem folder) {
        binding.progressView.setVisibility(View.VISIBLE);
        Q.clear();
        fileList.clear();
        File[] files = new File(folder.path).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isHidden() && !W.showHidden || !file.isDirectory() && (W.foldersOnly || !matches(file.getName()))) {
                    continue;
                }
                File[] children = file.listFiles();
                FileItem item = new FileItem(file.getAbsolutePath(), file.getName(), file.lastModified(), children == null ? 0 : children.length);
                item.isDirectory = file.isDirectory();
                fileList.add(item);
            }
            fileList.sort((first, second) -> first.isDirectory != second.isDirectory ? (first.isDirectory ? -1 : 1)
                    : first.name.compareToIgnoreCase(second.name));
            R.add(folder);
            binding.dirRecycler.scrollToPosition(R.size() - 1);
            binding.toolbar.setTitle(folder.name);
        }
        binding.emptyView.setVisibility(fileList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.progressView.setVisibility(View.GONE);
        dirAdapter.notifyDataSetChanged();
        fileAdapter.notifyDataSetChanged();
    }

    private boolean matches(String name) {
        if (W.extensions == null) {
            return true;
        }
        String lower = name.toLowerCase(Locale.getDefault());
        for (String extension : W.extensions) {
            if (lower.endsWith(extension.toLowerCase(Locale.getDefault()))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (R.size() > 1) {
            R.remove(R.size() - 1);
            I0(R.remove(R.size() - 1));
        } else {
            setResult(Y, new Intent());
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(backup.restore.contacts.sms.R.menu.unicorn_menu_file_picker, menu);
        SearchView searchView = (SearchView) menu.findItem(backup.restore.contacts.sms.R.id.action_search).getActionView();
        if (searchView != null) {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    fileAdapter.filter.filter(newText);
                    return false;
                }
            });
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
