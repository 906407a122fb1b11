/*
 * Fragment showing SMS backup files stored on Drive, or a connect button when the host reports no
 * selection. onViewCreated builds the binding and a FileListAdapter and observes the host's
 * loading state. onResume then either shows the connect button, or hides it and, when a Drive
 * account name is saved in preferences, calls loadDriveFiles to observe the host's file LiveData.
 * The host is reached only through the SmsViewModel reference that onAttach sets and onDetach
 * clears.
 */
package com.zenvevia.restore.ui.sms;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FileListAdapter;

import backup.restore.contacts.sms.R;

import app.backupui.BackupBaseActivity;

import binding.DriveSmsBinding;

import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.ui.base.BaseFragment;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

import app.backup.handlers.ItemClickListener;
import app.backup.handlers.ResultCallback;

import java.util.ArrayList;

import app.ui.sms.DriveSmsItemActions;
import app.ui.sms.SmsViewModel;

import app.backup.callbacks.TaskDispatcher;

import app.viewmodel.ZipViewModel;

import app.util.CoroutineUtils;

public final class DriveSmsFragment extends BaseFragment {

    public DriveSmsBinding binder;
    public FileListAdapter adapter;
    public ArrayList<FileInfo> driveFiles;
    /**
     * Host activity cast to SmsViewModel between onAttach and onDetach; null otherwise.
     */
    public SmsViewModel listener;
    public static final int DEFAULT_ID = 0;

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
     * A null listener takes the else branch: the button is hidden, and loadDriveFiles is entered
     * but does nothing without a host.
     */
    @Override
    public final void onResume() {
        super.onResume();
        SmsViewModel listener = this.listener;
        if (listener != null && !listener.hasSelection()) {
            ((MaterialButton) this.getBinder().btnConnect).setVisibility(View.VISIBLE);
        } else {
            ((MaterialButton) this.getBinder().btnConnect).setVisibility(View.GONE);
            CharSequence accountName = this.getPreferenceManager().getDriveAccount();
            // A missing or empty account name skips loading, so the list keeps what it showed
            // before.
            if (accountName != null && accountName.length() != 0) {
                this.loadDriveFiles();
            }
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Nested lookups leave viewId on the first missing view, which the exception after the
        // nesting reports.
        int viewId = R.id.btnConnect;
        MaterialButton btnConnect = (MaterialButton) CoroutineUtils.findViewByIdRecursive(view, viewId);
        if (btnConnect != null) {
            viewId = R.id.llEmpty;
            LinearLayout llEmpty = (LinearLayout) CoroutineUtils.findViewByIdRecursive(view, viewId);
            if (llEmpty != null) {
                viewId = R.id.rc;
                RecyclerView rc = (RecyclerView) CoroutineUtils.findViewByIdRecursive(view, viewId);
                if (rc != null) {
                    LinearLayout root = (LinearLayout) view;
                    this.binder = new DriveSmsBinding(root, btnConnect, llEmpty, rc);
                    BackupBaseActivity host = this.host;
                    // checkNotNull throws if the fragment has no host activity here.
                    Intrinsics.checkNotNull(host);
                    this.adapter = new FileListAdapter(host);
                    this.getContext();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(host);
                    // rc is read again from the binding for each setup call, and the adapter is
                    // attached last.
                    RecyclerView recyclerView = (RecyclerView) this.getBinder().rc;
                    if (recyclerView != null) {
                        recyclerView.setLayoutManager(layoutManager);
                    }

                    recyclerView = (RecyclerView) this.getBinder().rc;
                    if (recyclerView != null) {
                        recyclerView.setHasFixedSize(true);
                    }

                    recyclerView = (RecyclerView) this.getBinder().rc;
                    if (recyclerView != null) {
                        recyclerView.requestDisallowInterceptTouchEvent(true);
                    }

                    recyclerView = (RecyclerView) this.getBinder().rc;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(this.adapter);
                    }

                    FileListAdapter adapter = this.adapter;
                    if (adapter != null) {
                        // Row actions go to DriveSmsItemActions, which is given this fragment.
                        adapter.listener = new DriveSmsItemActions(this);
                    }

                    // The result is not stored; this call only creates or fetches the view model
                    // in this fragment's ViewModelStore.
                    new ViewModelProvider(this).get(ZipViewModel.class);
                    ((MaterialButton) this.getBinder().btnConnect).setOnClickListener(new ItemClickListener(this, 11));
                    // Observed with the view lifecycle owner, so the callback stops when the view
                    // is destroyed.
                    SmsViewModel listener = this.listener;
                    if (listener != null) {
                        LiveData loadingState = listener.getLoadingState();
                        if (loadingState != null) {
                            loadingState.observe(this.getViewLifecycleOwner(), new ResultCallback(this, 8));
                        }
                    }

                    return;
                }
            }
        }

        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(viewId));
        throw new NullPointerException(message);
    }

    public final DriveSmsBinding getBinder() {
        DriveSmsBinding binder = this.binder;
        if (binder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binder");
            throw null;
        }

        return binder;
    }

    /**
     * Nothing is observed without an SmsViewModel host or when observeFiles2 returns null;
     * otherwise the observer is bound to the view lifecycle, so this must run after onViewCreated.
     */
    public final void loadDriveFiles() {
        SmsViewModel listener = this.listener;
        if (listener != null) {
            LiveData files = listener.observeFiles2();
            if (files != null) {
                files.observe(this.getViewLifecycleOwner(), new TaskDispatcher(this, 6));
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the view.
        return inflater.inflate(R.layout.fragment_drive_sms, container, false);
    }

}
