/*
 * Closes a quick-backup bottom sheet on click: with kind 3, the target is cast to
 * BackupTargetDialog and dismissed.
 */
package listeners;

import android.view.View;

import com.zenvevia.restore.ui.bottomsheet.BackupTargetDialog;

/**
 * Clicks chosen by kind. Kind 3: closes the quick backup sheet.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 3 falls through, and the click does nothing.
        switch (this.kind) {
            case 3: {
                ((BackupTargetDialog) this.target).dismiss();
                return;
            }
        }
    }
}
