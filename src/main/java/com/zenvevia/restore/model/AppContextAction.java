/*
 * Enumerates nine per-app actions, BACKUP through DOWNLOAD, with no extra data.
 */
package com.zenvevia.restore.model;

public enum AppContextAction {
    BACKUP,
    SHARE,
    LAUNCH,
    UN_INSTALL,
    STORE,
    APP_INFO,
    INSTALL,
    DELETE,
    DOWNLOAD
}
