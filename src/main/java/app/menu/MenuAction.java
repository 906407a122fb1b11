/*
 * Identifies each menu entry; adapter clicks pass one to the callback.
 */
package app.menu;

//menu actions
public enum MenuAction {
    SETTINGS, PRIVACY_POLICY, RATE_US, FEEDBACK, CLOSE_MENU, UPDATE_APP, REMOVE_ADS, MORE_APPS
}
