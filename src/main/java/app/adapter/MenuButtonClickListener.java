/*
 * Opens the menu_apps_context popup anchored to the clicked button and wires its item clicks to an
 * AppMenuItemClickListener for the same adapter and row position.
 */
package app.adapter;

import android.view.View;
import android.widget.PopupMenu;

import backup.restore.contacts.sms.R;

public final class MenuButtonClickListener implements View.OnClickListener {
    public final int position;
    public final AppListAdapter2 adapter;

    public MenuButtonClickListener(AppListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View menuButton) {
        PopupMenu popupMenu = new PopupMenu(adapter.context, menuButton);
        popupMenu.setOnMenuItemClickListener(new AppMenuItemClickListener(adapter, position));
        popupMenu.inflate(R.menu.menu_apps_context);
        popupMenu.show();
    }
}
