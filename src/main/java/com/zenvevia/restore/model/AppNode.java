/*
 * Describes one app: its label, package, APK location and size, install date, version, icon and
 * split list. On top of FileInfo it keeps a file name and id, and FileInfo's fileName-based
 * hashCode pairs with the fileName-based equals defined here. One full constructor builds a node
 * from separate values. The other parses a backup file name of the form
 * "name;package;version.apks" into those same fields. The mask constructors fill defaults for
 * flagged arguments and then delegate.
 */
package com.zenvevia.restore.model;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.text.StringsKt;

public final class AppNode extends FileInfo {

    /**
     * Transient, so Java serialization of this Serializable type skips it and a deserialized node
     * has a null icon until setIcon is called.
     */
    private transient Drawable icon;

    private String name;

    private String packageName;

    private String apkPath;
    private long apkSize;
    private long installationDate;

    private String versionName;
    private boolean installed;

    public static final String APP_NAME = "APP_NAME";

    public static final String MIME_TYPE = "application/octet-stream";

    /**
     * No constructor sets this, so it stays null until setSplits is called.
     */
    private String[] splits;

    public static final Companion Companion = new Companion(null);

    /**
     * Example: "Maps;com.example.maps;1.2.apks" yields name "Maps", packageName "com.example.maps"
     * and versionName "1.2". The name must contain at least two ';' separators, or list.get throws
     * IndexOutOfBoundsException. Fields after the third are ignored. Every ".apks" in the third
     * field is removed. installed stays true and icon stays null.
     */
    public AppNode(String name, String id, long apkSize, long installationDate, String apkPath) {
        super(name, id);
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(apkPath, "apkPath");
        this.name = "";
        this.packageName = "";
        this.apkPath = "";
        this.versionName = "";
        this.installed = true;
        this.apkSize = apkSize;
        this.installationDate = installationDate;
        // Replaces the normalized file name the super constructor stored with the raw name,
        // because setFileName does not normalize.
        setFileName(name);
        // The file name holds "name;packageName;version.apks"
        List list = StringsKt.split(name, new String[]{";"}, false, 0);
        this.name = (String) list.get(0);
        this.packageName = (String) list.get(1);
        this.versionName = StringsKt.replace((String) list.get(2), ".apks", "", false);
        this.apkPath = apkPath;
    }

    // Applies the default installation date when it is flagged in the mask.
    public AppNode(String name, String id, long apkSize, long installationDate, String apkPath, int mask,
            DefaultConstructorMarker marker) {
        // Bit 8 of the mask selects the default installationDate of 0.
        this(name, id, apkSize, (mask & 8) != 0 ? 0L : installationDate, apkPath);
    }

    public final String getApkPath() {
        return this.apkPath;
    }

    public final long getApkSize() {
        return this.apkSize;
    }

    public final Drawable getIcon() {
        return this.icon;
    }

    public final long getInstallationDate() {
        return this.installationDate;
    }

    public final boolean getInstalled() {
        return this.installed;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String[] getSplits() {
        return this.splits;
    }

    public final String getVersionName() {
        return this.versionName;
    }

    public final void setApkPath(String apkPath) {
        Intrinsics.checkNotNullParameter(apkPath, "<set-?>");
        this.apkPath = apkPath;
    }

    public final void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public final void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public final void setInstallationDate(long installationDate) {
        this.installationDate = installationDate;
    }

    public final void setInstalled(boolean installed) {
        this.installed = installed;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setPackageName(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "<set-?>");
        this.packageName = packageName;
    }

    public final void setSplits(String[] splits) {
        this.splits = splits;
    }

    public final void setVersionName(String versionName) {
        Intrinsics.checkNotNullParameter(versionName, "<set-?>");
        this.versionName = versionName;
    }

    // Applies default values for the arguments flagged in the mask.
    public AppNode(String name, String packageName, Drawable icon, String apkPath, long apkSize, long installationDate, String versionName, boolean installed, int mask, DefaultConstructorMarker marker) {
        // Mask bit 32 gives installationDate 0, bit 64 gives versionName "", and bit 128 gives
        // installed true. Any other bits leave the passed value in use.
        this(name, packageName, icon, apkPath, apkSize, (mask & 32) != 0 ? 0L : installationDate, (mask & 64) != 0 ? "" : versionName, (mask & 128) != 0 ? true : installed);
    }

    /**
     * Equality depends only on fileName, the same value the inherited hashCode uses. Name,
     * version, size and path play no part.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AppNode) {
            return Intrinsics.areEqual(((AppNode) obj).getFileName(), getFileName());
        }
        return false;
    }

    /**
     * The package name is passed as both fileName and id to FileInfo. The stored fileName is
     * therefore the normalized package name, and two nodes for the same package compare equal.
     */
    public AppNode(String name, String packageName, Drawable icon, String apkPath, long apkSize, long installationDate, String versionName, boolean installed) {
        super(packageName, packageName);
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(apkPath, "apkPath");
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        this.name = name;
        this.packageName = packageName;
        this.icon = icon;
        this.apkPath = apkPath;
        this.apkSize = apkSize;
        this.installationDate = installationDate;
        this.versionName = versionName;
        this.installed = installed;
    }

    /**
     * Has no members beyond its constructors, so it only backs the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
