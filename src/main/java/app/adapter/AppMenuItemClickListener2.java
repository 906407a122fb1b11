/*
 * Handles a choice in an app row's popup menu: it looks up the app at the stored position in the
 * adapter's displayed list and passes it to the adapter's actionListener with DELETE, INSTALL or
 * SHARE, chosen by the menu item id.
 */
package app.adapter;

import android.view.MenuItem;
import android.widget.PopupMenu;

import kotlin.jvm.internal.Intrinsics;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.model.AppContextAction;
import com.zenvevia.restore.model.AppNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppMenuItemClickListener2 implements PopupMenu.OnMenuItemClickListener {
    public final AppListAdapter3 adapter;
    public final int position;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        AppListAdapter3 appListAdapter3 = adapter;
        int i = position;
        Intrinsics.checkNotNullParameter(appListAdapter3, "this$0");
        // The app is read from mFilteredList as it is at click time, using the position captured
        // when the row was bound.
        Object obj = appListAdapter3.mFilteredList.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "mFilteredList.get(index)");
        AppNode appNode = (AppNode) obj;
        int itemId = menuItem.getItemId();
        Function2<? super AppContextAction, ? super AppNode, Unit> actionListener = appListAdapter3.actionListener;
        if (actionListener == null) {
            // Every path returns false, so the menu click is never reported as consumed; with no
            // actionListener nothing is dispatched.
            return false;
        }
        if (itemId == R.id.context_delete) {
            actionListener.invoke(AppContextAction.DELETE, appNode);
            return false;
        } else if (itemId == R.id.context_install) {
            actionListener.invoke(AppContextAction.INSTALL, appNode);
            return false;
        } else if (itemId != R.id.context_share) {
            return false;
        } else {
            actionListener.invoke(AppContextAction.SHARE, appNode);
            return false;
        }
    }

    public AppMenuItemClickListener2(AppListAdapter3 appListAdapter3, int i) {
        this.adapter = appListAdapter3;
        this.position = i;
    }
}
