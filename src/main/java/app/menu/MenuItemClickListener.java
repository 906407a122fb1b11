/*
 * Routes a row click to the owning adapter's callback, with type choosing how the adapter and item
 * are cast. Type 0 sends a menu item's MenuAction to the MenuAdapter callback, and type 1 triggers
 * the ContactAdapter listener. Every other value treats the pair as a file row and asks the
 * CheckableFileListAdapter listener to restore the file.
 */
package app.menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CheckableFileListAdapter;
import app.adapter.ContactAdapter;
import kotlin.jvm.internal.Intrinsics;

import com.zenvevia.restore.model.Contact;
import com.zenvevia.restore.model.FileInfo;

// Shared click listener; "type" selects which adapter/item pair it handles.
public final class MenuItemClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final Object item;

    public MenuItemClickListener(RecyclerView.Adapter adapter, Object item, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The type must match the adapter and item passed in; a mismatch, such as type 0 with a
        // ContactAdapter, fails with a ClassCastException on the first cast.
        switch (this.type) {
            case 0:
                MenuAdapter menuAdapter = (MenuAdapter) this.adapter;
                MenuItem menuItem = (MenuItem) this.item;
                Intrinsics.checkNotNullParameter(menuAdapter, "this$0");
                Intrinsics.checkNotNullParameter(menuItem, "$item");
                menuAdapter.onItemClick.invoke(menuItem.menuAction);
                return;
            case 1:
                ContactAdapter contactAdapter = (ContactAdapter) this.adapter;
                Contact contact = (Contact) this.item;
                Intrinsics.checkNotNullParameter(contactAdapter, "this$0");
                Intrinsics.checkNotNullParameter(contact, "$contact");
                // The contact is only checked for null, since the listener's onClick takes no
                // arguments; a null listener makes the click a no-op.
                ContactAdapter.ContactClickListener contactClickListener = contactAdapter.getListener();
                if (contactClickListener != null) {
                    contactClickListener.onClick();
                    return;
                }
                return;
            default:
                CheckableFileListAdapter checkableFileListAdapter = (CheckableFileListAdapter) this.adapter;
                FileInfo file = (FileInfo) this.item;
                Intrinsics.checkNotNullParameter(checkableFileListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(file, "$file");
                // The listener is read on each click, so one set after binding still receives the
                // file.
                CheckableFileListAdapter.CheckableFileActionListener checkableFileActionListener = checkableFileListAdapter.listener;
                if (checkableFileActionListener != null) {
                    checkableFileActionListener.onFileRestore(file);
                    return;
                }
                return;
        }
    }
}
