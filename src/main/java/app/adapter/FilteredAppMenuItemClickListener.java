/*
 * Maps a popup menu choice on an AppListAdapter row to a delete, download, install or share
 * AppContextAction and passes it, with the row's AppNode, to the adapter's contextMenuListener.
 * The node is fetched through getAppNode before the listener is checked, so a position outside
 * filteredApps throws even when no listener is set.
 */
package app.adapter;

import android.view.MenuItem;
import android.widget.PopupMenu;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.model.AppContextAction;
import com.zenvevia.restore.model.AppNode;

import kotlin.jvm.functions.Function2;

public final class FilteredAppMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int position;
    public final AppListAdapter adapter;

    public FilteredAppMenuItemClickListener(AppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        AppNode app = adapter.getAppNode(position);
        int itemId = menuItem.getItemId();
        Function2 listener = adapter.contextMenuListener;
        if (listener != null) {
            switch (itemId) {
                case R.id.context_delete:
                    listener.invoke(AppContextAction.DELETE, app);
                    break;
                case R.id.context_download:
                    listener.invoke(AppContextAction.DOWNLOAD, app);
                    break;
                case R.id.context_install:
                    listener.invoke(AppContextAction.INSTALL, app);
                    break;
                case R.id.context_share:
                    listener.invoke(AppContextAction.SHARE, app);
                    break;
                default:
                    break;
            }
        }
        // False is returned for every id, whether or not an action was sent.
        return false;
    }
}
