/*
 * Shows the call-log backup options: drive and local switches, a local path editor showing the
 * saved path, and buttons for backing up all, deleting backups and the delete-all action.
 * onViewCreated checks that every required view exists, builds the binding, hooks a listener to
 * each button and to the drive switch, and observes the host's loading state for the lifetime of
 * the view. The host activity, held in callback while attached, supplies that state, and on each
 * resume its hasSelection() result can turn the drive switch on. Every view access goes through
 * getBinder, so the binding must exist before onResume or any listener uses it.
 */
package com.zenvevia.restore.ui.calllogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBindings;

import backup.restore.contacts.sms.R;
import app.calllogs.callbacks.BackupCallLogsSwitchTouchListener;
import app.calllogs.callbacks.CallLogsViewModel;
import databinding.BackupCallLogsBinding;
import app.backup.handlers.ItemClickListener;
import app.backup.handlers.ResultCallback;
import listeners.ActionClickListener;
import app.listeners.BackupClickListener;

import com.zenvevia.restore.ui.base.BaseFragment;
import com.google.android.material.button.MaterialButton;

import kotlin.UninitializedPropertyAccessException;

public final class BackupCallLogsFragment extends BaseFragment {
    /**
     * Null when the host is not a CallLogsViewModel or after onDetach; onResume and onViewCreated
     * check it before use.
     */
    public CallLogsViewModel callback;

    public BackupCallLogsBinding binder;
    public boolean autoCheck;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onAttach(Activity activity) {

        super.onAttach(activity);
        this.callback = activity instanceof CallLogsViewModel ? (CallLogsViewModel) activity : null;
    }

    @Override
    public final void onAttach(Context context) {

        super.onAttach(context);
        // Same instanceof test as the Activity overload, so callback ends up the same whichever
        // overload runs.
        this.callback = context instanceof CallLogsViewModel ? (CallLogsViewModel) context : null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Once cleared, onResume leaves the drive switch untouched and no host is consulted.
        this.callback = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        CallLogsViewModel listener = this.callback;
        // Only ever turns the switch on: when hasSelection() is false, or callback is null, the
        // switch keeps whatever state it had.
        if (listener != null && listener.hasSelection()) {
            Switch driveSwitch = this.getBinder().driveSwitch;
            // Runs on every resume, so returning to this screen re-applies the check while the
            // host still reports a selection.
            driveSwitch.setChecked(true);
        }

    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each lookup records its id first, so a failure reports the missing view.
        int id = R.id.backup_location;
        // Presence checks like this one bind nothing: backup_location, textView2, tvDrive,
        // tvDriveDetails and tvLocal only have to exist in the layout.
        if ((CardView) ViewBindings.findChildViewById(view, R.id.backup_location) != null) {
            id = R.id.btnEditLocalPath;
            AppCompatImageButton editLocalPathButton = (AppCompatImageButton) ViewBindings.findChildViewById(view,
                    R.id.btnEditLocalPath);
            if (editLocalPathButton != null) {
                id = R.id.switchDrive;
                Switch driveSwitch = (Switch) ViewBindings.findChildViewById(view, R.id.switchDrive);
                if (driveSwitch != null) {
                    id = R.id.switchLocal;
                    Switch localSwitch = (Switch) ViewBindings.findChildViewById(view, R.id.switchLocal);
                    if (localSwitch != null) {
                        id = R.id.textView2;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.textView2) != null) {
                            id = R.id.tvBackupAll;
                            MaterialButton backupAllButton = (MaterialButton) ViewBindings.findChildViewById(view,
                                    R.id.tvBackupAll);
                            if (backupAllButton != null) {
                                id = R.id.tvDeleteAllContacts;
                                MaterialButton deleteAllContactsButton = (MaterialButton) ViewBindings.findChildViewById(view,
                                        R.id.tvDeleteAllContacts);
                                if (deleteAllContactsButton != null) {
                                    id = R.id.tvDeleteBackups;
                                    MaterialButton deleteBackupsButton = (MaterialButton) ViewBindings.findChildViewById(view,
                                            R.id.tvDeleteBackups);
                                    if (deleteBackupsButton != null) {
                                        id = R.id.tvDrive;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvDrive) != null) {
                                            id = R.id.tvDriveDetails;
                                            if ((TextView) ViewBindings.findChildViewById(view,
                                                    R.id.tvDriveDetails) != null) {
                                                id = R.id.tvLocal;
                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvLocal)
                                                        != null) {
                                                    id = R.id.tvLocalDescription;
                                                    TextView localDescription = (TextView) ViewBindings.findChildViewById(view,
                                                            R.id.tvLocalDescription);
                                                    if (localDescription != null) {
                                                        LinearLayout root = (LinearLayout) view;
                                                        // Seven views are kept in the binding; the root cast
                                                        // requires the layout root to be a LinearLayout.
                                                        this.binder = new BackupCallLogsBinding(editLocalPathButton, driveSwitch,
                                                                localSwitch, backupAllButton, deleteAllContactsButton,
                                                                deleteBackupsButton, localDescription);

                                                        // Listeners are attached only after binder is
                                                        // assigned, because each access below goes through
                                                        // getBinder.
                                                        MaterialButton backupButton = this.getBinder().backupAllButton;
                                                        backupButton.setOnClickListener(new BackupClickListener(this, 7));
                                                        MaterialButton deleteBackupButton = this.getBinder().deleteBackupsButton;
                                                        deleteBackupButton.setOnClickListener(new app.core.ActionClickListener(this, 8));

                                                        MaterialButton deleteAll = this.getBinder().deleteAllContactsButton;

                                                        deleteAll.setOnClickListener(new ItemClickListener(this, 8));

                                                        AppCompatImageButton settingPathButton = this.getBinder().editLocalPathButton;
                                                        settingPathButton.setOnClickListener(new ActionClickListener(this, 7));

                                                        TextView localDesc = this.getBinder().localDescription;
                                                        // The saved path is read once, when the view is
                                                        // created, and written into the local description.
                                                        localDesc.setText(getSavedPath());

                                                        CallLogsViewModel listener = this.callback;
                                                        if (listener != null) {
                                                            LiveData loadingState = listener.getLoadingState();
                                                            if (loadingState != null) {
                                                                // Observed with the view's lifecycle owner, so the
                                                                // observer is removed when the view is destroyed and
                                                                // a recreated view registers a fresh one without
                                                                // stacking duplicates.
                                                                loadingState.observe(getViewLifecycleOwner(), new ResultCallback(this, 4));
                                                            }
                                                        }

                                                        Switch drive = this.getBinder().driveSwitch;
                                                        // A touch listener rather than a checked-change
                                                        // listener, so only user touches reach it and the
                                                        // setChecked call in onResume does not.
                                                        drive.setOnTouchListener(new BackupCallLogsSwitchTouchListener(this));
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
        // getResourceName turns the first missing id into its resource name, and view creation
        // aborts with this exception.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Fails with UninitializedPropertyAccessException until onViewCreated assigns binder, so
     * callers must run after view creation.
     */
    public final BackupCallLogsBinding getBinder() {
        BackupCallLogsBinding binding = this.binder;
        if (binding == null) {
            throw new UninitializedPropertyAccessException("lateinit property binder has not been initialized");
        } else {
            return binding;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to container; onViewCreated receives this view and looks up
        // its children.
        return inflater.inflate(R.layout.fragment_backup_call_logs, container, false);
    }
}
