/*
 * Enumerates five progress states, including WORKING_CONTACTS_DETAILS alongside WORKING.
 */
package com.zenvevia.restore.model;

public enum ProgressType {
    WORKING,
    SUCCESS,
    IDLE,
    ERROR,
    WORKING_CONTACTS_DETAILS
}
