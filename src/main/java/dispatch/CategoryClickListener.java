package dispatch;
import com.zenvevia.restore.ui.bottomsheet.AdvancedBackupSelection;

import android.view.View;

import com.zenvevia.restore.ui.MainMenu;
import com.zenvevia.restore.ui.SplashScreen;
import com.zenvevia.restore.ui.bottomsheet.ContentLockedDialog;
import com.zenvevia.restore.ui.fragments.NavigationDrawer;

import app.core.BackupUtils;
import app.menu.MenuAction;
import app.ui.sms.SmsViewModel;
import com.zenvevia.restore.ui.sms.BackupSmsFragment;

/**
 * Click listener shared by several screens; kind selects the target's type and action: 1 the main
 * menu's Drive count (signs in), 2 the splash's privacy link, 4 the locked-content sheet's close
 * button, 5 the drawer's close button.
 *
 * Clicks chosen by kind. Kind 6: "back up all SMS" on the SMS backup tab, with the target the
 * switches choose.
 *
 * 3: closes the advanced backup sheet.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CategoryClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                ((MainMenu) this.target).startSignIn();
                return;
            case 2:
                // 2 is the privacy policy (LegalDocuments), as the drawer's privacy item opens it.
                BackupUtils.openZipManager((SplashScreen) this.target, 2);
                return;
            case 4:
                ((ContentLockedDialog) this.target).dismiss();
                return;
            case 5: {
                NavigationDrawer.DrawerCallback listener = ((NavigationDrawer) this.target).drawerListener;
                if (listener != null) {
                    listener.onDrawerItemSelected(MenuAction.CLOSE_MENU);
                }
                return;
            }
            case 6: {
                BackupSmsFragment fragment = (BackupSmsFragment) this.target;
                SmsViewModel listener = fragment.listener;
                if (listener != null) {
                    listener.requestBackupAction(fragment.getSelectedAction());
                }
                return;
            }
            case 3:
                ((AdvancedBackupSelection) this.target).dismiss();
                return;
            default:
        }
    }
}
