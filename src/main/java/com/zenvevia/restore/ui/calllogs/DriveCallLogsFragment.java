/*
 * Shows call-log files in a RecyclerView and links it to the host activity, but only when that
 * activity implements CallLogsViewModel. onAttach stores the host as callbacks. onViewCreated
 * builds the binding, adapter and click listener, then starts observing the host's loading state.
 * onResume either shows the action button, or hides it and subscribes to the file list through
 * observeLoadState. The binding exists only from onViewCreated on, and callbacks is cleared in
 * onDetach, so every use of callbacks is null-checked.
 */
package com.zenvevia.restore.ui.calllogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.backupui.BackupBaseActivity;
import app.adapter.FileListAdapter;
import app.calllogs.callbacks.CallLogsViewModel;
import app.calllogs.callbacks.DriveCallLogsActionListener;
import v0.MultiCallback;
import listeners.ActionClickListener;
import permission.ui.ScreenCallback;
import app.viewmodel.FileCopyViewModel;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.ui.base.BaseFragment;
import com.google.android.material.button.MaterialButton;

import bindings.DriveCallLogsBinding;

import kotlin.UninitializedPropertyAccessException;

import java.util.ArrayList;
import java.util.Objects;

public final class DriveCallLogsFragment extends BaseFragment {
    public static final int DEFAULT_VALUE;
    public DriveCallLogsBinding binding;
    public ArrayList<FileInfo> fileList;
    public FileListAdapter adapter;
    public CallLogsViewModel callbacks;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Returns the binding that onViewCreated stores. Any call before that, such as from onAttach,
     * throws instead of returning null.
     */
    public final DriveCallLogsBinding getBinding() {
        DriveCallLogsBinding driveCallLogsBinding = this.binding;
        if (driveCallLogsBinding == null) {
            throw new UninitializedPropertyAccessException("lateinit property binder has not been initialized");
        }
        return driveCallLogsBinding;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_drive_call_logs, viewGroup, false);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host only if it implements CallLogsViewModel. Any other host leaves callbacks
        // null, and then neither LiveData subscription in this class is made.
        this.callbacks = context instanceof CallLogsViewModel ? (CallLogsViewModel) context : null;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.callbacks = activity instanceof CallLogsViewModel ? (CallLogsViewModel) activity : null;
    }


    @Override
    public final void onDetach() {
        super.onDetach();
        // Dropping the reference means the fragment no longer holds the activity after detaching.
        this.callbacks = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        CallLogsViewModel callLogsViewModel = this.callbacks;
        // hasSelection false shows the action button and returns early. hasSelection true, or
        // having no callbacks at all, hides the button and falls through to the drive-account
        // check.
        if (callLogsViewModel != null && !callLogsViewModel.hasSelection()) {
            ((MaterialButton) getBinding().actionButton).setVisibility(View.VISIBLE);
            return;
        }
        ((MaterialButton) getBinding().actionButton).setVisibility(View.GONE);
        CharSequence d = getPreferenceManager().getDriveAccount();
        // The file list is observed only when a drive account is set (non-null and non-zero
        // length). Otherwise this resume leaves the list unsubscribed.
        if (d != null && d.length() != 0) {
            observeLoadState();
        }
    }


    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.binding = DriveCallLogsBinding.bind(view);
        // host comes from BaseFragment and is the activity passed to the adapter.
        BackupBaseActivity activity = this.host;
        // Fails here if BaseFragment has not set host, before the adapter is built.
        Objects.requireNonNull(activity);
        this.adapter = new FileListAdapter(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        // List setup is skipped when the binding has no list view, but the adapter's listener
        // below is still attached.
        RecyclerView recyclerView = (RecyclerView) getBinding().recyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.requestDisallowInterceptTouchEvent(true);
            recyclerView.setAdapter(this.adapter);
        }
        FileListAdapter fileListAdapter2 = this.adapter;
        if (fileListAdapter2 != null) {
            fileListAdapter2.listener = new DriveCallLogsActionListener(this);
        }
        FileCopyViewModel viewModel = new ViewModelProvider(this).get(FileCopyViewModel.class);
        ((MaterialButton) getBinding().actionButton).setOnClickListener(new ActionClickListener(this, 8));
        CallLogsViewModel callLogsViewModel = this.callbacks;
        if (callLogsViewModel != null) {
            LiveData loadingState = callLogsViewModel.getLoadingState();
            if (loadingState != null) {
                // The observer is bound to the view lifecycle, so it stops receiving updates when
                // the view is destroyed, even if the fragment itself lives on.
                loadingState.observe(getViewLifecycleOwner(), new MultiCallback(this, 3));
            }
        }
    }

    /**
     * Subscribes to the host's file list for the current view lifecycle. It does nothing without
     * callbacks or when getFileList returns null. It must run only while a view exists, because
     * getViewLifecycleOwner throws otherwise. Each call registers a new ScreenCallback.
     */
    public final void observeLoadState() {
        CallLogsViewModel callLogsViewModel = this.callbacks;
        if (callLogsViewModel != null) {
            LiveData fileListData = callLogsViewModel.getFileList();
            if (fileListData != null) {
                fileListData.observe(getViewLifecycleOwner(), new ScreenCallback(this, 5));
            }
        }
    }
}
