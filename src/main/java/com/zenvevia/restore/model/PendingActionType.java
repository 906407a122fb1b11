/*
 * Enumerates two deferred SMS actions, REMOVE_ALL_SMS and RESTORE_ALL_SMS.
 */
package com.zenvevia.restore.model;

public enum PendingActionType {
    REMOVE_ALL_SMS,
    RESTORE_ALL_SMS
}
