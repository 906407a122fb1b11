package app.listeners;

import com.zenvevia.restore.ui.BackupAll;

import app.core.ActionClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * BackupAll's backup, run once its checks have passed: the selected kinds go to BackupServiceBase
 * (ActionClickListener 3).
 */
public final class BackupAllTask extends Lambda<Unit> implements Function0<Unit> {
    public final BackupAll activity;

    public BackupAllTask(BackupAll activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        new ActionClickListener(this.activity, 3).onClick(null);
        return Unit.INSTANCE;
    }
}
