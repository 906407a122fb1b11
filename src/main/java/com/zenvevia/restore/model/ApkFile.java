/*
 * A java.io.File at a destination path that also keeps the AppNode it was built for.
 */
package com.zenvevia.restore.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import app.core.BackupUtils;

public final class ApkFile extends File {

    private final AppNode appNode;

    public ApkFile(AppNode appNode, String destination) {
        super(destination);
        Intrinsics.checkNotNullParameter(appNode, "appNode");
        Intrinsics.checkNotNullParameter(destination, "destination");
        this.appNode = appNode;
    }

    public final AppNode getAppNode() {
        return this.appNode;
    }

    /**
     * getName comes from BackupUtils.getApkFileName applied to the stored node, not from the last
     * segment of the destination path, so getName and getPath can disagree.
     */
    @Override // java.io.File
    public String getName() {
        return BackupUtils.getApkFileName(this.appNode);
    }
}
