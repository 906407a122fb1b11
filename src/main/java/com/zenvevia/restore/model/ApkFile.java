package com.zenvevia.restore.model;

import h2.Intrinsics;

import java.io.File;

import app.core.BackupUtils;

/**
 * A File at the given destination whose reported name comes from the app node rather than the
 * path.
 */
public final class ApkFile extends File {

    private final AppNode appNode;

    public ApkFile(AppNode appNode, String destination) {
        super(destination);
        Intrinsics.k(appNode, "appNode");
        Intrinsics.k(destination, "destination");
        this.appNode = appNode;
    }

    public final AppNode getAppNode() {
        return this.appNode;
    }

    /**
     * The name can differ from the last segment of the destination path.
     */
    @Override // java.io.File
    public String getName() {
        return BackupUtils.getApkFileName(this.appNode);
    }
}
