/*
 * One touch listener that serves two fragments, picked by type. Each branch casts the fragment to
 * the class its type implies, so a mismatched pair throws ClassCastException. Both branches act
 * only on ACTION_UP, which they consume, and return false for any other action. Checked switches
 * are simply unchecked. Unchecked switches are turned on only through a guarded path.
 */
package app.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenvevia.restore.ui.bottomsheet.BackupTargetDialog;
import com.zenvevia.restore.ui.contacts.BackupContactsFragment;
import com.karumi.dexter.Dexter;

import app.contacts.BackupViewModel;

public final class FragmentTouchListener implements View.OnTouchListener {
    
    public final Fragment fragment;
    // 0: backup target dialog, anything else: contacts fragment
    public final int type;
    
    public FragmentTouchListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled = true;
        switch (this.type) {
            case 0: {
                BackupTargetDialog dialog = (BackupTargetDialog) this.fragment;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (!dialog.getBinding().calendarOption.isChecked()) {
                        // The option is not checked here. CalendarPermissionListener checks it
                        // only after both calendar permissions are granted, and otherwise opens
                        // the app settings.
                        Dexter.withContext(dialog.requireContext())
                                .withPermissions("android.permission.READ_CALENDAR",
                                        "android.permission.WRITE_CALENDAR")
                                .withListener(new CalendarPermissionListener(dialog)).check();
                    } else {
                        dialog.getBinding().calendarOption.setChecked(false);
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            default: {
                BackupContactsFragment contactsFragment = (BackupContactsFragment) this.fragment;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (!contactsFragment.getBinding().driveSwitch.isChecked()) {
                        // When a backup is pending, the switch turns on directly. Otherwise the
                        // listener's refresh call runs instead, and the switch stays off.
                        if (contactsFragment.backupPending) {
                            contactsFragment.getBinding().driveSwitch.setChecked(true);
                        } else {
                            BackupViewModel viewModel = contactsFragment.listener;
                            if (viewModel != null) {
                                viewModel.refresh();
                            }
                        }
                    } else {
                        contactsFragment.getBinding().driveSwitch.setChecked(false);
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
        }
    }
}
