/*
 * Lists the locally archived call-log files with checkboxes and lets the user delete the checked
 * files or send them to the backup service for a Drive upload. onViewCreated binds the views,
 * wires the adapter and listeners and creates a FileDeleteViewModel. onResume, which runs after
 * it, starts a repository load job and observes the repository's file LiveData. The adapter's
 * selected list is the shared selection state: updateButtons reads its size to label and enable
 * the two buttons, and resetSelection empties it. The host activity, when it implements
 * CallLogsViewModel, is held in callback between attach and detach, and startDriveUpload asks it
 * whether to upload or to refresh instead.
 */
package com.zenvevia.restore.ui.calllogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.CheckableFileListAdapter;
import backup.restore.contacts.sms.R;
import app.calllogs.callbacks.ArchivedCallLogsCheckListener;
import app.calllogs.callbacks.CallLogsViewModel;
import callbacks.ListClickHandler;
import kotlin.coroutines.EmptyCoroutineContext;
import databinding.ArchivedCallLogsBinding;
import app.listeners.ViewActionListener;
import app.listeners.ViewClickListener;
import app.backup.repo.CallLogFilesLoadJob;
import app.backup.repo.CallLogRepo;
import permission.ui.ScreenCallback;
import app.viewmodel.FileDeleteViewModel;

import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.model.BackupNode;
import com.zenvevia.restore.model.BackupType;
import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.services2.BackupServiceBase;
import com.zenvevia.restore.ui.base.BaseFragment;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.UninitializedPropertyAccessException;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ArchivedCallLogsFragment extends BaseFragment {
    public CheckableFileListAdapter adapter;
    /**
     * Host activity as a CallLogsViewModel, or null when the host does not implement it or after
     * onDetach; every use checks for null first.
     */
    public CallLogsViewModel callback;

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it is a separate instance from
     * the one CallLogsActivity creates; null until onViewCreated.
     */
    public FileDeleteViewModel mViewModel;
    public ArchivedCallLogsBinding binder;
    public ArrayList<FileInfo> selectedFiles;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onAttach(Activity activity) {

        super.onAttach(activity);
        // Both onAttach overloads apply the same instanceof test, so callback ends up the same
        // whichever of them the framework runs.
        this.callback = activity instanceof CallLogsViewModel ? (CallLogsViewModel) activity : null;

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.callback = context instanceof CallLogsViewModel ? (CallLogsViewModel) context : null;

    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // After this, callback is null, and startDriveUpload then takes its upload branch rather
        // than refresh.
        this.callback = null;

    }

    @Override
    public final void onResume() {
        super.onResume();

        // Loading is skipped while the view model has not been created.
        FileDeleteViewModel mViewModel = this.mViewModel;
        if (mViewModel != null) {
            CallLogRepo repository = mViewModel.repository;
            // The repository serves as the coroutine scope; launch returns at once, and the loaded
            // files arrive later through callLogFiles, not through this call.
            BuildersKt.launch(repository, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallLogFilesLoadJob(repository, null));
            LiveData files = repository.callLogFiles;
            if (files != null) {
                // Removing this fragment's observers first keeps a single ScreenCallback across
                // repeated resumes; observe alone would add another observer on every resume and
                // handle each update several times.
                files.removeObservers(this);
                files.observe(this, new ScreenCallback(this, 4));
            }
        }
    }

    /**
     * Null counts as empty: a null or zero-length list shows the empty layout, and one or more
     * files hide it.
     */
    public final void updateEmptyView(List<? extends FileInfo> fileList) {
        if (fileList != null && !fileList.isEmpty()) {
            View emptyLayout = this.getBinder().emptyLayout;
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.GONE);
            }
        } else {
            View emptyLayout = this.getBinder().emptyLayout;
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Clears the selection in order: empties the adapter's selected list, unchecks the binding's
     * checkbox, relabels the buttons from the now empty list, then redraws every row so none still
     * shows a tick.
     */
    public final void resetSelection() {
        CheckableFileListAdapter listAdapter = this.adapter;
        if (listAdapter != null) {
            ArrayList<FileInfo> selected = listAdapter.selected;
            if (selected != null) {
                selected.clear();
            }
        }
        // The platform reports only changes, so this fires ArchivedCallLogsCheckListener only if
        // the box was checked.
        this.getBinder().checkBox.setChecked(false);
        this.updateButtons();
        RecyclerView.Adapter<?> recyclerAdapter = this.adapter;
        if (recyclerAdapter != null) {
            // A full refresh is used because the cleared selection may have covered any row.
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Derives both button labels from the selection size; a null adapter or a null list gives a
     * null count, which is handled like zero.
     */
    public final void updateButtons() {
        CheckableFileListAdapter listAdapter = this.adapter;
        ArrayList<FileInfo> selected;
        Integer count;
        if (listAdapter != null && (selected = listAdapter.selected) != null) {
            count = selected.size();
        } else {
            count = null;
        }
        if (count != null && count.intValue() != 0) {
            TextView deleteButton = this.getBinder().deleteButton;
            String format = getString(R.string._delete);
            // The count fills the string resource's format argument, so with 3 files selected the
            // delete and upload labels both carry the number 3.
            String text = String.format(format, Arrays.copyOf(new Object[]{count}, 1));
            deleteButton.setText(text);

            TextView uploadButton = this.getBinder().uploadButton;
            format = getString(R.string._upload_to_gdrive);
            text = String.format(format, Arrays.copyOf(new Object[]{count}, 1));
            uploadButton.setText(text);

            deleteButton = this.getBinder().deleteButton;
            deleteButton.setEnabled(true);

            uploadButton = this.getBinder().uploadButton;
            uploadButton.setEnabled(true);

        } else {
            // With nothing selected both buttons revert to their plain labels and are disabled, so
            // neither action can start on an empty selection.
            this.getBinder().uploadButton.setText(this.getString(R.string.upload_to_gdrive));
            this.getBinder().deleteButton.setText(this.getString(R.string.delete));
            this.getBinder().uploadButton.setEnabled(false);

            this.getBinder().deleteButton.setEnabled(false);
        }

    }

    /**
     * Refreshes instead of uploading only when callback exists and hasSelection() is false;
     * refresh() in CallLogsActivity starts sign-in. In every other case, including a null
     * callback, the given files go to the service.
     */
    public final void startDriveUpload(List<? extends FileInfo> fileList) {
        CallLogsViewModel listener = this.callback;
        if (listener != null && !listener.hasSelection()) {
            listener = this.callback;
            if (listener != null) {
                listener.refresh();
            }
        } else {
            // host may be null when the fragment is detached; then nothing is sent and the
            // selection is kept.
            Context context = this.host;
            if (context != null) {
                // The files travel inside a BackupNode of type UPLOAD_BACKUP with the DRIVE
                // action, under the intent extra key BACKUP_NODE.
                BackupNode backupNode = new BackupNode(BackupType.UPLOAD_BACKUP, BackupActionType.DRIVE, fileList);
                context.startService((new Intent(context.getApplicationContext(), BackupServiceBase.class)).putExtra("BACKUP_NODE", backupNode));
                // Clearing after the service starts disables both buttons again until new files
                // are checked.
                this.resetSelection();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each lookup records its id first, so a failure reports the missing view.
        int id = R.id.btnDelete;
        MaterialButton deleteButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnDelete);
        if (deleteButton != null) {
            id = R.id.btnUpload;
            MaterialButton uploadButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnUpload);
            if (uploadButton != null) {
                id = R.id.checkBox;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.checkBox);
                if (checkBox != null) {
                    id = R.id.llEmpty;
                    LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llEmpty);
                    if (emptyLayout != null) {
                        id = R.id.rc;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rc);
                        if (recyclerView != null) {
                            LinearLayout root = (LinearLayout) view;
                            // Only these five views are bound; the LinearLayout cast on the root
                            // throws ClassCastException if the layout root is another type.
                            this.binder = new ArchivedCallLogsBinding(deleteButton, uploadButton, checkBox, emptyLayout, recyclerView);
                            // The adapter has to exist before setAdapter and before the click
                            // handler is attached to it below.
                            this.adapter = new CheckableFileListAdapter(host);
                            LinearLayoutManager on = new LinearLayoutManager(requireContext());
                            RecyclerView list = this.getBinder().recyclerView;
                            if (list != null) {
                                list.setLayoutManager(on);
                            }

                            list = this.getBinder().recyclerView;
                            if (list != null) {
                                // A fixed size lets RecyclerView skip relayout of itself when only
                                // item contents change.
                                list.setHasFixedSize(true);
                            }

                            list = this.getBinder().recyclerView;
                            if (list != null) {
                                list.requestDisallowInterceptTouchEvent(true);
                            }

                            list = this.getBinder().recyclerView;
                            if (list != null) {
                                list.setAdapter(this.adapter);
                            }

                            CheckableFileListAdapter listAdapter = this.adapter;
                            if (listAdapter != null) {
                                listAdapter.listener = new ListClickHandler(this);
                            }

                            // Created here so that onResume, which runs after view creation, finds
                            // it set and can start loading.
                            this.mViewModel = new ViewModelProvider(this).get(FileDeleteViewModel.class);
                            this.getBinder().checkBox.setOnCheckedChangeListener(new ArchivedCallLogsCheckListener(this));
                            this.getBinder().deleteButton.setOnClickListener(new ViewActionListener(this, 8));
                            this.getBinder().uploadButton.setOnClickListener(new ViewClickListener(this, 7));
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null when called before
     * onViewCreated builds the binding, so updateButtons, resetSelection and updateEmptyView must
     * only run after view creation.
     */
    public final ArchivedCallLogsBinding getBinder() {
        ArchivedCallLogsBinding binding = this.binder;
        if (binding == null) {
            throw new UninitializedPropertyAccessException("lateinit property binder has not been initialized");
        } else {
            return binding;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to container; the fragment framework adds the view, and
        // onViewCreated then looks up its children.
        return inflater.inflate(R.layout.fragment_archived_call_logs, container, false);
    }
}
