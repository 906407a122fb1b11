/*
 * Lets the user browse the file system and return a folder path to the caller. onCreate reads the
 * shared PickerConfig, builds a horizontal breadcrumb list over dirStack and a vertical list over
 * fileList, then loads the start folder. loadDirectory refills fileList from disk using the
 * config's hidden, folders-only and extension rules and, on success, pushes the folder onto
 * dirStack. onBackPressed and the up button pop that stack, and the floating button returns its
 * top entry. Both adapters hold the same lists the activity mutates, so every change is followed
 * by notifyDataSetChanged.
 */
package com.zenvevia.restore.override;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.DirectoryAdapter;
import adapter.FileAdapter;

import backup.restore.contacts.sms.R;

import dispatch.CallbackDispatcher;
import callback.FileClickCallback;

import databinding.FilePickerBinding;

import decoration.DividerDecoration;

import model.FileItem;
import model.PickerConfig;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class FilePickerActivity extends AppCompatActivity {
    public static final int RESULT_CANCELLED_CODE = 0;
    public FilePickerBinding filePickerBinding;
    public File currentDir;
    /**
     * Cleared on each folder load.
     */
    public ArrayList<String> selectedPaths;
    /**
     * Breadcrumb trail of opened folders, shared with dirAdapter. The last entry is the folder on
     * screen and the one the floating button returns.
     */
    public ArrayList<FileItem> dirStack;
    /**
     * Entries of the shown folder, shared with fileAdapter and refilled on each load.
     */
    public ArrayList<FileItem> fileList;
    public DirectoryAdapter dirAdapter;
    public FileAdapter fileAdapter;
    public PickerConfig config;
    /**
     * Compared against each file's lowercased extension; null turns extension filtering off.
     */
    public ArrayList<String> extensionFilters;

    public final PickerConfig getConfig() {
        return this.config;
    }

    public final void initDirectoryList() {
        // Orientation 0 is horizontal, so the breadcrumbs run in one scrolling row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 0, false);
        ((RecyclerView) filePickerBinding.dirRecycler).setLayoutManager(layoutManager);
        this.dirAdapter = new DirectoryAdapter(this, this.dirStack, new CallbackDispatcher(this, 0));
        ((RecyclerView) filePickerBinding.dirRecycler).setAdapter(this.dirAdapter);
        this.dirAdapter.notifyDataSetChanged();
    }

    public final void loadDirectory(FileItem fileItem) {
        ((RelativeLayout) filePickerBinding.progressView).setVisibility(View.VISIBLE);
        this.selectedPaths.clear();
        this.fileList.clear();

        // listFiles returns null when the path is not a readable directory. In that case nothing
        // is listed, dirStack is left unchanged and the empty view is shown.
        File[] files = new File(fileItem.path).listFiles();
        if (files != null) {
            for (File file : files) {
                FileItem item = new FileItem();
                item.isDirectory = file.isDirectory();
                item.name = file.getName();
                item.path = file.getAbsolutePath();
                item.lastModified = file.lastModified();
                // Hidden entries pass only when showHidden is set.
                if (this.getConfig().showHidden || !this.getConfig().showHidden && !file.isHidden()) {
                    if (file.isDirectory()) {
                        // childCount is left unset when the subfolder cannot be listed.
                        if (file.listFiles() != null) {
                            item.childCount = file.listFiles().length;
                        }

                        this.fileList.add(item);
                    } else if (!this.getConfig().foldersOnly) {
                        // For example, "Photo.JPG" gives ".JPG", which is lowercased to ".jpg" and
                        // contains a filter of "jpg", so the file is kept.
                        if (this.extensionFilters != null) {
                            // a name without a dot makes substring throw, so such files are skipped
                            try {
                                String fileName = file.getName();
                                String extension = fileName.substring(StringsKt.lastIndexOf(fileName, ".", StringsKt.getLastIndex(fileName), false));
                                int filterCount = this.extensionFilters.size();

                                for (int i = 0; i < filterCount; ++i) {
                                    Locale locale = Locale.getDefault();
                                    String lowerExtension = extension.toLowerCase(locale);
                                    if (StringsKt.contains(lowerExtension, this.extensionFilters.get(i), false)) {
                                        this.fileList.add(item);
                                    }
                                }
                            } catch (Exception e) {
                            }
                        } else {
                            this.fileList.add(item);
                        }
                    }
                }
            }

            // directories before files, then by name ignoring case
            Collections.sort(this.fileList, new Comparator<FileItem>() {
                @Override
                public int compare(FileItem first, FileItem second) {
                    // Trace: a folder against a file gives -1, and two folders or two files
                    // compare their lowercased names. A file against a folder keeps 1, so folders
                    // sort first.
                    int result = 1;
                    if (first != null && first.isDirectory && second != null && second.isDirectory) {
                        Locale locale = Locale.getDefault();
                        String firstName = first.name.toLowerCase(locale);
                        String secondName = second.name.toLowerCase(Locale.getDefault());
                        result = firstName.compareTo(secondName);
                    } else if (first != null && first.isDirectory && second != null && !second.isDirectory) {
                        result = -1;
                    } else if (!(first != null && !first.isDirectory) || !(second != null && second.isDirectory)) {
                        Locale locale = Locale.getDefault();
                        String firstName = first.name.toLowerCase(locale);
                        String secondName = second.name.toLowerCase(Locale.getDefault());
                        result = firstName.compareTo(secondName);
                    }
                    return result;
                }
            });
            // The folder is pushed only after a successful listing; onBackPressed compares the
            // stack size before and after a load to detect failure. The breadcrumb row then
            // scrolls so the newest entry stays in view.
            this.dirStack.add(fileItem);

            ((RecyclerView) filePickerBinding.dirRecycler).scrollToPosition(this.dirStack.size() - 1);

            ((Toolbar) this.filePickerBinding.toolbar).setTitle(fileItem.name);
        }

        // Also reached when the listing failed, since fileList was cleared above.
        if (this.fileList.size() == 0) {
            ((RelativeLayout) filePickerBinding.emptyView).setVisibility(View.VISIBLE);
        } else {
            ((RelativeLayout) filePickerBinding.emptyView).setVisibility(View.GONE);
        }

        ((RelativeLayout) filePickerBinding.progressView).setVisibility(View.GONE);
        this.dirAdapter.notifyDataSetChanged();
        this.fileAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onBackPressed() {
        // The top entry is the folder on screen, and the one below it is popped too because
        // loadDirectory pushes it back. For example, [root, A, B] becomes [root] with depth 1, and
        // loading A makes [root, A]. If A cannot be listed the size stays 1, so A is re-added and
        // the title is set by hand.
        if (this.dirStack.size() > 1) {
            this.dirStack.remove(dirStack.size() - 1);
            FileItem previous = this.dirStack.remove(dirStack.size() - 1);
            int depth = this.dirStack.size();
            this.loadDirectory(previous);
            if (this.dirStack.size() == depth) {
                this.dirStack.add(previous);
                ((Toolbar) this.filePickerBinding.toolbar).setTitle(previous.name);
                this.dirAdapter.notifyDataSetChanged();
            }
        } else {
            // At the first folder, back cancels: result code 0 is the platform's RESULT_CANCELED,
            // and the activity closes without a path.
            Intent intent = new Intent();
            this.getConfig();
            this.setResult(0, intent);
            this.setResult(0, intent);
            this.finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Shared picker settings, read once here. The theme is applied before the layout is
        // inflated so the views pick it up.
        this.config = PickerConfig.Holder.instance;
        this.setTheme(this.getConfig().theme);
        this.filePickerBinding = FilePickerBinding.inflate(this.getLayoutInflater());
        CoordinatorLayout root = (CoordinatorLayout) this.filePickerBinding.root;
        this.setContentView(root);
        this.extensionFilters = this.getConfig().extensions;
        this.setSupportActionBar((Toolbar) this.filePickerBinding.toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);

        File startDir;
        // Without a configured start path, the picker opens at the external storage root.
        if (this.getConfig().initialPath != null) {
            String initialPath = this.getConfig().initialPath;
            startDir = new File(initialPath);
        } else {
            startDir = Environment.getExternalStorageDirectory();
        }

        this.currentDir = startDir;
        // The lists are created before the adapters, which keep these same list objects.
        this.selectedPaths = new ArrayList<>();
        this.dirStack = new ArrayList<>();
        this.fileList = new ArrayList<>();
        // Must run before loadDirectory, which calls dirAdapter.notifyDataSetChanged(); fileAdapter is likewise set
        // up before the first load.
        this.initDirectoryList();
        // Orientation 1 is vertical.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        ((RecyclerView) this.filePickerBinding.fileRecycler).setLayoutManager(layoutManager);

        this.fileAdapter = new FileAdapter(this, this.fileList, new FileClickCallback(this));
        ((RecyclerView) this.filePickerBinding.fileRecycler).setAdapter(this.fileAdapter);
        this.fileAdapter.notifyDataSetChanged();

        if (this.getConfig().showDividers) {
            ((RecyclerView) this.filePickerBinding.fileRecycler).addItemDecoration(new DividerDecoration(this));
        }

        // Builds the start folder's FileItem by hand; a folder that cannot be listed gets a child
        // count of 0.
        String absolutePath = this.currentDir.getAbsolutePath();
        String name = this.currentDir.getName();
        long timeInMillis = this.currentDir.lastModified();
        int childCount = (this.currentDir.listFiles() == null) ? 0 : this.currentDir.listFiles().length;

        this.loadDirectory(new FileItem(absolutePath, name, timeInMillis, childCount));
        FloatingActionButton fab = (FloatingActionButton) this.filePickerBinding.fab;
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Nothing is returned before any folder has loaded successfully.
                if (FilePickerActivity.this.dirStack.isEmpty()) {
                    return;
                }
                Intent intent = new Intent();
                // -1 is the platform's RESULT_OK; the intent carries the folder shown as "result" and
                // as the one entry of "filePaths", the two names the app's screens read.
                String folder = FilePickerActivity.this.dirStack.get(FilePickerActivity.this.dirStack.size() - 1).path;
                intent.putExtra("result", folder);
                intent.putStringArrayListExtra("filePaths", new ArrayList<>(Collections.singletonList(folder)));
                FilePickerActivity.this.setResult(-1, intent);
                FilePickerActivity.this.finish();
            }
        });
        TypedValue typedValue = new TypedValue();
        // A theme value for the button colour wins. A data value of 0 means the attribute gave
        // none, and the unicorn_colorAccent resource is used instead.
        this.getTheme().resolveAttribute(R.attr.unicorn_fabColor, typedValue, true);
        if (typedValue.data != 0) {
            ((FloatingActionButton) this.filePickerBinding.fab).setBackgroundTintList(ColorStateList.valueOf(typedValue.data));
        } else {
            ((FloatingActionButton) this.filePickerBinding.fab)
                    .setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.unicorn_colorAccent)));
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = this.getMenuInflater();
        menuInflater.inflate(R.menu.unicorn_menu_file_picker, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        if (searchView != null) {
            // 6 is EditorInfo.IME_ACTION_DONE, so the keyboard shows a done key.
            searchView.setImeOptions(6);
        }

        if (searchView != null) {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public final boolean onQueryTextChange(String newText) {
                    // Each keystroke re-filters the file list through the adapter's Filter.
                    // Returning false leaves the SearchView's own handling in place.
                    FileAdapter adapter = FilePickerActivity.this.fileAdapter;

                    if (adapter != null) {
                        Filter filter = adapter.filter;
                        if (filter != null) {
                            filter.filter(newText);
                        }
                    }

                    return false;
                }

                // Submitting adds nothing, since the list already filters as the user types.
                @Override
                public final boolean onQueryTextSubmit(String query) {
                    return false;
                }
            });
        }

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts like back, going up one folder or cancelling at the first one.
        // Every item is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }

        return true;
    }
}
