/*
 * Builds the list of backed-up app archives as a coroutine body. invokeSuspend lists the .apks
 * files in the repo's backup folder, sorts them newest first and turns each into an AppNode. Each
 * file name is split on ';' into app name, package name and version, and the archive's icon is
 * read through the package manager. An installed flag comes from looking the package up on the
 * device. A file that fails at any step is logged and left out, and the finished list is posted to
 * the repo's result LiveData.
 */
package app.backup.repo;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.zenvevia.restore.model.AppNode;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import app.drive.InstalledAppReader;
import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

@DebugMetadata(c = "com.zenvevia.restore.repo.AppsRepo$getApkFiles$1", f = "AppsRepo.kt", l = {}, m = "invokeSuspend")
public final class ApkFilesLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppsRepo repo;

    public ApkFilesLoadJob(AppsRepo repo, Continuation completion) {
        // The arity 2 matches Function2, whose invoke takes a scope and a completion.
        super(2, completion);
        this.repo = repo;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is ignored; each run gets a fresh job holding the same repo and the
        // new completion.
        return (Continuation)(new ApkFilesLoadJob(this.repo, completion));
    }

    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh job for this completion and runs its body at once with Unit as the resume
        // value.
        return ((ApkFilesLoadJob)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        ResultKt.throwOnFailure(resumeValue);
        // The folder is read from storage on every run, so a changed backup location is picked up
        // the next time the job runs.
        String storagePath = this.repo.storage.getBackupFolder();
        File directory = new File(storagePath);
        ArrayList<AppNode> apps = new ArrayList<>();
        // listFiles returns null when the path is not a readable directory; both later blocks then
        // skip, and an empty list is posted.
        File[] files = directory.listFiles((FileFilter)ApksFileFilter.INSTANCE);
        if (files != null && files.length > 1) {
            Comparator comparator = (Comparator)(new ApkFilesByModifiedComparator());
            if (files.length > 1) {
                Arrays.sort(files, comparator);
            }
        }

        if (files != null) {
            for (File file : files) {
                try {
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "it.name");
                    String[] delimiters = new String[]{";"};
                    // A limit of 0 means no limit on the number of parts. For example,
                    // "Maps;com.example.maps;1.2.3.apks" gives ["Maps", "com.example.maps",
                    // "1.2.3.apks"]. A name with fewer than three parts throws on a later get, and
                    // the file is skipped by the catch below.
                    List parts = StringsKt.split(name, delimiters, false, 0);
                    String appName = (String)parts.get(0);
                    String packageName = (String)parts.get(1);
                    InstalledAppReader archiveReader = this.repo.appReader;
                    String archivePath = file.getPath();
                    Intrinsics.checkNotNullExpressionValue(archivePath, "it.path");
                    Objects.requireNonNull(archiveReader);
                    // With flags 0 this returns null when the archive cannot be parsed; the node
                    // is still added, just with a null icon.
                    PackageInfo packageInfo = archiveReader.packageManager.getPackageArchiveInfo(archivePath, 0);

                    // Point the archive's application info at the file so its resources can be loaded.
                    ApplicationInfo appInfo = packageInfo != null ? packageInfo.applicationInfo : null;
                    if (appInfo != null) {
                        appInfo.sourceDir = archivePath;
                    }

                    ApplicationInfo publicAppInfo = packageInfo != null ? packageInfo.applicationInfo : null;
                    if (publicAppInfo != null) {
                        publicAppInfo.publicSourceDir = archivePath;
                    }

                    // This must stay after the two path assignments above, since loadIcon relies
                    // on them to reach the archive's resources.
                    Drawable appIcon = null;
                    if (packageInfo != null) {
                        ApplicationInfo iconInfo = packageInfo.applicationInfo;
                        if (iconInfo != null) {
                            appIcon = iconInfo.loadIcon(archiveReader.packageManager);
                        }
                    }

                    String filePath = file.getPath();
                    Intrinsics.checkNotNullExpressionValue(filePath, "it.path");
                    long length = file.length();
                    long lastModified = file.lastModified();
                    // Strips every case-sensitive ".apks" from the third part, so "1.2.3.apks"
                    // becomes "1.2.3".
                    String versionName = StringsKt.replace((String)parts.get(2), ".apks", "", false);
                    InstalledAppReader installedReader = this.repo.appReader;
                    String installedPackage = (String)parts.get(1);
                    Objects.requireNonNull(installedReader);
                    Intrinsics.checkNotNullParameter(installedPackage, "packageName");
                    boolean installed;
                    // getPackageInfo throws NameNotFoundException when the package is not on the
                    // device, which is the only way installed becomes false.
                    try {
                        installedReader.packageManager.getPackageInfo(installedPackage, 0);
                        installed = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        installed = false;
                    }

                    // Nodes are added in sorted order, so the posted list stays newest first.
                    apps.add(new AppNode(appName, packageName, appIcon, filePath, length, lastModified, versionName, installed));
                } catch (Exception e) {
                    // String.valueOf keeps a null message from failing the log call; it is logged
                    // as "null".
                    Log.e("ExceptionApk", String.valueOf(e.getLocalizedMessage()));
                }
            }
        }

        // postValue hands the list to the main thread, and a value posted before the last one was
        // delivered replaces it.
        this.repo.result.postValue(apps);
        return Unit.INSTANCE;
    }
}
