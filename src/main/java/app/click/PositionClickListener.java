/*
 * Opens a popup menu anchored to the tapped button, built from the apps file-context menu with
 * install and share hidden. Item clicks go to FilteredAppMenuItemClickListener along with the
 * captured position.
 */
package app.click;

import android.view.View;
import android.widget.PopupMenu;

import app.adapter.AppListAdapter;
import app.adapter.FilteredAppMenuItemClickListener;
import backup.restore.contacts.sms.R;

/**
 * A row's menu button, with the row's position captured at bind time. kind 1: a Drive app's menu
 * (download, delete) in AppListAdapter.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int position;
    public final int kind;

    public PositionClickListener(Object adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The adapter is cast to AppListAdapter whatever the kind; its context hosts the popup.
        AppListAdapter appListAdapter = (AppListAdapter) this.adapter;
        PopupMenu popupMenu = new PopupMenu(appListAdapter.context, view);
        popupMenu.setOnMenuItemClickListener(new FilteredAppMenuItemClickListener(appListAdapter, this.position));
        // Items are hidden after inflating, because findItem needs the menu to be filled.
        popupMenu.inflate(R.menu.menu_apps_file_context);
        popupMenu.getMenu().findItem(R.id.context_install).setVisible(false);
        popupMenu.getMenu().findItem(R.id.context_share).setVisible(false);
        popupMenu.show();
    }
}
