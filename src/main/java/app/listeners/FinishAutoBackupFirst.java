/*
 * Kotlin no-argument function object that calls finish() on the given AutoBackup activity when
 * invoked, returning Unit so it fits wherever a Kotlin () -> Unit is expected.
 */
package app.listeners;

import com.zenvevia.restore.ui.AutoBackup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishAutoBackupFirst extends Lambda<Unit> implements Function0<Unit> {
    public final AutoBackup backup;

    public FinishAutoBackupFirst(final AutoBackup backup) {
        super(0);
        this.backup = backup;
    }

    @Override
    public final Unit invoke() {
        this.backup.finish();
        return Unit.INSTANCE;
    }
}
