package com.zenvevia.restore.model;

import ra.DriveTime;

/**
 * Mutable holder for a Drive file. Every field starts null except size, which starts at 0, and no
 * setter checks its input.
 */
public class GoogleDriveFileHolder {
    private DriveTime createdTime;
    private String id;
    private String mimeType;
    private String name;
    private DriveTime modifiedTime;
    private long size;
    /**
     * A Boolean, so null (unset) is distinct from false.
     */
    private Boolean starred;

    public DriveTime getCreatedTime() {
        return this.createdTime;
    }

    public String getId() {
        return this.id;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public DriveTime getModifiedTime() {
        return this.modifiedTime;
    }

    public String getName() {
        return this.name;
    }

    public long getSize() {
        return this.size;
    }

    public Boolean getStarred() {
        return this.starred;
    }

    public void setCreatedTime(DriveTime createdTime) {
        this.createdTime = createdTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setModifiedTime(DriveTime modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setStarred(Boolean starred) {
        this.starred = starred;
    }
}
