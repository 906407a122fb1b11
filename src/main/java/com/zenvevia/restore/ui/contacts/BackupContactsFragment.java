/*
 * Drives the contact backup screen. Two switches choose local and Drive destinations, and several
 * buttons act on contacts and backups. onViewCreated checks that every expected view exists, keeps
 * eight of them in the binding, gives each button a listener, fills the local path text and
 * observes the host's loading state. getBackupActionType turns the two switch states into a
 * BackupActionType, and onResume turns the Drive switch on when the host reports a selection. The
 * host is kept as listener only while attached and only if it implements BackupViewModel.
 */
package com.zenvevia.restore.ui.contacts;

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

import app.contacts.BackupViewModel;
import app.drive.CallbackDispatcher;
import listeners.ActionClickListener;
import app.listeners.MenuClickListener;
import app.listeners.ViewActionListener;
import app.listeners.ViewClickListener;
import app.ui.dialog.FragmentTouchListener;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.ui.base.BaseFragment;
import com.google.android.material.button.MaterialButton;

import kotlin.UninitializedPropertyAccessException;

import databinding.BackupContactsBinding;

public final class BackupContactsFragment extends BaseFragment {
    public static final int INITIAL_STATE;
    public BackupContactsBinding binder;
    public boolean backupPending;
    /**
     * The attached activity when it implements BackupViewModel, otherwise null. Set in onAttach
     * and cleared in onDetach.
     */
    public BackupViewModel listener;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Returns the binding stored by onViewCreated. It throws if called before that, for example
     * from onAttach.
     */
    public final BackupContactsBinding getBinding() {
        BackupContactsBinding binder = this.binder;
        if (binder == null) {
            throw new UninitializedPropertyAccessException("lateinit property binder has not been initialized");
        }
        return binder;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Only a BackupViewModel host is kept. Otherwise listener stays null, and onViewCreated
        // and onResume skip their host-dependent steps.
        this.listener = context instanceof BackupViewModel ? (BackupViewModel) context : null;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The Activity overload of onAttach applies the same type check.
        this.listener = activity instanceof BackupViewModel ? (BackupViewModel) activity : null;
    }


    @Override
    public final void onDetach() {
        super.onDetach();
        // Releases the activity reference after detaching.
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
        return layoutInflater.inflate(R.layout.fragment_backup_contacts, viewGroup, false);
    }


    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Binds the layout's views, failing with the missing view's resource name
        int id = R.id.backup_location;
        // The backup_location card must exist but is not stored. The same applies to textView2,
        // tvDrive, tvDriveDetails and tvLocal below: they are checked only for presence.
        if ((CardView) ViewBindings.findChildViewById(view, R.id.backup_location) != null) {
            id = R.id.btnEditLocalPath;
            AppCompatImageButton btnEditLocalPath = (AppCompatImageButton) ViewBindings.findChildViewById(view,
                    R.id.btnEditLocalPath);
            if (btnEditLocalPath != null) {
                id = R.id.switchDrive;
                Switch switchDrive = (Switch) ViewBindings.findChildViewById(view, R.id.switchDrive);
                if (switchDrive != null) {
                    id = R.id.switchLocal;
                    Switch switchLocal = (Switch) ViewBindings.findChildViewById(view, R.id.switchLocal);
                    if (switchLocal != null) {
                        id = R.id.textView2;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.textView2) != null) {
                            id = R.id.tvBackupAll;
                            MaterialButton tvBackupAll = (MaterialButton) ViewBindings.findChildViewById(view,
                                    R.id.tvBackupAll);
                            if (tvBackupAll != null) {
                                id = R.id.tvBackupPhoneNo;
                                MaterialButton tvBackupPhoneNo = (MaterialButton) ViewBindings.findChildViewById(view,
                                        R.id.tvBackupPhoneNo);
                                if (tvBackupPhoneNo != null) {
                                    id = R.id.tvDeleteAllContacts;
                                    MaterialButton tvDeleteAllContacts = (MaterialButton) ViewBindings.findChildViewById(
                                            view, R.id.tvDeleteAllContacts);
                                    if (tvDeleteAllContacts != null) {
                                        id = R.id.tvDeleteBackups;
                                        MaterialButton tvDeleteBackups = (MaterialButton) ViewBindings.findChildViewById(
                                                view, R.id.tvDeleteBackups);
                                        if (tvDeleteBackups != null) {
                                            id = R.id.tvDrive;
                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvDrive) != null) {
                                                id = R.id.tvDriveDetails;
                                                if ((TextView) ViewBindings.findChildViewById(view,
                                                        R.id.tvDriveDetails) != null) {
                                                    id = R.id.tvLocal;
                                                    if ((TextView) ViewBindings.findChildViewById(view,
                                                            R.id.tvLocal) != null) {
                                                        id = R.id.tvLocalDescription;
                                                        TextView tvLocalDescription = (TextView) ViewBindings
                                                                .findChildViewById(view, R.id.tvLocalDescription);
                                                        if (tvLocalDescription != null) {
                                                            // The layout root must be a LinearLayout, or this
                                                            // cast throws ClassCastException.
                                                            LinearLayout root = (LinearLayout) view;
                                                            // The binding gets only the eight interactive or
                                                            // updated views, not the root or the views checked
                                                            // only for presence.
                                                            this.binder = new BackupContactsBinding(btnEditLocalPath,
                                                                    switchDrive, switchLocal, tvBackupAll,
                                                                    tvBackupPhoneNo, tvDeleteAllContacts,
                                                                    tvDeleteBackups, tvLocalDescription);
                                                            // Each button gets its own listener object that
                                                            // holds this fragment, so its handler can call back
                                                            // into the fragment.
                                                            getBinding().backupAllButton.setOnClickListener(
                                                                    new ActionClickListener(this, 9));
                                                            getBinding().backupPhoneNoButton.setOnClickListener(
                                                                    new ViewActionListener(this, 9));
                                                            getBinding().deleteBackupsButton.setOnClickListener(
                                                                    new ViewClickListener(this, 8));
                                                            getBinding().deleteAllContactsButton.setOnClickListener(
                                                                    new MenuClickListener(this, 5));
                                                            // This is the app.core ActionClickListener, a
                                                            // different class from the
                                                            // listeners.ActionClickListener used for
                                                            // backupAllButton. The two share only a simple name.
                                                            getBinding().editLocalPathButton.setOnClickListener(
                                                                    new app.core.ActionClickListener(this, 10));
                                                            // The saved path is shown once, when the view is
                                                            // created. onResume does not refresh it.
                                                            getBinding().localDescriptionView.setText(getSavedPath());
                                                            BackupViewModel backupViewModel = this.listener;
                                                            if (backupViewModel != null) {
                                                                LiveData loadingState = backupViewModel.getLoadingState();
                                                                if (loadingState != null) {
                                                                    // The observer is tied to the view lifecycle, so it
                                                                    // is removed when the view is destroyed, and a
                                                                    // recreated view registers a fresh one.
                                                                    loadingState.observe(getViewLifecycleOwner(),
                                                                            new CallbackDispatcher(this, 5));
                                                                }
                                                            }
                                                            // The Drive switch gets a touch listener as well, so
                                                            // touches reach FragmentTouchListener.
                                                            getBinding().driveSwitch.setOnTouchListener(
                                                                    new FragmentTouchListener(this, 1));
                                                            // Returning here skips the exception. Falling
                                                            // through means some required view was missing.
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
        }
        // getResourceName turns the failing id into its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Maps the two switches to a destination. Both on gives DUAL, only local gives LOCAL, only
     * Drive gives DRIVE, and neither gives NONE. DUAL must be tested first, or the local-only test
     * would also match when both are on.
     */
    public final BackupActionType getBackupActionType() {
        if (getBinding().localSwitch.isChecked() && getBinding().driveSwitch.isChecked()) {
            return BackupActionType.DUAL;
        }
        if (getBinding().localSwitch.isChecked()) {
            return BackupActionType.LOCAL;
        }
        // Reached only when the local switch is off, so the Drive switch alone decides between
        // DRIVE and NONE.
        return  getBinding().driveSwitch.isChecked() ? BackupActionType.DRIVE :  BackupActionType.NONE;
    }

    @Override
    public final void onResume() {
        super.onResume();
        BackupViewModel backupViewModel = this.listener;
        // Only switches Drive on, never off. If the host has no selection, the switch keeps
        // whatever state the user left it in. If the host has a selection, the switch is checked
        // on every resume, even after the user turned it off.
        if (backupViewModel != null && backupViewModel.hasSelection()) {
            getBinding().driveSwitch.setChecked(true);
        }
    }
}
