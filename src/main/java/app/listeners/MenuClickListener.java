package app.listeners;

import android.view.View;

import app.contacts.BackupViewModel;

import com.zenvevia.restore.ui.contacts.BackupContactsFragment;
import com.zenvevia.restore.ui.contacts.ContactsDisplayActivity;

/**
 * Click handler shared by several screens; kind picks the screen, and target must be of that
 * screen's type. 5: contacts "delete all contacts" (the host asks twice), 6: the contacts viewer's
 * back arrow. Other kinds serve other screens.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MenuClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 5: {
                BackupViewModel listener = ((BackupContactsFragment) this.target).listener;
                if (listener != null) {
                    listener.refreshBackups();
                }
                return;
            }
            case 6:
                ((ContactsDisplayActivity) this.target).finish();
                return;
            default:
        }
    }
}
