/*
 * A one-argument Kotlin function bound to the backup target dialog. It saves the selected string
 * as the backup folder preference, then refreshes the dialog's path text so the displayed path
 * matches the saved one, and returns Unit.
 */
package app.ui.dialog;

import com.zenvevia.restore.ui.bottomsheet.BackupTargetDialog;

import app.core.AppPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PreferenceSelectionLambda extends Lambda implements Function1 {
    public final BackupTargetDialog dialog;

    public PreferenceSelectionLambda(BackupTargetDialog dialog) {
        // The argument 1 is the function's arity, matching Function1.
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        String value = (String) obj;
        AppPreferences preferences = this.dialog.preferenceManager;
        preferences.setBackupFolder(value);
        this.dialog.refreshPathText();
        return Unit.INSTANCE;
    }
}
