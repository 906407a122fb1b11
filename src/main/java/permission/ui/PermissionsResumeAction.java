/*
 * A zero-argument Kotlin function object that rebuilds the captured activity's permission pages by
 * calling setupPages, then returns Unit.
 */
package permission.ui;

import com.zenvevia.restore.permissions.PermissionsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PermissionsResumeAction extends Lambda implements Function0 {
    public final PermissionsActivity activity;

    public PermissionsResumeAction(PermissionsActivity permissionsActivity) {
        super(0);
        this.activity = permissionsActivity;
    }

    @Override
    public final Object invoke() {
        PermissionsActivity permissionsActivity = this.activity;
        permissionsActivity.setupPages();
        return Unit.INSTANCE;
    }
}
