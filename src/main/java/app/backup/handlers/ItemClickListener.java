package app.backup.handlers;

import android.app.Activity;
import android.view.View;

import permission.ui.PermissionItem;

/**
 * Click listener shared by several screens; kind selects the target's type and action: 1 a
 * permission page's skip button, which tells the page's callback it was skipped (true); 7 and 9
 * the back arrow of the backup detail screens (calendar events, call logs), which closes the screen.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ItemClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                ((PermissionItem) this.target).callback.invoke(Boolean.TRUE);
                return;
            case 7:
            case 9:
                ((Activity) this.target).finish();
                return;
            default:
        }
    }
}
