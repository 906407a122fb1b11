package com.zenvevia.restore.model;

import java.io.Serializable;

/**
 * State of the running backup that the service broadcasts under "BACKUP_STATUS": the status text,
 * the progress within the current job, the job counters and whether the backup has ended. A total
 * progress of 0 means the size is not known.
 */
public final class BackupStatus implements Serializable {

    private String currentStatus;
    private int currentProgress;
    private int totalProgress;
    private int currentJob;
    private int totalJobs;
    private boolean endBackup;

    public BackupStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public final String getCurrentStatus() {
        return this.currentStatus;
    }

    public final void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public final int getCurrentProgress() {
        return this.currentProgress;
    }

    public final void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public final int getTotalProgress() {
        return this.totalProgress;
    }

    public final void setTotalProgress(int totalProgress) {
        this.totalProgress = totalProgress;
    }

    public final int getCurrentJob() {
        return this.currentJob;
    }

    public final void setCurrentJob(int currentJob) {
        this.currentJob = currentJob;
    }

    public final int getTotalJobs() {
        return this.totalJobs;
    }

    public final void setTotalJobs(int totalJobs) {
        this.totalJobs = totalJobs;
    }

    public final boolean getEndBackup() {
        return this.endBackup;
    }

    public final void setEndBackup(boolean endBackup) {
        this.endBackup = endBackup;
    }
}
