package listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * What the main menu runs after its storage check (before API 30): nothing more, since the check
 * itself already made the backup folder.
 */
public final class StoragePermissionCallback extends Lambda implements Function0 {
    public static final StoragePermissionCallback INSTANCE = new StoragePermissionCallback();

    public StoragePermissionCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
