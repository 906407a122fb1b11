/*
 * Binds the Drive tab's list and connect button and forwards every request to the host activity,
 * which is only reached if it implements ArchivedCalEventViewModel. The callback is set in either
 * onAttach overload and cleared in onDetach, so each use checks it for null first. onViewCreated
 * wires the RecyclerView and observes the host's loading LiveData. onResume then uses the host's
 * hasSelection to either show the connect button or start observing the host's file LiveData
 * through observeFileList.
 */
package com.zenvevia.restore.ui.calendar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.FileListAdapter;
import app.calendar.callbacks.ArchivedCalEventViewModel;
import app.calendar.callbacks.DriveFileActionListener;
import app.calendar.callbacks.ResultHandler;
import app.drive.CallbackDispatcher;
import backup.restore.contacts.sms.R;

import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.ui.base.BaseFragment;

import java.util.ArrayList;

import bindings.DriveCalEventBinding;

/**
 * Drive tab of the calendar screen: connect, then list the calendar backups on Drive to restore,
 * view, download or delete them. Everything goes through the host, stored as callback.
 */
public final class DriveCalEventFragment extends BaseFragment {
    public static final int defaultPosition = 0;
    public static final int INIT_FLAG = 0;
    public DriveCalEventBinding binder;
    public ArchivedCalEventViewModel callback;
    public FileListAdapter adapter;
    public ArrayList<FileInfo> fileList;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement ArchivedCalEventViewModel leaves callback null. The
        // fragment then shows only the connect button, and clicking it does nothing.
        callback = activity instanceof ArchivedCalEventViewModel ? (ArchivedCalEventViewModel) activity : null;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        callback = context instanceof ArchivedCalEventViewModel ? (ArchivedCalEventViewModel) context : null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Dropping the host here stops the fragment from calling a detached activity before a
        // later attach sets it again.
        callback = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_drive_cal_event, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binder = DriveCalEventBinding.bind(view);
        adapter = new FileListAdapter(this.host);
        binder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list's own size does not depend on its contents, so item changes need not relayout
        // the RecyclerView.
        binder.recyclerView.setHasFixedSize(true);
        binder.recyclerView.setAdapter(adapter);
        // Drive rows read adapter.listener when clicked, not when bound, so setting it after
        // setAdapter still reaches clicks made afterwards.
        adapter.listener = new DriveFileActionListener(this);
        // Connecting is signing in; the sign-in state below then loads the list.
        binder.btnConnect.setOnClickListener(v -> {
            if (callback != null) {
                callback.refresh();
            }
        });
        if (callback != null) {
            LiveData<Boolean> loadingState = callback.getLoadingState();
            if (loadingState != null) {
                // Bound to the view lifecycle, the observer is removed when the view is destroyed,
                // so it does not reach a binder from an earlier view.
                loadingState.observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 4));
            }
        }
    }

    /** The connect button shows only while no account is signed in; signed in, the list loads. */
    @Override
    public final void onResume() {
        super.onResume();
        // A missing host counts as signed out.
        boolean signedIn = callback != null && callback.hasSelection();
        binder.btnConnect.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        if (signedIn) {
            observeFileList();
        }
    }

    /** Lists the calendar backups on Drive into the adapter. */
    public final void observeFileList() {
        if (callback != null) {
            LiveData<java.util.List<FileInfo>> files = callback.observeFiles();
            if (files != null) {
                // LiveData hands its latest value to a new active observer, so a list that has
                // already loaded shows at once.
                files.observe(getViewLifecycleOwner(), new ResultHandler(this, 0));
            }
        }
    }

    /**
     * Null until onViewCreated has run.
     */
    public final DriveCalEventBinding getBinding() {
        return binder;
    }
}
