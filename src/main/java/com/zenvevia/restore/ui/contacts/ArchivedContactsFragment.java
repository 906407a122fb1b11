/*
 * Lists archived contact backup files with checkboxes, lets the user select some, and can send the
 * selection to a background service as a Drive upload. onViewCreated looks up each view, builds
 * the binding and adapter, and wires the checkbox plus the delete and upload buttons. onResume
 * starts a repository load and observes the resulting LiveData. The selection is the adapter's
 * selected list: updateButtons reads it to label and enable the buttons, and clearSelection
 * empties it. The host is kept as listener only while attached and only if it implements
 * BackupViewModel.
 */
package com.zenvevia.restore.ui.contacts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.backupui.BackupBaseActivity;
import app.adapter.CheckableFileListAdapter;
import app.calendar.callbacks.ArchivedFragmentCheckListener;
import app.core.ActionClickListener;
import app.contacts.ArchivedContactsListener;
import app.contacts.BackupViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import app.listeners.ObserverDispatcher;
import app.listeners.BackupClickListener;
import app.backup.repo.ContactsRepo;
import app.backup.repo.GetContactFilesTask;
import app.viewmodel.FileCopyViewModel;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.model.BackupNode;
import com.zenvevia.restore.model.BackupType;
import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.services2.BackupServiceBase;
import com.zenvevia.restore.ui.base.BaseFragment;
import com.google.android.material.button.MaterialButton;

import kotlin.UninitializedPropertyAccessException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import databinding.ArchivedContactsBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ArchivedContactsFragment extends BaseFragment {
    public static final int INITIAL_STATE;
    /**
     * Set in onViewCreated and scoped to this fragment. onResume skips loading while it is still
     * null.
     */
    public FileCopyViewModel viewModel;
    public ArchivedContactsBinding binder;
    public ArrayList<FileInfo> selectedFiles;
    public CheckableFileListAdapter adapter;
    /**
     * The attached activity when it implements BackupViewModel, otherwise null. It is cleared in
     * onDetach, so every use is null-checked.
     */
    public BackupViewModel listener;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Returns the binding built in onViewCreated. It throws if called before that.
     */
    public final ArchivedContactsBinding getBinding() {
        ArchivedContactsBinding binder = this.binder;
        if (binder == null) {
            throw new UninitializedPropertyAccessException("lateinit property binder has not been initialized");
        }
        return binder;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement BackupViewModel leaves listener null. uploadToDrive then
        // skips the refresh branch and goes straight to the upload.
        this.listener = context instanceof BackupViewModel ? (BackupViewModel) context : null;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The Activity overload sets listener the same way as the Context overload.
        this.listener = activity instanceof BackupViewModel ? (BackupViewModel) activity : null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Releases the activity once it is detached.
        this.listener = null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_archived_contacts, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Binds the layout's views, failing with the missing view's resource name
        int id = R.id.btnDelete;
        MaterialButton btnDelete = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnDelete);
        if (btnDelete != null) {
            id = R.id.btnUpload;
            MaterialButton btnUpload = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnUpload);
            if (btnUpload != null) {
                id = R.id.checkBox;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.checkBox);
                if (checkBox != null) {
                    id = R.id.llEmpty;
                    LinearLayout llEmpty = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llEmpty);
                    if (llEmpty != null) {
                        id = R.id.rc;
                        RecyclerView rc = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rc);
                        if (rc != null) {
                            // The inflated root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            LinearLayout root = (LinearLayout) view;
                            this.binder = new ArchivedContactsBinding(root, btnDelete, btnUpload, checkBox, llEmpty, rc);
                            BackupBaseActivity activity = this.host;
                            // Throws here if BaseFragment has not set host, before the adapter is
                            // created.
                            Objects.requireNonNull(activity);
                            this.adapter = new CheckableFileListAdapter(activity);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
                            RecyclerView recyclerView = (RecyclerView) getBinding().recyclerView;
                            // Without a list view, layout and adapter setup is skipped, though the
                            // adapter and its listener still exist.
                            if (recyclerView != null) {
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setHasFixedSize(true);
                                recyclerView.requestDisallowInterceptTouchEvent(true);
                                recyclerView.setAdapter(this.adapter);
                            }
                            CheckableFileListAdapter checkableFileListAdapter2 = this.adapter;
                            if (checkableFileListAdapter2 != null) {
                                checkableFileListAdapter2.listener = new ArchivedContactsListener(this);
                            }
                            // ViewModelProvider returns the same FileCopyViewModel for this
                            // fragment across configuration changes. onResume reads its
                            // repository.
                            this.viewModel = new ViewModelProvider(this).get(FileCopyViewModel.class);
                            ((CheckBox) getBinding().checkBox).setOnCheckedChangeListener(
                                    new ArchivedFragmentCheckListener(this, 1));
                            ((MaterialButton) getBinding().deleteButton).setOnClickListener(
                                    new BackupClickListener(this, 8));
                            ((MaterialButton) getBinding().uploadButton).setOnClickListener(
                                    new ActionClickListener(this, 9));
                            // Returning here skips the exception. The lines below are reached only
                            // when some lookup returned null.
                            return;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * A null or empty list shows the empty view. Any non-empty list hides it, so a list of three
     * files sets it to GONE.
     */
    public final void updateEmptyView(final List<? extends FileInfo> fileList) {
        if (fileList == null || fileList.isEmpty()) {
            LinearLayout emptyView = (LinearLayout) getBinding().emptyView;
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            LinearLayout emptyView = (LinearLayout) getBinding().emptyView;
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Empties the adapter's selected list in place, so the adapter sees the cleared state without
     * being given a new list.
     */
    public final void clearSelection() {
        ArrayList<FileInfo> selected;
        CheckableFileListAdapter checkableFileListAdapter = this.adapter;
        if (checkableFileListAdapter != null && (selected = checkableFileListAdapter.selected) != null) {
            selected.clear();
        }
        ((CheckBox) getBinding().checkBox).setChecked(false);
        // Runs after the list is cleared, so updateButtons counts zero and disables both buttons.
        updateButtons();
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            // Redraws every row so that no checkbox still shows as ticked after the clear.
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Relabels and enables the delete and upload buttons from the number of selected files in the
     * adapter. The count is left null when the adapter or its list is missing.
     */
    public final void updateButtons() {
        ArrayList<FileInfo> selected;
        CheckableFileListAdapter checkableFileListAdapter = this.adapter;
        Integer size = null;
        if (!(checkableFileListAdapter == null || (selected = checkableFileListAdapter.selected) == null)) {
            size = Integer.valueOf(selected.size());
        }
        // A null count and a count of zero are handled alike: plain labels and both buttons
        // disabled.
        if (size == null || size.intValue() == 0) {
            ((MaterialButton) getBinding().uploadButton).setText(getString(R.string.upload_to_gdrive));
            ((MaterialButton) getBinding().deleteButton).setText(getString(R.string.delete));
            ((MaterialButton) getBinding().uploadButton).setEnabled(false);
            ((MaterialButton) getBinding().deleteButton).setEnabled(false);
            return;
        }
        MaterialButton materialButton = (MaterialButton) getBinding().deleteButton;
        String string = getString(R.string._delete);
        // The count is formatted into the localized template. With 3 selected, this formats
        // R.string._delete with the single argument 3. The upload label below is built the same
        // way.
        String str = String.format(string, Arrays.copyOf(new Object[]{size}, 1));

        materialButton.setText(str);
        MaterialButton materialButton2 = (MaterialButton) getBinding().uploadButton;
        String string2 = getString(R.string._upload_to_gdrive);
        String str2 = String.format(string2, Arrays.copyOf(new Object[]{size}, 1));

        materialButton2.setText(str2);
        ((MaterialButton) getBinding().deleteButton).setEnabled(true);
        ((MaterialButton) getBinding().uploadButton).setEnabled(true);
    }

    /**
     * Starts a background Drive upload for the given files, unless the host reports no selection.
     */
    public final void uploadToDrive(final List<? extends FileInfo> selected) {
        BackupViewModel backupViewModel = this.listener;
        // If the host exists and hasSelection is false, no upload is started; refresh is called
        // instead and the current selection is kept.
        if (backupViewModel != null && !backupViewModel.hasSelection()) {
            BackupViewModel listener = this.listener;
            if (listener != null) {
                listener.refresh();
            }
            return;
        }
        // With no host, nothing is started and the selection is left untouched.
        Context context = this.host;
        if (context != null) {
            BackupNode backupNode = new BackupNode(BackupType.UPLOAD_BACKUP, BackupActionType.DRIVE, selected);
            // The application context starts BackupServiceBase. The BackupNode travels as the
            // BACKUP_NODE extra, so it must be a type that putExtra accepts.
            context.startService(new Intent(context.getApplicationContext(), BackupServiceBase.class)
                    .putExtra("BACKUP_NODE", backupNode));
            // The selection is cleared only after the service start has been requested.
            clearSelection();
        }
    }

    /**
     * Reloads the archived file list every time the fragment resumes, provided onViewCreated has
     * already created the view model.
     */
    @Override
    public final void onResume() {
        super.onResume();
        FileCopyViewModel fileCopyViewModel = this.viewModel;
        if (fileCopyViewModel != null) {
            ContactsRepo contactsRepo = fileCopyViewModel.repository;
            // Uses the repository as the coroutine scope and starts GetContactFilesTask with the
            // default start mode, so the load is scheduled right away.
            BuildersKt.launch(contactsRepo, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetContactFilesTask(contactsRepo, null));
            LiveData archivedFiles = contactsRepo.fileListLiveData;
            if (archivedFiles != null) {
                // Removes observers owned by this fragment before adding a new one, so repeated
                // resumes leave a single observer. The fragment, not the view, is the lifecycle
                // owner here.
                archivedFiles.removeObservers(this);
                archivedFiles.observe(this, new ObserverDispatcher(this, 5));
            }
        }
    }
}
