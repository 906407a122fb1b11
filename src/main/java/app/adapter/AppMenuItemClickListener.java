/*
 * Turns a choice in an app row's popup menu into an AppContextAction call on AppListAdapter2's
 * actionListener, passing the AppNode found at the stored position in filteredApps. Each of the
 * six recognised menu ids maps to one action; any other id, or a null listener, does nothing.
 * MenuButtonClickListener creates one of these for each popup it opens.
 */
package app.adapter;

import android.view.MenuItem;
import android.widget.PopupMenu;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.model.AppContextAction;
import com.zenvevia.restore.model.AppNode;

import kotlin.jvm.functions.Function2;

public final class AppMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int position;
    public final AppListAdapter2 adapter;

    public AppMenuItemClickListener(AppListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The app is looked up when an item is clicked, not when the menu opened, so it reflects
        // filteredApps at the moment of the click.
        Object item = adapter.filteredApps.get(position);
        AppNode app = (AppNode) item;
        switch (menuItem.getItemId()) {
            case R.id.context_app_info:
                Function2 listener = adapter.actionListener;
                if (listener != null) {
                    listener.invoke(AppContextAction.APP_INFO, app);
                }
                // Every branch returns false, reporting the menu click to PopupMenu as not
                // consumed.
                return false;
            case R.id.context_uninstall:
                Function2 unlisten = adapter.actionListener;
                if (unlisten != null) {
                    unlisten.invoke(AppContextAction.UN_INSTALL, app);
                }
                return false;
            case R.id.context_launch:
                Function2 launchListener = adapter.actionListener;
                if (launchListener != null) {
                    launchListener.invoke(AppContextAction.LAUNCH, app);
                }
                return false;
            case R.id.context_backup:
                Function2 backupListener = adapter.actionListener;
                if (backupListener != null) {
                    backupListener.invoke(AppContextAction.BACKUP, app);
                }
                return false;
            case R.id.context_store:
                Function2 redirectListener = adapter.actionListener;
                if (redirectListener != null) {
                    redirectListener.invoke(AppContextAction.STORE, app);
                }
                return false;
            case R.id.context_share:
                Function2 shareListener = adapter.actionListener;
                if (shareListener != null) {
                    shareListener.invoke(AppContextAction.SHARE, app);
                }
                return false;
            default:
                return false;
        }
    }
}
