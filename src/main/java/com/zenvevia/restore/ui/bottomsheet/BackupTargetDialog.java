/*
 * Bottom sheet of switches for apps, contacts, SMS, call logs and calendar and for local and Drive
 * destinations, together with the local backup folder and a start button. Attaching records the
 * host activity and keeps it as listener when it implements SignInViewModel. onCreateView inflates
 * the themed layout. onViewCreated checks that every expected view exists, builds the binding,
 * loads the preferences, observes sign-in state and wires the touch and click listeners.
 * refreshPathText and selectedAction read from the binding, so both depend on onViewCreated having
 * run first.
 */
package com.zenvevia.restore.ui.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import backup.restore.contacts.sms.R;

import app.backup.callbacks.TaskDispatcher;

import app.core.ActionClickListener2;

import app.core.AppPreferences;

import listeners.DialogClickListener;

import app.listeners.PermissionTouchListener;

import app.listeners.SmsPermissionTouchListener;

import app.listeners.ToggleTouchListener2;

import app.listeners.ViewActionListener;

import app.menu.SignInViewModel;

import app.ui.dialog.DialogToggleTouchListener;

import app.ui.dialog.FragmentTouchListener;

import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.model.BackupType;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import databinding.BackupTargetBinding;
import app.util.CoroutineUtils;

public final class BackupTargetDialog extends BaseBottomSheet {
    public static final int DEFAULT_INDEX;
    /**
     * Assigned at the end of the lookup chain in onViewCreated; getBinding throws while it is
     * still null.
     */
    public BackupTargetBinding binding;
    /**
     * Loaded in onViewCreated just before refreshPathText, which throws while this is null.
     */
    public AppPreferences preferenceManager;
    /**
     * The host activity when it implements SignInViewModel, otherwise null; cleared again in
     * onDetach. Its isSignedIn data feeds the sign-in observer.
     */
    public SignInViewModel listener;
    /** The host activity while attached; the permission listeners open its app settings. */
    public Activity activity;

    public boolean enabled;
    public final ArrayList<BackupType> backupTypes = new ArrayList<>();

    static {
        DEFAULT_INDEX = 0;
    }

    public BackupTargetDialog() {
        super(true, true);
    }

    /**
     * Lateinit-style accessor that throws UninitializedPropertyAccessException instead of
     * returning null before onViewCreated has built the binding.
     */
    public final BackupTargetBinding getBinding() {
        BackupTargetBinding backupTargetBinding = this.binding;
        if (backupTargetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return backupTargetBinding;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // Both attach overloads store the host; listener becomes null when the host does not
        // implement SignInViewModel.
        this.listener = activity instanceof SignInViewModel ? (SignInViewModel) activity : null;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // After super.onAttach, getActivity yields the host activity, and that activity is stored
        // whatever context was passed in.
        this.activity = getActivity();
        this.listener = context instanceof SignInViewModel ? (SignInViewModel) context : null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflating through a ContextThemeWrapper on AppTheme gives the sheet's views that theme's
        // attributes.
        return layoutInflater.cloneInContext(new ContextThemeWrapper(getActivity(), backup.restore.contacts.sms.R.style.AppTheme)).inflate(backup.restore.contacts.sms.R.layout.backup_target_dialog, viewGroup, false);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Bind every view the layout must contain; a missing one is reported by its resource name.
        int id = R.id.backup_location;
        // Eleven of the looked-up views, including backup_location, backup_target, textView2 and
        // the label texts, are only checked for presence and not kept; the binding takes the other
        // fifteen.
        if (CoroutineUtils.findViewByIdRecursive(view, R.id.backup_location) != null) {
            id = R.id.backup_target;
            if (CoroutineUtils.findViewByIdRecursive(view, R.id.backup_target) != null) {
                id = R.id.btnEditLocalPath;
                // The edit-path button, the start button and the close icon are kept because
                // listeners are set on them further down.
                AppCompatImageButton btnEditLocalPath = (AppCompatImageButton) CoroutineUtils.findViewByIdRecursive(view, R.id.btnEditLocalPath);
                if (btnEditLocalPath != null) {
                    id = R.id.btnStart;
                    MaterialButton btnStart = (MaterialButton) CoroutineUtils.findViewByIdRecursive(view, R.id.btnStart);
                    if (btnStart != null) {
                        id = R.id.imgClose;
                        ImageView imgClose = (ImageView) CoroutineUtils.findViewByIdRecursive(view, R.id.imgClose);
                        if (imgClose != null) {
                            id = R.id.switchApps;
                            // The seven switches are looked up in alphabetical id order, and the
                            // binding constructor takes them in that same order.
                            Switch switchApps = (Switch) CoroutineUtils.findViewByIdRecursive(view, R.id.switchApps);
                            if (switchApps != null) {
                                id = R.id.switchCalendar;
                                Switch switchCalendar = (Switch) CoroutineUtils.findViewByIdRecursive(view, R.id.switchCalendar);
                                if (switchCalendar != null) {
                                    id = R.id.switchCallLogs;
                                    Switch switchCallLogs = (Switch) CoroutineUtils.findViewByIdRecursive(view, R.id.switchCallLogs);
                                    if (switchCallLogs != null) {
                                        id = R.id.switchContacts;
                                        Switch switchContacts = (Switch) CoroutineUtils.findViewByIdRecursive(view, R.id.switchContacts);
                                        if (switchContacts != null) {
                                            id = R.id.switchDrive;
                                            Switch switchDrive = (Switch) CoroutineUtils.findViewByIdRecursive(view, R.id.switchDrive);
                                            if (switchDrive != null) {
                                                id = R.id.switchLocal;
                                                Switch switchLocal = (Switch) CoroutineUtils.findViewByIdRecursive(view, R.id.switchLocal);
                                                if (switchLocal != null) {
                                                    id = R.id.switchSms;
                                                    Switch switchSms = (Switch) CoroutineUtils.findViewByIdRecursive(view, R.id.switchSms);
                                                    if (switchSms != null) {
                                                        id = R.id.textView2;
                                                        if (CoroutineUtils.findViewByIdRecursive(view, R.id.textView2) != null) {
                                                            id = R.id.tvAppsLabel;
                                                            if (CoroutineUtils.findViewByIdRecursive(view, R.id.tvAppsLabel) != null) {
                                                                id = R.id.tvCalendar;
                                                                if (CoroutineUtils.findViewByIdRecursive(view, R.id.tvCalendar) != null) {
                                                                    id = R.id.tvCallLogsLabel;
                                                                    if (CoroutineUtils.findViewByIdRecursive(view, R.id.tvCallLogsLabel) != null) {
                                                                        id = R.id.tvContactsLabel;
                                                                        if (CoroutineUtils.findViewByIdRecursive(view, R.id.tvContactsLabel) != null) {
                                                                            id = R.id.tvDrive;
                                                                            if (CoroutineUtils.findViewByIdRecursive(view, R.id.tvDrive) != null) {
                                                                                id = R.id.tvDriveDetails;
                                                                                if (CoroutineUtils.findViewByIdRecursive(view, R.id.tvDriveDetails) != null) {
                                                                                    id = R.id.tvLocal;
                                                                                    if (CoroutineUtils.findViewByIdRecursive(view, R.id.tvLocal) != null) {
                                                                                        id = R.id.tvLocalDescription;
                                                                                        TextView tvLocalDescription = (TextView) CoroutineUtils.findViewByIdRecursive(view,
                                                                                                R.id.tvLocalDescription);
                                                                                        // tvLocalDescription is kept because refreshPathText
                                                                                        // writes the backup folder into it.
                                                                                        if (tvLocalDescription != null) {
                                                                                            id = R.id.tvSmsLabel;
                                                                                            if (CoroutineUtils.findViewByIdRecursive(view, R.id.tvSmsLabel) != null) {
                                                                                                id = R.id.viewDev2;
                                                                                                // The four divider views are required here and
                                                                                                // passed to the binding.
                                                                                                View viewDev2 = CoroutineUtils.findViewByIdRecursive(view, R.id.viewDev2);
                                                                                                if (viewDev2 != null) {
                                                                                                    id = R.id.viewDev3;
                                                                                                    View viewDev3 = CoroutineUtils.findViewByIdRecursive(view, R.id.viewDev3);
                                                                                                    if (viewDev3 != null) {
                                                                                                        id = R.id.viewDev4;
                                                                                                        View viewDev4 = CoroutineUtils.findViewByIdRecursive(view, R.id.viewDev4);
                                                                                                        if (viewDev4 != null) {
                                                                                                            id = R.id.viewDiv1;
                                                                                                            View viewDiv1 = CoroutineUtils.findViewByIdRecursive(view, R.id.viewDiv1);
                                                                                                            if (viewDiv1 != null) {
                                                                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                                                                // The argument order must match the binding
                                                                                                                // constructor: edit button, start button, close
                                                                                                                // icon, the seven switches, the folder text, then
                                                                                                                // the four divider views.
                                                                                                                this.binding = new BackupTargetBinding(btnEditLocalPath,
                                                                                                                        btnStart, imgClose, switchApps, switchCalendar,
                                                                                                                        switchCallLogs, switchContacts, switchDrive,
                                                                                                                        switchLocal, switchSms, tvLocalDescription,
                                                                                                                        viewDev2, viewDev3, viewDev4, viewDiv1);
                                                                                                                // From here on getBinding returns the new binding
                                                                                                                // instead of throwing, so all wiring comes after the
                                                                                                                // assignment above.
                                                                                                                getBinding().imgClose.setOnClickListener(new DialogClickListener(this, 3));
                                                                                                                // The preferences must be loaded before
                                                                                                                // refreshPathText below, which throws while
                                                                                                                // preferenceManager is null.
                                                                                                                AppPreferences companion = AppPreferences.Companion.getInstance(requireContext());
                                                                                                                this.preferenceManager = companion;
                                                                                                                SignInViewModel signInViewModel = this.listener;
                                                                                                                // Without a SignInViewModel host, or when isSignedIn
                                                                                                                // returns null, no sign-in observer is registered.
                                                                                                                if (signInViewModel != null) {
                                                                                                                    LiveData isSignedIn = signInViewModel.isSignedIn();
                                                                                                                    if (isSignedIn != null) {
                                                                                                                        // Observing with the view lifecycle owner removes
                                                                                                                        // the observer when the view is destroyed, so a
                                                                                                                        // recreated view registers a fresh one and old
                                                                                                                        // observers do not pile up. LiveData also delivers
                                                                                                                        // its current value as soon as the observer becomes
                                                                                                                        // active, if a value is set.
                                                                                                                        isSignedIn.observe(getViewLifecycleOwner(), new TaskDispatcher(this, 3));
                                                                                                                    }
                                                                                                                }
                                                                                                                // Touch listeners rather than click listeners are
                                                                                                                // set on the toggles, so each handler gets the raw
                                                                                                                // touch event before the view's own touch handling;
                                                                                                                // each handler is built with this dialog.
                                                                                                                getBinding().accountOption.setOnTouchListener(new DialogToggleTouchListener(this));
                                                                                                                getBinding().btnStart.setOnClickListener(new ActionClickListener2(this, 3));
                                                                                                                // Fills the folder text once at startup.
                                                                                                                // refreshPathText can be called again later to
                                                                                                                // re-read the stored folder, for example after the
                                                                                                                // edit button below changes it.
                                                                                                                refreshPathText();
                                                                                                                getBinding().btnEditLocalPath.setOnClickListener(new ViewActionListener(this, 4));
                                                                                                                getBinding().contactsToggle.setOnTouchListener(new SmsPermissionTouchListener(this, 1));
                                                                                                                getBinding().smsToggle.setOnTouchListener(new PermissionTouchListener(this, 1));
                                                                                                                getBinding().callLogsToggle.setOnTouchListener(new ToggleTouchListener2(this, 2));
                                                                                                                getBinding().calendarOption.setOnTouchListener(new FragmentTouchListener(this, 0));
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
        // Reached only when a lookup returned null, and id still names that view. For example, a
        // layout without tvDrive gives a message ending in package:id/tvDrive.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Writes the folder stored in preferenceManager into the folder text. getBinding is read
     * first, so before onViewCreated this throws for the binding, and a missing preferenceManager
     * throws next.
     */
    public final void refreshPathText() {
        TextView textView = getBinding().tvLocalDescription;
        AppPreferences appPreferences = this.preferenceManager;
        if (appPreferences != null) {
            textView.setText(appPreferences.getBackupFolder());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
            throw null;
        }
    }

    /**
     * Combines two toggles into one action: local and the account option both on gives DUAL, only
     * local gives LOCAL, only the account option gives DRIVE, and neither gives NONE. Example:
     * switchLocal checked and accountOption unchecked fails the first test, passes the second and
     * returns LOCAL.
     */
    public final BackupActionType selectedAction() {
        boolean isChecked = getBinding().switchLocal.isChecked();
        boolean isChecked2 = getBinding().accountOption.isChecked();
        return (isChecked && isChecked2) ? BackupActionType.DUAL : isChecked ? BackupActionType.LOCAL : isChecked2 ? BackupActionType.DRIVE : BackupActionType.NONE;
    }
}
