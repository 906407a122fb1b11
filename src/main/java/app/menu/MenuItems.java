package app.menu;


import backup.restore.contacts.sms.R;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Provides the fixed main-menu list in display order: settings, privacy policy, rate us, feedback,
 * update app and more apps. CLOSE_MENU and REMOVE_ADS have no entry.
 */
public final class MenuItems {
    /**
     * Stays null; the list is reached statically.
     */
    public static final MenuItems instance = null;

    public static final List<MenuItem> menuItems = CollectionsKt.listOf(new MenuItem[]{new MenuItem(MenuAction.SETTINGS, R.string.settings, R.drawable.ic_settings), new MenuItem(MenuAction.PRIVACY_POLICY, R.string.privacy_policy, R.drawable.privacy_policy), new MenuItem(MenuAction.RATE_US, R.string.rate_us, R.drawable.ic_rate), new MenuItem(MenuAction.FEEDBACK, R.string.feedback, R.drawable.ic_feedback), new MenuItem(MenuAction.UPDATE_APP, R.string.update_app, R.drawable.ic_update), new MenuItem(MenuAction.MORE_APPS, R.string.more_apps, R.drawable.ic_more_apps)});
}
