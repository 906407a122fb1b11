package app.core;

import android.view.View;

import app.ui.sms.BackupSmsTitleLambda;

import com.zenvevia.restore.ui.sms.BackupSmsFragment;

/**
 * Clicks chosen by kind. Kind 5: the SMS backup tab's folder button; the folder picked is shown
 * under the local switch.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 5: {
                BackupSmsFragment fragment = (BackupSmsFragment) this.target;
                fragment.pickPath(new BackupSmsTitleLambda(fragment));
                return;
            }
        }
    }
}
