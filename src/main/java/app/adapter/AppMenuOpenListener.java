/*
 * Opens the row's popup menu anchored on the clicked view and connects it to
 * AppMenuItemClickListener2 with the same adapter and position.
 */
package app.adapter;

import android.view.View;
import android.widget.PopupMenu;

import kotlin.jvm.internal.Intrinsics;

import backup.restore.contacts.sms.R;

public final class AppMenuOpenListener implements View.OnClickListener {
    public final AppListAdapter3 adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        AppListAdapter3 appListAdapter3 = adapter;
        int i = position;
        Intrinsics.checkNotNullParameter(appListAdapter3, "this$0");
        PopupMenu popupMenu = new PopupMenu(appListAdapter3.context, view);
        popupMenu.setOnMenuItemClickListener(new AppMenuItemClickListener2(appListAdapter3, i));
        popupMenu.inflate(R.menu.menu_apps_file_context);
        // The download entry of the shared menu resource is hidden, so it cannot be picked from
        // this list.
        popupMenu.getMenu().findItem(R.id.context_download).setVisible(false);
        popupMenu.show();
    }

    public AppMenuOpenListener(AppListAdapter3 appListAdapter3, int i) {
        this.adapter = appListAdapter3;
        this.position = i;
    }
}
