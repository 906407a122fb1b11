/*
 * Kotlin one-argument function that shows the received string in the tvLocalDescription view of a
 * BackupCalEventFragment's binding, then returns Unit.
 */
package app.calendar.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BackupTitleAction extends Lambda implements Function1 {
    public final com.zenvevia.restore.ui.calendar.BackupCalEventFragment fragment;

    @Override
    public final Object invoke(Object o) {
        // The argument is cast to String, so any other type throws ClassCastException; null passes
        // the cast.
        java.lang.String title = (java.lang.String) o;
        this.fragment.getBinding().tvLocalDescription.setText(title);
        return Unit.INSTANCE;
    }

    public BackupTitleAction(com.zenvevia.restore.ui.calendar.BackupCalEventFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
