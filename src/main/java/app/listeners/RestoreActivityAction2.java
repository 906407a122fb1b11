/*
 * No-argument Kotlin callback that asks the restore activity to show its SMS-deleting progress and
 * returns Unit.
 */
package app.listeners;

import com.zenvevia.restore.ui.RestoreActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RestoreActivityAction2 extends Lambda implements Function0 {

    public final RestoreActivity activity;

    @Override
    public final Object invoke() {
        activity.showDeletingSmsProgress();
        return Unit.INSTANCE;
    }

    public RestoreActivityAction2(RestoreActivity activity) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.activity = activity;
    }
}
