/*
 * Drives the dialog's account option by hand on finger-up. If the option is unchecked, it is
 * checked when the dialog is enabled; otherwise the host activity, if present, is asked to start
 * sign-in. If the option is checked, it is unchecked.
 */
package app.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevia.restore.ui.bottomsheet.BackupTargetDialog;

import app.backupui.BackupBaseActivity;
import app.menu.SignInViewModel;

public final class DialogToggleTouchListener implements View.OnTouchListener {
    public final BackupTargetDialog dialog;

    public DialogToggleTouchListener(BackupTargetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        boolean handled = false;
        if (action == MotionEvent.ACTION_UP) {
            if (!dialog.getBinding().accountOption.isChecked()) {
                if (dialog.enabled) {
                    dialog.getBinding().accountOption.setChecked(true);
                } else {
                    BackupBaseActivity viewModel = dialog.hostListener;
                    if (viewModel != null) {
                        viewModel.startSignIn();
                    }
                }
            } else {
                dialog.getBinding().accountOption.setChecked(false);
            }
            // Consuming the up event keeps the view's own click handling from toggling the option
            // a second time. Other actions return false so the view still handles them.
            handled = true;
        }
        return handled;
    }
}
