/*
 * Fragment listing locally archived SMS backup files in a checkable list, with delete and
 * upload-to-Drive buttons that act on the checked files. onViewCreated builds the binding, the
 * adapter and a ZipViewModel. onResume then launches a coroutine on the view model's SmsRepo to
 * reload files and observes its file list LiveData, so it needs onViewCreated to have run first.
 * The adapter's selected list is the shared selection state: updateButtons reads its size,
 * resetSelection clears it, and startUpload sends files to BackupServiceBase. When the host
 * activity is an SmsViewModel, it decides whether an upload goes ahead.
 */
package com.zenvevia.restore.ui.sms;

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

import app.adapter.CheckableFileListAdapter;

import backup.restore.contacts.sms.R;

import app.backupui.BackupBaseActivity;

import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.model.BackupNode;
import com.zenvevia.restore.model.BackupType;
import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.services2.BackupServiceBase;
import com.zenvevia.restore.ui.base.BaseFragment;
import com.google.android.material.button.MaterialButton;

import kotlin.coroutines.EmptyCoroutineContext;

import databinding.ArchivedSmsBinding;

import kotlin.jvm.internal.Intrinsics;

import app.backup.handlers.ResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import listeners.ActionClickListener;
import app.listeners.CheckedChangeListener;
import app.listeners.ViewActionListener;

import app.backup.repo.SmsFilesLoader;
import app.backup.repo.SmsRepo;

import app.ui.sms.ArchivedSmsItemActions;
import app.ui.sms.SmsViewModel;

import app.viewmodel.ZipViewModel;

import app.util.CoroutineUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ArchivedSmsFragment extends BaseFragment {

    /**
     * Created in onViewCreated; its selected list holds the checked files.
     */
    public CheckableFileListAdapter adapter;
    /**
     * Obtained from a ViewModelProvider scoped to this fragment, so it outlives configuration
     * changes; null until onViewCreated.
     */
    public ZipViewModel viewModel;
    public ArchivedSmsBinding binder;
    public ArrayList<FileInfo> selectedFiles;
    /**
     * Host activity cast to SmsViewModel between onAttach and onDetach; null otherwise.
     */
    public SmsViewModel listener;
    public static final int DEFAULT_ID = 0;

    /**
     * A null list counts as empty and shows the empty-state layout; any non-empty list hides it.
     * The list itself is not changed.
     */
    public final void updateEmptyView(List<? extends FileInfo> files) {
        boolean isEmpty = files == null || files.isEmpty();
        if (isEmpty) {
            View emptyView = this.getBinder().llEmpty;
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            View emptyView = this.getBinder().llEmpty;
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Order matters: the selection is cleared first so updateButtons falls back to the plain,
     * disabled labels, and notifyDataSetChanged comes last so every row redraws unchecked.
     */
    public final void resetSelection() {
        CheckableFileListAdapter adapter = this.adapter;
        if (adapter != null) {
            ArrayList<FileInfo> selected = adapter.selected;
            if (selected != null) {
                selected.clear();
            }
        }

        this.getBinder().checkBox.setChecked(false);
        this.updateButtons();
        RecyclerView.Adapter recyclerAdapter = this.adapter;
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }

    }

    /**
     * count stays null when there is no adapter or no selection list, and null is handled like
     * zero.
     */
    public final void updateButtons() {
        CheckableFileListAdapter adapter = this.adapter;
        ArrayList<FileInfo> selected;
        Integer count;
        if (adapter != null && (selected = adapter.selected) != null) {
            count = selected.size();
        } else {
            count = null;
        }

        // For example, three checked files format both strings with 3 as their only argument and
        // enable both buttons; zero restores the plain labels and disables both.
        if (count != null && count.intValue() != 0) {
            TextView deleteButton = this.getBinder().btnDelete;
            String deleteFormat = getString(R.string._delete);
            Intrinsics.checkNotNullExpressionValue(deleteFormat, "getString(R.string._delete)");
            String deleteText = String.format(deleteFormat, Arrays.copyOf(new Object[]{count}, 1));
            Intrinsics.checkNotNullExpressionValue(deleteText, "format(format, *args)");
            deleteButton.setText(deleteText);
            TextView uploadButton = this.getBinder().btnUpload;
            String uploadFormat = getString(R.string._upload_to_gdrive);
            Intrinsics.checkNotNullExpressionValue(uploadFormat, "getString(R.string._upload_to_gdrive)");
            String uploadText = String.format(uploadFormat, Arrays.copyOf(new Object[]{count}, 1));
            Intrinsics.checkNotNullExpressionValue(uploadText, "format(format, *args)");
            uploadButton.setText(uploadText);
            this.getBinder().btnDelete.setEnabled(true);
            this.getBinder().btnUpload.setEnabled(true);
        } else {
            this.getBinder().btnUpload.setText(getString(R.string.upload_to_gdrive));
            this.getBinder().btnDelete.setText(getString(R.string.delete));
            this.getBinder().btnUpload.setEnabled(false);
            this.getBinder().btnDelete.setEnabled(false);
        }

    }


    /**
     * When the host reports no selection, the upload is skipped and the host is asked to refresh
     * instead. With no SmsViewModel host, the upload goes ahead.
     */
    public final void startUpload(List<? extends FileInfo> files) {
        SmsViewModel listener = this.listener;
        if (listener != null && !listener.hasSelection()) {
            SmsViewModel current = this.listener;
            if (current != null) {
                current.refresh();
            }
            return;
        }

        // host is BaseFragment's activity reference; if it is null, no service starts and the
        // selection is kept.
        Context context = this.host;
        if (context != null) {
            // The files travel inside a BackupNode, tagged as an upload backup to Drive, under the
            // BACKUP_NODE extra; the selection is reset only after startService returns.
            BackupNode node = new BackupNode(BackupType.UPLOAD_BACKUP, BackupActionType.DRIVE, files);
            context.startService(new Intent(context.getApplicationContext(), BackupServiceBase.class)
                    .putExtra("BACKUP_NODE", node));
            this.resetSelection();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.listener = activity instanceof SmsViewModel ? (SmsViewModel) activity : null;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.listener = context instanceof SmsViewModel ? (SmsViewModel) context : null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    /**
     * viewModel is null until onViewCreated; in that case nothing is reloaded or observed.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ZipViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Reload the archived files and observe the result
            SmsRepo repository = viewModel.repository;
            Objects.requireNonNull(repository);
            // Objects.requireNonNull throws if the repository is missing. The loader runs in the
            // repository's coroutine scope, and its result arrives through fileListLiveData rather
            // than a return value.
            BuildersKt.launch(repository, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SmsFilesLoader(repository, null));
            LiveData files = repository.fileListLiveData;
            if (files != null) {
                // onResume runs on every return to the screen, so earlier observers are removed
                // first; otherwise each resume would add another callback for the same updates.
                files.removeObservers(this.getViewLifecycleOwner());
                files.observe(this.getViewLifecycleOwner(), new ResultCallback(this, 7));
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Same nested lookup as the other fragments: viewId tracks the last ID tried, so the
        // exception below names the missing view.
        int viewId = R.id.btnDelete;
        MaterialButton btnDelete = (MaterialButton) CoroutineUtils.findViewByIdRecursive(view, viewId);
        if (btnDelete != null) {
            viewId = R.id.btnUpload;
            MaterialButton btnUpload = (MaterialButton) CoroutineUtils.findViewByIdRecursive(view, viewId);
            if (btnUpload != null) {
                viewId = R.id.checkBox;
                CheckBox checkBox = (CheckBox) CoroutineUtils.findViewByIdRecursive(view, viewId);
                if (checkBox != null) {
                    viewId = R.id.llEmpty;
                    LinearLayout llEmpty = (LinearLayout) CoroutineUtils.findViewByIdRecursive(view, viewId);
                    if (llEmpty != null) {
                        viewId = R.id.rc;
                        RecyclerView rc = (RecyclerView) CoroutineUtils.findViewByIdRecursive(view, viewId);
                        if (rc != null) {
                            LinearLayout root = (LinearLayout) view;
                            this.binder = new ArchivedSmsBinding(btnDelete, btnUpload, checkBox, llEmpty, rc);
                            BackupBaseActivity host = this.host;
                            // checkNotNull throws if the fragment has no host activity at this
                            // point.
                            Intrinsics.checkNotNull(host);
                            this.adapter = new CheckableFileListAdapter(host);
                            this.getContext();
                            LinearLayoutManager layoutManager = new LinearLayoutManager(host);
                            // rc is read again from the binding for each call. setHasFixedSize
                            // declares that content changes do not resize the RecyclerView, and
                            // the adapter is attached last.
                            RecyclerView recyclerView = this.getBinder().rc;
                            if (recyclerView != null) {
                                recyclerView.setLayoutManager(layoutManager);
                            }

                            recyclerView = this.getBinder().rc;
                            if (recyclerView != null) {
                                recyclerView.setHasFixedSize(true);
                            }

                            recyclerView = this.getBinder().rc;
                            if (recyclerView != null) {
                                recyclerView.requestDisallowInterceptTouchEvent(true);
                            }

                            recyclerView = this.getBinder().rc;
                            if (recyclerView != null) {
                                recyclerView.setAdapter(this.adapter);
                            }

                            CheckableFileListAdapter adapter = this.adapter;
                            if (adapter != null) {
                                // Row actions go to ArchivedSmsItemActions, which is given this
                                // fragment.
                                adapter.listener = new ArchivedSmsItemActions(this);
                            }

                            // The only place the view model is created, which is why onResume
                            // checks it for null.
                            this.viewModel = new ViewModelProvider(this).get(ZipViewModel.class);

                            // Listeners are registered only after binder is set, because getBinder
                            // throws before then.
                            this.getBinder().checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
                            this.getBinder().btnDelete.setOnClickListener(new ActionClickListener(this, 11));
                            this.getBinder().btnUpload.setOnClickListener(new ViewActionListener(this, 10));
                            return;
                        }
                    }
                }
            }
        }

        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(viewId));
        throw new NullPointerException(message);
    }

    /**
     * Throws an uninitialized-property exception when called before onViewCreated has stored the
     * binding.
     */
    public final ArchivedSmsBinding getBinder() {
        ArchivedSmsBinding binder = this.binder;

        if (binder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binder");
            throw null;
        }

        return binder;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the view.
        return inflater.inflate(R.layout.fragment_archived_sms, container, false);
    }
}
