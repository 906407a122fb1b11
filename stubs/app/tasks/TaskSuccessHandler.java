package app.tasks;

import com.google.android.gms.tasks.OnSuccessListener;

/** Stand-in for in-app messaging's click logging lambda: logs that the message's action was taken. */
public final class TaskSuccessHandler implements OnSuccessListener<String> {
    private final rc.m0_2 manager;
    private final vc.i_2 message;
    private final int kind;

    public TaskSuccessHandler(rc.m0_2 manager, vc.i_2 message, int kind) {
        this.manager = manager;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void onSuccess(String installationId) {
        manager.record(message, "fiam_action", installationId);
    }
}
