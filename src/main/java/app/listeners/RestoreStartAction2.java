package app.listeners;

import com.zenvevia.restore.ui.RestoreActivity;

public final class RestoreStartAction2 extends sf.i_2 implements rf.a_2 {

    public final RestoreActivity activity;

    @Override
    public final Object c() {
        // Callback with no input. It starts the restore on the held activity.
        activity.startRestore();
        return if_.f_2.a;
    }

    public RestoreStartAction2(RestoreActivity activity) {
        super(0);
        this.activity = activity;
    }
}
