/*
 * A mutable holder for the metadata of one Google Drive file: id, name, MIME type, size, starred
 * flag, and created and modified times as Google API client DateTime values. With only the default
 * constructor, object fields start null and size starts at 0 until the setters fill them.
 */
package com.zenvevia.restore.model;

import com.google.api.client.util.DateTime;

public class GoogleDriveFileHolder {
    private DateTime createdTime;
    private String id;
    private String mimeType;
    private String name;
    private DateTime modifiedTime;
    private long size;
    /**
     * A boxed Boolean, so it can be null, separate from true or false, when the value was never
     * set.
     */
    private Boolean starred;

    public DateTime getCreatedTime() {
        return this.createdTime;
    }

    public String getId() {
        return this.id;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public DateTime getModifiedTime() {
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

    public void setCreatedTime(DateTime createdTime) {
        this.createdTime = createdTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setModifiedTime(DateTime modifiedTime) {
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
