/*
 * Holds fixed menu and schedule tables as static lists and arrays for the screens that build menus
 * and pickers.
 */
package app.core;


import backup.restore.contacts.sms.R;

import app.listeners.MenuItem2;

import app.adapter.MainMenuItem;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class BackupMenuConfig {
    public static final BackupMenuConfig INSTANCE = new BackupMenuConfig();
    /**
     * Five main entries, each a string resource paired with its icon.
     */
    public static final List<MenuItem2> mainMenuItems = CollectionsKt.listOf(new MenuItem2[]{new MenuItem2(R.string.contacts, R.drawable.menu_contacts), new MenuItem2(R.string.sms, R.drawable.menu_sms), new MenuItem2(R.string.apps, R.drawable.menu_apps), new MenuItem2(R.string.calendars, R.drawable.menu_calender), new MenuItem2(R.string.call_logs, R.drawable.menu_call_logs)});
    /**
     * Reminder choices in days, with 0 as the first option.
     */
    public static final Integer[] reminderDays = {0, 1, 7, 14, 30};
    /** Days between auto backups, in the order of the auto-backup screen's cycles (AutoBackupCycle). */
    public static final Integer[] backupCycles = {1, 7, 14, 30};
    /**
     * Each option carries a numeric id from 1 to 9 that is not its position: positions four and
     * five hold SMS with id 5 and call logs with id 4, so the id, not the index, identifies an
     * option.
     */
    public static final List<MainMenuItem> backupOptions = CollectionsKt.listOf(new MainMenuItem[]{new MainMenuItem(1, R.string.quick_backup, R.drawable.menu_quick), new MainMenuItem(2, R.string.apps, R.drawable.menu_apps), new MainMenuItem(3, R.string.contacts, R.drawable.menu_contacts), new MainMenuItem(5, R.string.sms, R.drawable.menu_sms), new MainMenuItem(4, R.string.call_logs, R.drawable.menu_call_logs), new MainMenuItem(6, R.string.calendars, R.drawable.menu_calender), new MainMenuItem(7, R.string.restore, R.drawable.menu_restore), new MainMenuItem(8, R.string.manage_backups, R.drawable.menu_manage_backup), new MainMenuItem(9, R.string.auto_backup, R.drawable.menu_auto_backup)});

    public  BackupMenuConfig() {
    }
}
