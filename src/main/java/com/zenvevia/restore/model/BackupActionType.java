/*
 * Enumerates four backup action choices, LOCAL, DRIVE, DUAL and NONE, with no data.
 */
package com.zenvevia.restore.model;

public enum BackupActionType {
    LOCAL,
    DRIVE,
    DUAL,
    NONE
}
