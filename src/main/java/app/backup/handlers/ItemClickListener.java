package app.backup.handlers;

import android.app.Activity;
import android.view.View;

/**
 * The back arrow of the backup detail screens (kind 7: calendar events, 9: call logs): closes the
 * screen.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Activity target;
    public final int kind;

    public ItemClickListener(Activity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.target.finish();
    }
}
