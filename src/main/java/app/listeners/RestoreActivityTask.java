package app.listeners;

import com.zenvevia.restore.ui.RestoreActivity;

import if_.f_2;

import rf.a_2;

import sf.i_2;

/**
 * Callback whose c() calls proceed() on the given RestoreActivity and returns f_2.a.
 */
public class RestoreActivityTask extends  i_2 implements a_2 {

    public final RestoreActivity activity;

    public RestoreActivityTask( RestoreActivity activity) {
        super( 0);
        this.activity = activity;
    }

    // --- Lambda expression ----
    @Override
    public Object c() {
        activity.proceed();
        return f_2.a;
    }
}
