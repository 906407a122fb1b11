/*
 * Runs the action that a RestoreActivity deferred. A pending REMOVE_ALL_SMS type shows the
 * SMS-deletion progress. Any other pending type restores the pending file, if one is set. It
 * returns Unit so that it can serve as a Kotlin no-argument function.
 */
package app.listeners;

import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.model.PendingActionType;
import com.zenvevia.restore.ui.RestoreActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PendingActionRunner extends Lambda implements Function0 {
    public final RestoreActivity activity;

    public PendingActionRunner(final RestoreActivity activity) {
        // Arity 0 matches the Function0 interface that the Kotlin side calls.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        if (this.activity.pendingActionType == PendingActionType.REMOVE_ALL_SMS) {
            this.activity.showDeletingSmsProgress();
        } else {
            final FileInfo pendingFileInfo = this.activity.pendingFileInfo;
            // When no file is pending and the type is not REMOVE_ALL_SMS, the call does nothing.
            if (pendingFileInfo != null) {
                this.activity.restoreFile(pendingFileInfo);
            }
        }

        return Unit.INSTANCE;
    }
}
