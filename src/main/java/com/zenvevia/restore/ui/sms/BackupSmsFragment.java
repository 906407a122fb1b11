/*
 * Fragment for the SMS backup settings: switches for local and Drive targets, buttons for backup,
 * conversation backup and deletion, and a label showing the saved local path. getSelectedAction
 * combines the two switch states into one BackupActionType. When the host activity is an
 * SmsViewModel, onResume turns the Drive switch on if the host has a selection, and the host's
 * loading-state LiveData is observed for as long as the view exists. Every click and touch handler
 * is a separate object constructed with this fragment.
 */
package com.zenvevia.restore.ui.sms;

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

import dispatch.CategoryClickListener;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.ui.base.BaseFragment;
import com.google.android.material.button.MaterialButton;

import app.core.ActionClickListener;
import app.core.ActionClickListener2;

import databinding.BackupSmsBinding;

import kotlin.jvm.internal.Intrinsics;

import app.backup.handlers.ItemClickListener;

import app.listeners.BackupClickListener;

import permission.ui.ScreenCallback;

import app.ui.sms.BackupSmsTouchListener;
import app.ui.sms.SmsViewModel;

import app.util.CoroutineUtils;

public final class BackupSmsFragment extends BaseFragment {
    /**
     * Set at the end of onViewCreated; read through getBinder, which throws while it is null.
     */
    public BackupSmsBinding binder;
    public boolean driveSelected;
    /**
     * Host activity cast to SmsViewModel between onAttach and onDetach; null otherwise.
     */
    public SmsViewModel listener;
    public static final int DEFAULT_ID = 0;

    /**
     * Both switches on gives DUAL, only local gives LOCAL, only Drive gives DRIVE, and neither
     * gives NONE. The switches are read at call time, and calling this before onViewCreated throws
     * via getBinder.
     */
    public final BackupActionType getSelectedAction() {
        return this.getBinder().switchLocal.isChecked() && this.getBinder().switchDrive.isChecked()
                ? BackupActionType.DUAL
                : (this.getBinder().switchLocal.isChecked()
                ? BackupActionType.LOCAL
                : (this.getBinder().switchDrive.isChecked()
                ? BackupActionType.DRIVE
                : BackupActionType.NONE));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.listener = activity instanceof SmsViewModel ? (SmsViewModel) activity : null;
    }

    /**
     * Same cast as the Activity overload, so either path sets listener the same way.
     */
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
     * This only sets the Drive switch to checked and never unchecks it; a host with no selection
     * leaves the switch as it was.
     */
    @Override
    public final void onResume() {
        super.onResume();
        SmsViewModel listener = this.listener;
        if (listener != null && listener.hasSelection()) {
            this.getBinder().switchDrive.setChecked(true);
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // All thirteen lookups must succeed, but backupLocation, textView2, tvDrive,
        // tvDriveDetails, tvLocal and the root are not kept in the binding; viewId names the first
        // one missing.
        int viewId = R.id.backup_location;
        CardView backupLocation = (CardView) CoroutineUtils.findViewByIdRecursive(view, viewId);
        if (backupLocation != null) {
            viewId = R.id.btnEditLocalPath;
            AppCompatImageButton btnEditLocalPath = (AppCompatImageButton) CoroutineUtils.findViewByIdRecursive(view, viewId);
            if (btnEditLocalPath != null) {
                viewId = R.id.switchDrive;
                Switch switchDrive = (Switch) CoroutineUtils.findViewByIdRecursive(view, viewId);
                if (switchDrive != null) {
                    viewId = R.id.switchLocal;
                    Switch switchLocal = (Switch) CoroutineUtils.findViewByIdRecursive(view, viewId);
                    if (switchLocal != null) {
                        viewId = R.id.textView2;
                        TextView textView2 = (TextView) CoroutineUtils.findViewByIdRecursive(view, viewId);
                        if (textView2 != null) {
                            viewId = R.id.tvBackupAll;
                            MaterialButton tvBackupAll = (MaterialButton) CoroutineUtils.findViewByIdRecursive(view, viewId);
                            if (tvBackupAll != null) {
                                viewId = R.id.tvBackupConversations;
                                MaterialButton tvBackupConversations = (MaterialButton) CoroutineUtils.findViewByIdRecursive(view, viewId);
                                if (tvBackupConversations != null) {
                                    viewId = R.id.tvDeleteAllSms;
                                    MaterialButton tvDeleteAllSms = (MaterialButton) CoroutineUtils.findViewByIdRecursive(view, viewId);
                                    if (tvDeleteAllSms != null) {
                                        viewId = R.id.tvDeleteBackups;
                                        MaterialButton tvDeleteBackups = (MaterialButton) CoroutineUtils.findViewByIdRecursive(view, viewId);
                                        if (tvDeleteBackups != null) {
                                            viewId = R.id.tvDrive;
                                            TextView tvDrive = (TextView) CoroutineUtils.findViewByIdRecursive(view, viewId);
                                            if (tvDrive != null) {
                                                viewId = R.id.tvDriveDetails;
                                                TextView tvDriveDetails = (TextView) CoroutineUtils.findViewByIdRecursive(view, viewId);
                                                if (tvDriveDetails != null) {
                                                    viewId = R.id.tvLocal;
                                                    TextView tvLocal = (TextView) CoroutineUtils.findViewByIdRecursive(view, viewId);
                                                    if (tvLocal != null) {
                                                        viewId = R.id.tvLocalDescription;
                                                        TextView tvLocalDescription = (TextView) CoroutineUtils.findViewByIdRecursive(view, viewId);
                                                        if (tvLocalDescription != null) {
                                                            LinearLayout root = (LinearLayout) view;
                                                            this.binder = new BackupSmsBinding(btnEditLocalPath, switchDrive, switchLocal, tvBackupAll, tvBackupConversations, tvDeleteAllSms, tvDeleteBackups, tvLocalDescription);

                                                            this.getBinder().tvBackupAll.setOnClickListener(new CategoryClickListener(this, 6));
                                                            this.getBinder().tvBackupConversations.setOnClickListener(new BackupClickListener(this, 9));
                                                            this.getBinder().tvDeleteBackups.setOnClickListener(new ActionClickListener(this, 12));
                                                            this.getBinder().tvDeleteAllSms.setOnClickListener(new ItemClickListener(this, 10));
                                                            this.getBinder().btnEditLocalPath.setOnClickListener(new ActionClickListener2(this, 5));
                                                            // getSavedPath comes from BaseFragment; the label is
                                                            // filled once here and onResume does not refresh it.
                                                            this.getBinder().tvLocalDescription.setText(this.getSavedPath());
                                                            // Observation uses the view lifecycle owner, so it
                                                            // ends with the view; nothing is observed without an
                                                            // SmsViewModel host.
                                                            SmsViewModel listener = this.listener;
                                                            if (listener != null) {
                                                                LiveData loadingState = listener.getLoadingState();
                                                                if (loadingState != null) {
                                                                    loadingState.observe(this.getViewLifecycleOwner(), new ScreenCallback(this, 7));
                                                                }
                                                            }

                                                            // Because this is a touch listener, only user
                                                            // touches on the Drive switch reach
                                                            // BackupSmsTouchListener; setChecked from onResume
                                                            // bypasses it.
                                                            this.getBinder().switchDrive.setOnTouchListener(new BackupSmsTouchListener(this));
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

        // getResourceName turns viewId into its package:type/entry name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(viewId));
        throw new NullPointerException(message);
    }

    /**
     * Throws an uninitialized-property exception before onViewCreated has stored the binding.
     */
    public final BackupSmsBinding getBinder() {
        BackupSmsBinding binder = this.binder;
        if (binder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binder");
            throw null;
        }

        return binder;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the view.
        return inflater.inflate(R.layout.fragment_backup_sms, container, false);
    }
}
