/*
 * Enumerates seven backup kinds, AUTO_BACKUP through UPLOAD_BACKUP, with no extra data.
 */
package com.zenvevia.restore.model;

public enum BackupType {
    AUTO_BACKUP,
    APPS,
    CONTACTS,
    SMS,
    CALL_LOGS,
    CALENDARS,
    UPLOAD_BACKUP
}
