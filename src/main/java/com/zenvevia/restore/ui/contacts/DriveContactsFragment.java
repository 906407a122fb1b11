/*
 * Lists contacts backups for the drive tab, taking its data and actions from the hosting activity
 * through the BackupViewModel interface. It captures that interface on attach and drops it on
 * detach. onViewCreated wires up the list, its item listener, the button and an observer on the
 * host's loading state. onResume then either shows the button, or hides it and, when a drive
 * account is stored, observes the host's file list. Every use of host4 is null-checked, so nothing
 * that depends on the host runs when the activity does not implement BackupViewModel.
 */
package com.zenvevia.restore.ui.contacts;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FileListAdapter;
import backup.restore.contacts.sms.R;
import bindings.DriveContactsBinding;
import app.contacts.BackupViewModel;
import app.contacts.DriveContactsListener;
import dispatch.CallbackDispatcher;
import app.listeners.ObserverDispatcher;
import app.core.ActionClickListener;
import app.viewmodel.FileCopyViewModel;

import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.ui.base.BaseFragment;

import java.util.ArrayList;

public final class DriveContactsFragment extends BaseFragment {

    public static final int DEFAULT_VALUE;
    public DriveContactsBinding binder;
    public ArrayList<FileInfo> files;
    public FileListAdapter adapter;
    /**
     * Set only when the attached context is a BackupViewModel, otherwise null; cleared in onDetach
     * so the fragment no longer points at the activity.
     */
    public BackupViewModel host4;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        BackupViewModel attachedHost = context instanceof BackupViewModel ? (BackupViewModel) context : null;
        host4 = attachedHost;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The Activity overload does the same check, so host4 is set whichever attach callback the
        // platform calls.
        BackupViewModel attachedHost = activity instanceof BackupViewModel ? (BackupViewModel) activity : null;
        this.host4 = attachedHost;
    }

    @Override
    public final void onResume()
    {
        boolean allow = false;
        super.onResume();

        BackupViewModel currentHost = host4;
        if(currentHost != null) {
            // allow is true only when a host exists and its hasSelection returns false; in that
            // case the button is shown and nothing is loaded.
            allow = !currentHost.hasSelection();
        }

        if(allow) {
            getBinder().button.setVisibility(View.VISIBLE);
        } else {
            getBinder().button.setVisibility(View.GONE);

            CharSequence value = getPreferenceManager().getDriveAccount();
            // allow is reused here with a different meaning: it is true when the stored drive
            // account is null or empty, and then no files are observed.
            allow = ((value == null) || (value.length() == 0));

            if(!allow) {
                observeFiles();
            }
        }
    }

    public final void observeFiles() {
        BackupViewModel host1 = host4;
        if (host1 != null) {
            LiveData files1 = host1.getFiles();
            if (files1 != null) {
                // The observer is bound to the view lifecycle, so it stops receiving updates once
                // the fragment's view is destroyed.
                files1.observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 7));
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding is built from the view inflated in onCreateView, so that layout must contain
        // the views DriveContactsBinding expects.
        binder = DriveContactsBinding.bind(view);

        // The adapter takes the base class host field, not host4.
        adapter = new FileListAdapter(this.host);
        getContext();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        RecyclerView recyclerView1 = getBinder().recyclerView;
        if (recyclerView1 != null) {
            recyclerView1.setLayoutManager(layoutManager);
        }

        RecyclerView recyclerView2 = getBinder().recyclerView;
        if (recyclerView2 != null) {
            // Fixed size lets the list skip measuring itself again when only its items change.
            recyclerView2.setHasFixedSize(true);
        }

        RecyclerView recyclerView3 = getBinder().recyclerView;
        if (recyclerView3 != null) {
            recyclerView3.requestDisallowInterceptTouchEvent(true);
        }

        RecyclerView recyclerView4 = getBinder().recyclerView;
        if (recyclerView4 != null) {
            recyclerView4.setAdapter(adapter);
        }

        FileListAdapter recyclerViewAdapter = adapter;
        if (recyclerViewAdapter != null) {
            // Item actions go through DriveContactsListener, which holds this fragment.
            recyclerViewAdapter.listener = new DriveContactsListener(this);
        }

        FileCopyViewModel appProfileViewModel = new ViewModelProvider(this).get(FileCopyViewModel.class);
        getBinder().button.setOnClickListener(new ActionClickListener(this, 11));
        BackupViewModel currentHost = host4;
        if (currentHost != null) {
            MutableLiveData<Boolean> loadingState = currentHost.getLoadingState();
            if (loadingState != null) {
                // The host's loading state (the sign-in state in ContactsActivity) is observed
                // under the view lifecycle and handled by ObserverDispatcher.
                loadingState.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 7));
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_drive_contacts, container, false);
        return inflate;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        host4 = null;
    }

    /**
     * Returns null before onViewCreated; onResume reads it after the view exists, so by then it is
     * set.
     */
    public final DriveContactsBinding getBinder() {
        DriveContactsBinding driveContactsBinding = binder;
        if (driveContactsBinding != null) {
            return driveContactsBinding;
        } else {
            return null;
        }
    }
}
