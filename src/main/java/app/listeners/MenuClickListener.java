package app.listeners;
import android.content.Context;
import android.content.Intent;
import com.zenvevia.restore.services2.BackupServiceBase;
import com.zenvevia.restore.ui.bottomsheet.ProgressUpdateDialog;

import android.view.View;

import com.zenvevia.restore.ui.bottomsheet.ContentLockedDialog;
import com.zenvevia.restore.ui.fragments.NavigationDrawer;

import app.contacts.BackupViewModel;
import app.menu.SignInViewModel;

import com.zenvevia.restore.ui.contacts.BackupContactsFragment;
import com.zenvevia.restore.ui.contacts.ContactsDisplayActivity;
import com.zenvevia.restore.ui.apps.ArchivedAppFragment;
import app.adapter.AppListAdapter3;
import app.core.BackupUtils;
import apps.callbacks.ArchivedAppsLoader;
import backup.restore.contacts.sms.R;

/**
 * Click listener shared by several screens; kind selects the target's type and action: 2 the
 * locked-content sheet's watch-ad text, 5 contacts "delete all contacts" (the host asks twice),
 * 6 the contacts viewer's back arrow, 7 the drawer's login / disconnect text.
 *
 * Button clicks chosen by kind. 1: the apps screen's Local tab, Delete (n): asks, then deletes the
 * ticked backups (ArchivedAppsLoader).
 *
 * 3: the progress sheet's cancel, which ends the running backup; the sheet comes back with the
 * backup's summary.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MenuClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2: {
                ContentLockedDialog dialog = (ContentLockedDialog) this.target;
                ContentLockedDialog.ContentLockedListener listener = dialog.listener;
                if (listener != null) {
                    listener.onUpgradeClicked();
                }
                dialog.dismiss();
                return;
            }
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
            case 7: {
                NavigationDrawer drawer = (NavigationDrawer) this.target;
                SignInViewModel host = drawer.drawerHost;
                // Signed out the text reads login and signs in (the host's signOut starts the
                // sign-in); signed in it reads disconnect and signs out (refreshAccount).
                if (host != null) {
                    if (drawer.account == null) {
                        host.signOut();
                    } else {
                        host.refreshAccount();
                    }
                }
                return;
            }
            case 1: {
                ArchivedAppFragment fragment = (ArchivedAppFragment) this.target;
                AppListAdapter3 adapter = fragment.adapter;
                if (adapter == null || fragment.host == null) {
                    return;
                }
                BackupUtils.showConfirmDialog(fragment.host, fragment.getString(R.string.alert),
                        fragment.getString(R.string.delet_backup) + '?', new ArchivedAppsLoader(fragment, adapter.getSelectedApps()));
                return;
            }
            case 3: {
                ProgressUpdateDialog dialog = (ProgressUpdateDialog) this.target;
                Context context = dialog.requireContext();
                dialog.dismiss();
                context.startService(new Intent(context, BackupServiceBase.class).putExtra("STOP_SERVICE", true));
                return;
            }
            default:
        }
    }
}
