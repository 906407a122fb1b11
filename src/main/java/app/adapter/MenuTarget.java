/*
 * Turns a menu target code into its name for MainMenuItem.toString: codes 1 to 9 map to
 * QUICK_BACKUP through AUTO_BACKUP in order, and any other code, including 0, yields the text
 * "null".
 */
package app.adapter;

public final class MenuTarget {

    public static final String toName(int i) {
        if (i == 1) {
            return "QUICK_BACKUP";
        }
        if (i == 2) {
            return "APPS";
        }
        if (i == 3) {
            return "CONTACTS";
        }
        if (i == 4) {
            return "CALL_LOGS";
        }
        if (i == 5) {
            return "SMS";
        }
        if (i == 6) {
            return "CALENDAR";
        }
        if (i == 7) {
            return "RESTORE";
        }
        if (i == 8) {
            return "MANAGE_BACKUP";
        }
        if (i == 9) {
            return "AUTO_BACKUP";
        }
        return "null";
    }
}
