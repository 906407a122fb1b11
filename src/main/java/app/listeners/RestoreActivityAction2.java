package app.listeners;

import com.zenvevia.restore.ui.RestoreActivity;

public final class RestoreActivityAction2 extends sf.i_2 implements rf.a_2 {

    public final RestoreActivity activity;

    @Override
    public final Object c() {
        // Callback with no input. It shows the SMS deleting progress on the held restore screen.
        RestoreActivity.showDeletingSmsProgress(activity);
        return if_.f_2.a;
    }

    public RestoreActivityAction2(RestoreActivity activity) {
        super(0);
        this.activity = activity;
    }
}
