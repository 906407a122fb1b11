package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenvevia.restore.services2.BackupServiceBase;
import com.zenvevia.restore.ui.bottomsheet.ProgressUpdateDialog;

/**
 * Clicks chosen by kind. Kind 3: the progress sheet's cancel, which ends the running backup; the
 * sheet comes back with the backup's summary.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MenuClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 3: {
                ProgressUpdateDialog dialog = (ProgressUpdateDialog) this.target;
                Context context = dialog.requireContext();
                dialog.dismiss();
                context.startService(new Intent(context, BackupServiceBase.class).putExtra("STOP_SERVICE", true));
                return;
            }
        }
    }
}
