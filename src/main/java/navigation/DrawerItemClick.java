package navigation;

import com.zenvevia.restore.ui.fragments.NavigationDrawer;

import app.menu.MenuAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Hands a tapped drawer row's action to the drawer's host; without a host the tap is dropped. */
public final class DrawerItemClick extends Lambda implements Function1 {
    public final NavigationDrawer drawer;

    public DrawerItemClick(NavigationDrawer drawer) {
        super(1);
        this.drawer = drawer;
    }

    @Override
    public final Object invoke(Object obj) {
        NavigationDrawer.DrawerCallback listener = this.drawer.drawerListener;
        if (listener != null) {
            listener.onDrawerItemSelected((MenuAction) obj);
        }
        return Unit.INSTANCE;
    }
}
