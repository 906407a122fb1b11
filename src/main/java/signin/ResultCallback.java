package signin;

import com.google.android.gms.tasks.OnSuccessListener;
import com.zenvevia.restore.ui.MainMenu;

/** Sign-out finished (kind 1: the main menu): the account is gone, so the drawer and the Drive count update. */
public final class ResultCallback implements OnSuccessListener {
    public final int kind;
    public final Object target;

    public ResultCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        MainMenu mainMenu = (MainMenu) this.target;
        mainMenu.accountLiveData.setValue(null);
        mainMenu.signedInLiveData.setValue(Boolean.FALSE);
    }
}
