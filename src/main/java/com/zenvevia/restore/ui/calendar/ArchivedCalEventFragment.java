/*
 * Lists archived calendar-event backup files with check boxes and lets the user delete the checked
 * files or upload them to Google Drive. onViewCreated binds the views, builds the
 * CheckableFileListAdapter and gets the FileTaskViewModel. onResume then starts a
 * GetCalEventFilesTask coroutine on the view model's repository and observes that repository's
 * file-list LiveData. The adapter's selected collection holds the selection: updateActionButtons
 * reads its size for the button labels and resetSelection clears it. Between onAttach and
 * onDetach, the host activity is kept as listener if it implements ArchivedCalEventViewModel.
 */
package com.zenvevia.restore.ui.calendar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.backupui.BackupBaseActivity;

import app.adapter.CheckableFileListAdapter;

import backup.restore.contacts.sms.R;

import app.calendar.callbacks.ArchivedCalEventActions;
import app.calendar.callbacks.ArchivedCalEventViewModel;
import app.calendar.callbacks.ArchivedFragmentCheckListener;

import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.model.BackupNode;
import com.zenvevia.restore.model.BackupType;
import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.services2.BackupServiceBase;
import com.zenvevia.restore.ui.base.BaseFragment;
import com.google.android.material.button.MaterialButton;

import app.core.ActionClickListener;

import kotlin.coroutines.EmptyCoroutineContext;

import databinding.ArchivedCalEventBinding;

import app.listeners.BackupClickListener;
import app.listeners.ObserverDispatcher;

import app.backup.repo.CalendarEventsRepo;
import app.backup.repo.GetCalEventFilesTask;

import app.viewmodel.FileTaskViewModel;

import app.util.CoroutineUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ArchivedCalEventFragment extends BaseFragment {
    public static final int DEFAULT_STATE = 0;
    public FileTaskViewModel viewModel;
    public ArchivedCalEventBinding binder;
    public ArrayList<FileInfo> selectedFiles;
    public CheckableFileListAdapter adapter;
    public ArchivedCalEventViewModel listener;

    /**
     * A null or empty list shows the llEmpty placeholder; any other list hides it.
     */
    public final void updateEmptyState(List<? extends FileInfo> fileInfoList) {
        boolean show = fileInfoList == null || fileInfoList.isEmpty();
        View noDataView = getBinding().llEmpty;
        if (noDataView != null) {
            noDataView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Clears the checked rows and unchecks the header check box. If that box was checked,
     * unchecking it also fires its change listener. The buttons are then set back to their
     * disabled labels, and every row is redrawn so no check marks remain.
     */
    public final void resetSelection() {
        if (adapter != null && adapter.selected != null) {
            adapter.selected.clear();
        }
        getBinding().checkBox.setChecked(false);
        updateActionButtons();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void updateActionButtons() {
        // Null when there is no adapter or no selection collection, and treated the same as zero
        // selected.
        Integer selectedCount = (adapter != null && adapter.selected != null) ? adapter.selected.size() : null;

        if (selectedCount == null || selectedCount == 0) {
            getBinding().btnUpload.setText(getString(R.string.upload_to_gdrive));
            getBinding().btnDelete.setText(getString(R.string.delete));
            getBinding().btnUpload.setEnabled(false);
            getBinding().btnDelete.setEnabled(false);
        } else {
            // The selected count is the only format argument of both strings, so the labels show
            // how many files an action will affect.
            String formatDelete = getString(R.string._delete);
            String resultDelete = String.format(formatDelete, selectedCount);
            getBinding().btnDelete.setText(resultDelete);

            String formatUpload = getString(R.string._upload_to_gdrive);
            String resultUpload = String.format(formatUpload, selectedCount);
            getBinding().btnUpload.setText(resultUpload);

            getBinding().btnDelete.setEnabled(true);
            getBinding().btnUpload.setEnabled(true);
        }
    }

    /**
     * If the host reports no selection, this calls its refresh and uploads nothing. If there is no
     * host listener, the check is skipped and the upload goes ahead. The files are wrapped in a
     * BackupNode of type UPLOAD_BACKUP with action DRIVE and sent to BackupServiceBase under the
     * "BACKUP_NODE" extra. The selection is then reset. With no host activity, nothing happens.
     */
    public final void startUpload(List<? extends FileInfo> files) {
        if (listener != null && !listener.hasSelection()) {
            listener.refresh();
            return;
        }

        if (this.host != null) {
            BackupNode bn = new BackupNode(
                    BackupType.UPLOAD_BACKUP, BackupActionType.DRIVE, files);
            this.host.startService(new Intent(this.host.getApplicationContext(), BackupServiceBase.class)
                    .putExtra("BACKUP_NODE", bn));
            resetSelection();
        }
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Both onAttach overloads set listener the same way; it is null when the activity does not
        // implement ArchivedCalEventViewModel.
        listener = activity instanceof ArchivedCalEventViewModel ? (ArchivedCalEventViewModel) activity : null;
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = context instanceof ArchivedCalEventViewModel ? (ArchivedCalEventViewModel) context : null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared on detach so that the fragment keeps no reference to a departed activity.
        listener = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_archived_cal_event, container, false);
    }

    public final ArchivedCalEventBinding getBinding() {
        return binder;
    }

    @Override
    public final void onResume() {
        // The file list is reloaded on every resume. viewModel is null until onViewCreated has
        // run, and requireNonNull throws if the view model has no repository.
        super.onResume();
        if (viewModel != null) {
            CalendarEventsRepo repo = viewModel.repository;
            Objects.requireNonNull(repo);
            BuildersKt.launch(repo, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetCalEventFilesTask(repo, null));

            LiveData liveData = repo.fileListLiveData;
            if (liveData != null) {
                // Observers are removed first so that repeated resumes do not stack one
                // ObserverDispatcher per resume. The observer is tied to the fragment's lifecycle,
                // not the view's.
                liveData.removeObservers(this);
                liveData.observe(this, new ObserverDispatcher(this, 3));
            }
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bind the layout's views; the id of the first missing view is reported
        int id = R.id.btnDelete;
        MaterialButton btnDelete = (MaterialButton) CoroutineUtils.findViewByIdRecursive(view, R.id.btnDelete);
        if (btnDelete != null) {
            id = R.id.btnUpload;
            MaterialButton btnUpload = (MaterialButton) CoroutineUtils.findViewByIdRecursive(view, R.id.btnUpload);
            if (btnUpload != null) {
                id = R.id.checkBox;
                CheckBox checkBox = (CheckBox) CoroutineUtils.findViewByIdRecursive(view, R.id.checkBox);
                if (checkBox != null) {
                    id = R.id.llEmpty;
                    LinearLayout llEmpty = (LinearLayout) CoroutineUtils.findViewByIdRecursive(view, R.id.llEmpty);
                    if (llEmpty != null) {
                        id = R.id.rc;
                        RecyclerView rc = (RecyclerView) CoroutineUtils.findViewByIdRecursive(view, R.id.rc);
                        if (rc != null) {
                            // The root view is cast to LinearLayout, so the layout's root has to
                            // be one or the cast throws.
                            LinearLayout rootLayout = (LinearLayout) view;
                            binder = new ArchivedCalEventBinding(btnDelete, btnUpload, checkBox, llEmpty, rc);

                            BackupBaseActivity activity = this.host;
                            // The adapter needs the host activity; this throws if the fragment has
                            // no host when its view is created.
                            Objects.requireNonNull(activity);
                            adapter = new CheckableFileListAdapter(activity);

                            LinearLayoutManager manager = new LinearLayoutManager(getContext());
                            RecyclerView recyclerView = getBinding().rc;
                            if (recyclerView != null) {
                                recyclerView.setLayoutManager(manager);
                                recyclerView.setHasFixedSize(true);
                                recyclerView.requestDisallowInterceptTouchEvent(true);
                                recyclerView.setAdapter(adapter);
                            }

                            if (adapter != null) {
                                // Row callbacks from the adapter reach this fragment through an
                                // ArchivedCalEventActions that wraps it.
                                adapter.listener = new ArchivedCalEventActions(this);
                            }

                            // The view model is scoped to this fragment, so onResume reuses the
                            // same one while the fragment lives.
                            viewModel = new ViewModelProvider(this).get(FileTaskViewModel.class);

                            getBinding().checkBox.setOnCheckedChangeListener(new ArchivedFragmentCheckListener(this, 0));
                            getBinding().btnDelete.setOnClickListener(new BackupClickListener(this, 5));
                            getBinding().btnUpload.setOnClickListener(new ActionClickListener(this, 7));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
