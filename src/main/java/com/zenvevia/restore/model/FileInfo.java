/*
 * Base record for a backup file, identified by a normalized file name plus a separate id string.
 * Equality and hashing depend only on fileName. Subclasses such as AppNode inherit that identity.
 */
package com.zenvevia.restore.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.core.BackupUtils;

public class FileInfo implements Serializable {

    private String fileName;

    private String id;

    /**
     * Only this constructor runs BackupUtils.normalizeFileName. setFileName stores its argument
     * unchanged.
     */
    public FileInfo(String fileName, String id) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(id, "id");
        this.fileName = "";
        this.id = "";
        this.fileName = BackupUtils.normalizeFileName(fileName);
        this.id = id;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final String getId() {
        return this.id;
    }

    public final void setFileName(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "<set-?>");
        this.fileName = fileName;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    // Applies the default id when it is flagged in the mask.
    public FileInfo(String fileName, String id, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of the mask replaces the id with "".
        this(fileName, (mask & 2) != 0 ? "" : id);
    }

    /**
     * The id is ignored, so two records with the same file name but different ids are equal.
     * hashCode uses the same field, keeping hash-based collections consistent.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FileInfo) {
            return ((FileInfo) obj).fileName.equals(this.fileName);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.fileName.hashCode();
    }
}
