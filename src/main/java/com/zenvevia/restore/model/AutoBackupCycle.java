/*
 * Lists four automatic backup intervals, each tied to a fixed integer code. Companion.valueOf(int)
 * maps a code back to its constant.
 */
package com.zenvevia.restore.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum AutoBackupCycle {
    DAILY(0),
    WEEKLY(1),
    FORTNIGHTLY(2),
    MONTHLY(3);

    public static final Companion Companion = new Companion(null);
    /**
     * The codes 0 to 3 currently match the declaration order, but lookup goes by this field, so
     * reordering constants does not change what a code resolves to.
     */
    private final int value;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Scans values() in order and returns the first constant whose code matches. For example,
         * valueOf(2) returns FORTNIGHTLY. An unknown code such as 4 or -1 returns null, not an
         * exception.
         */
        public final AutoBackupCycle valueOf(int value) {
            AutoBackupCycle autoBackupCycle;
            AutoBackupCycle[] valuesCustom = AutoBackupCycle.values();
            int length = valuesCustom.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    autoBackupCycle = null;
                    break;
                }
                autoBackupCycle = valuesCustom[index];
                if (autoBackupCycle.getValue() == value) {
                    break;
                }
                index++;
            }
            return autoBackupCycle;
        }
    }

    AutoBackupCycle(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
