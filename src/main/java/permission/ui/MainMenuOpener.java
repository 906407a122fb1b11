/*
 * A zero-argument Kotlin function object that starts the main menu from the captured permissions
 * activity when invoked.
 */
package permission.ui;

import com.zenvevia.restore.permissions.PermissionsActivity;
import com.zenvevia.restore.ui.MainMenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainMenuOpener extends Lambda implements Function0 {
    public final PermissionsActivity activity;

    public MainMenuOpener(PermissionsActivity permissionsActivity) {
        super(0);
        this.activity = permissionsActivity;
    }

    @Override
    public final Object invoke() {
        MainMenu.launcher.start(this.activity, true);
        // Unit is returned because a Function0 must produce a value even when the call is only a
        // side effect.
        return Unit.INSTANCE;
    }
}
