package app.backup.handlers;

import android.view.View;

import com.zenvevia.restore.ui.bottomsheet.AdvancedBackupSelection;

/**
 * Clicks chosen by kind. Kind 5: the SMS category of the advanced backup sheet.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ItemClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 5: {
                AdvancedBackupSelection selection = (AdvancedBackupSelection) this.target;
                AdvancedBackupSelection.CategoryListener listener = selection.listener;
                if (listener != null) {
                    listener.onCategorySelected(AdvancedBackupSelection.BackupCategory.SMS);
                }
                selection.dismiss();
                return;
            }
        }
    }
}
