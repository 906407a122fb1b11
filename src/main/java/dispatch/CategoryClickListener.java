package dispatch;

import android.view.View;

import app.ui.sms.SmsViewModel;

import com.zenvevia.restore.ui.sms.BackupSmsFragment;

/**
 * Clicks chosen by kind. Kind 6: "back up all SMS" on the SMS backup tab, with the target the
 * switches choose.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CategoryClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 6: {
                BackupSmsFragment fragment = (BackupSmsFragment) this.target;
                SmsViewModel listener = fragment.listener;
                if (listener != null) {
                    listener.requestBackupAction(fragment.getSelectedAction());
                }
                return;
            }
        }
    }
}
