/*
 * Screen for calendar-event backup settings, with switches for Drive and local storage, the local
 * backup path, and buttons to back up everything, delete backups and delete all events.
 * onViewCreated checks that every expected view is in the layout, keeps the ones it uses later in
 * a BackupCalEventBinding, wires the click and touch handlers, shows the saved path and observes
 * the host's loading state. Between onAttach and onDetach, the host activity is kept as listener
 * if it implements ArchivedCalEventViewModel. It lets onResume turn the Drive switch on.
 */
package com.zenvevia.restore.ui.calendar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;

import backup.restore.contacts.sms.R;

import app.calendar.callbacks.ArchivedCalEventViewModel;

import com.zenvevia.restore.ui.base.BaseFragment;
import com.google.android.material.button.MaterialButton;

import databinding.BackupCalEventBinding;

import listeners.ActionClickListener;
import app.listeners.BackupClickListener;
import app.listeners.ToggleTouchListener2;
import app.listeners.ViewActionListener;
import app.listeners.ViewClickListener;

import apps.callbacks.ObserverHub;

import app.util.CoroutineUtils;

public final class BackupCalEventFragment extends BaseFragment {
    public static final int DEFAULT_STATE = 0;
    public BackupCalEventBinding binder;
    public boolean pendingCheck;
    public ArchivedCalEventViewModel listener;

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
        // Cleared on detach so that later code does not call into a departed activity.
        listener = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_backup_cal_event, container, false);
    }

    public final BackupCalEventBinding getBinding() {
        return binder;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // With no host listener, nothing changes on resume.
        if (listener != null) {
            if (listener.hasSelection()) {
                // This only ever turns the Drive switch on; a host without a selection leaves it
                // as it was.
                getBinding().switchDrive.setChecked(true);
            }
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bind the layout's views; the id of the first missing view is reported
        int id = R.id.backup_location;
        // Some views (backup_location, textView2, tvDrive, tvDriveDetails, tvLocal) are only
        // checked for presence and not kept, but the layout must still contain them or the view
        // fails to build.
        if ((CardView) CoroutineUtils.findViewByIdRecursive(view, R.id.backup_location) != null) {
            id = R.id.btnEditLocalPath;
            AppCompatImageButton btnEditLocalPath = (AppCompatImageButton) CoroutineUtils.findViewByIdRecursive(view, R.id.btnEditLocalPath);
            if (btnEditLocalPath != null) {
                id = R.id.switchDrive;
                Switch switchDrive = (Switch) CoroutineUtils.findViewByIdRecursive(view, R.id.switchDrive);
                if (switchDrive != null) {
                    id = R.id.switchLocal;
                    Switch switchLocal = (Switch) CoroutineUtils.findViewByIdRecursive(view, R.id.switchLocal);
                    if (switchLocal != null) {
                        id = R.id.textView2;
                        if ((TextView) CoroutineUtils.findViewByIdRecursive(view, R.id.textView2) != null) {
                            id = R.id.tvBackupAll;
                            MaterialButton tvBackupAll = (MaterialButton) CoroutineUtils.findViewByIdRecursive(view, R.id.tvBackupAll);
                            if (tvBackupAll != null) {
                                id = R.id.tvDeleteAllContacts;
                                MaterialButton tvDeleteAllContacts = (MaterialButton) CoroutineUtils.findViewByIdRecursive(view, R.id.tvDeleteAllContacts);
                                if (tvDeleteAllContacts != null) {
                                    id = R.id.tvDeleteBackups;
                                    MaterialButton tvDeleteBackups = (MaterialButton) CoroutineUtils.findViewByIdRecursive(view, R.id.tvDeleteBackups);
                                    if (tvDeleteBackups != null) {
                                        id = R.id.tvDrive;
                                        if ((TextView) CoroutineUtils.findViewByIdRecursive(view, R.id.tvDrive) != null) {
                                            id = R.id.tvDriveDetails;
                                            if ((TextView) CoroutineUtils.findViewByIdRecursive(view, R.id.tvDriveDetails) != null) {
                                                id = R.id.tvLocal;
                                                if ((TextView) CoroutineUtils.findViewByIdRecursive(view, R.id.tvLocal) != null) {
                                                    id = R.id.tvLocalDescription;
                                                    TextView tvLocalDescription = (TextView) CoroutineUtils.findViewByIdRecursive(view, R.id.tvLocalDescription);
                                                    if (tvLocalDescription != null) {
                                                        // The root view is cast to LinearLayout, so the
                                                        // layout's root has to be one.
                                                        LinearLayout rootLayout = (LinearLayout) view;
                                                        binder = new BackupCalEventBinding(btnEditLocalPath, switchDrive, switchLocal,
                                                                tvBackupAll, tvDeleteAllContacts, tvDeleteBackups, tvLocalDescription);
                                                        getBinding().tvBackupAll.setOnClickListener(new ActionClickListener(this, 6));
                                                        getBinding().tvDeleteBackups.setOnClickListener(new ViewActionListener(this, 7));
                                                        getBinding().tvDeleteAllContacts.setOnClickListener(new ViewClickListener(this, 6));
                                                        getBinding().btnEditLocalPath.setOnClickListener(new BackupClickListener(this, 6));

                                                        // The local-path text is filled once, when the view
                                                        // is created, from the inherited getSavedPath.
                                                        getBinding().tvLocalDescription.setText(getSavedPath());
                                                        if (listener != null) {
                                                            LiveData loadingState = listener.getLoadingState();
                                                            if (loadingState != null) {
                                                                // The observer is tied to the view's lifecycle, so
                                                                // it is removed when the view is destroyed and each
                                                                // recreated view adds exactly one.
                                                                loadingState.observe(getViewLifecycleOwner(), new ObserverHub(this, 1));
                                                            }
                                                        }

                                                        // The Drive switch gets a touch listener, not a
                                                        // change listener, so the setChecked call in
                                                        // onResume does not reach this handler.
                                                        getBinding().switchDrive.setOnTouchListener(new ToggleTouchListener2(this, 3));
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
