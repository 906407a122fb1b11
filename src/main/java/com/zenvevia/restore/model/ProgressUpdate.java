/*
 * Holds a progress state, a current progress amount and a total, all mutable through setters. Two
 * public constructors build it, one from a double and long and one from ints, which are widened to
 * those types. A mask constructor fills zero defaults for flagged arguments. No ratio or
 * percentage is computed here.
 */
package com.zenvevia.restore.model;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProgressUpdate {

    private ProgressType progressType;
    private double currentProgress;
    private long total;

    public ProgressUpdate(ProgressType progressType, double currentProgress, long total) {
        Intrinsics.checkNotNullParameter(progressType, "progressType");
        // Overwritten on the next line, so the stored type is always the checked non-null
        // argument.
        this.progressType = ProgressType.IDLE;
        this.progressType = progressType;
        this.currentProgress = currentProgress;
        this.total = total;
    }

    public final double getCurrentProgress() {
        return this.currentProgress;
    }

    public final ProgressType getProgressType() {
        return this.progressType;
    }

    public final long getTotal() {
        return this.total;
    }

    public final void setCurrentProgress(double currentProgress) {
        this.currentProgress = currentProgress;
    }

    public final void setProgressType(ProgressType progressType) {
        Intrinsics.checkNotNullParameter(progressType, "<set-?>");
        this.progressType = progressType;
    }

    public final void setTotal(long total) {
        this.total = total;
    }

    // Applies default values for the arguments flagged in the mask.
    public ProgressUpdate(ProgressType progressType, int currentProgress, int total, int mask, DefaultConstructorMarker marker) {
        // Mask bit 2 zeroes currentProgress and bit 4 zeroes total. For example, mask 6 with
        // WORKING gives 0.0 and 0.
        this(progressType, (mask & 2) != 0 ? 0 : currentProgress, (mask & 4) != 0 ? 0 : total);
    }

    /**
     * The ints are widened on assignment. For example, (WORKING, 3, 10) stores currentProgress 3.0
     * and total 10L.
     */
    public ProgressUpdate(ProgressType progressType, int currentProgress, int total) {
        Intrinsics.checkNotNullParameter(progressType, "progressType");
        this.progressType = ProgressType.IDLE;
        this.progressType = progressType;
        this.currentProgress = currentProgress;
        this.total = total;
    }
}
