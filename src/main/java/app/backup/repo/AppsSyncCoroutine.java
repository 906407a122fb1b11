/*
 * Zips each listed app into the folder named by AppPreferences and reports progress through a
 * LiveData, one app at a time in list order; one app's failure neither stops the loop nor skips
 * its progress update, it only turns the closing update into ERROR.
 */
package app.backup.repo;

import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.core.BackupUtils;
import app.utils.AppUtils;

import com.zenvevia.restore.model.AppNode;
import com.zenvevia.restore.model.ProgressType;
import com.zenvevia.restore.model.ProgressUpdate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Backs the given apps up into the local backup folder, one `<label>;<package>;<version>.apks` zip
 * each (base APK, splits and icon), posting WORKING after each app and, at the end, SUCCESS, or
 * ERROR when an app's zip failed.
 */
@DebugMetadata(c = "com.zenvevia.restore.repo.AppsRepo$syncApps$1", f = "AppsRepo.kt", l = {}, m = "invokeSuspend")
public final class AppsSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<AppNode> apps;
    public final MutableLiveData<ProgressUpdate> progress;
    public final AppsRepo repo;

    public AppsSyncCoroutine(List<AppNode> apps, MutableLiveData<ProgressUpdate> progress, AppsRepo repo, Continuation completion) {
        super(2, completion);
        this.apps = apps;
        this.progress = progress;
        this.repo = repo;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation) new AppsSyncCoroutine(this.apps, this.progress, this.repo, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AppsSyncCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        ResultKt.throwOnFailure(resumeValue);
        File folder = new File(this.repo.storage.getBackupFolder());
        // mkdirs returns false when the folder already exists, so its result is ignored.
        folder.mkdirs();
        int done = 0;
        boolean failed = false;
        for (AppNode node : this.apps) {
            try {
                // The base APK goes first, then the split APKs; a node whose splits are null is
                // zipped with its base APK alone.
                ArrayList<String> files = CollectionsKt.arrayListOf(node.getApkPath());
                String[] splits = node.getSplits();
                if (splits != null) {
                    files.addAll(ArraysKt.asList(splits));
                }
                Drawable icon = node.getIcon();
                String zipPath = new File(folder, BackupUtils.getApkFileName(node)).getPath();
                // A false return from zipFilesWithIcon counts as a failure just as an exception
                // does, and |= keeps failed set once any app has failed; a null icon passes null
                // instead of a bitmap.
                failed |= !AppUtils.zipFilesWithIcon(files, icon != null ? BackupUtils.drawableToBitmap(icon) : null, zipPath);
            } catch (Exception e) {
                Log.e("AppsSync", String.valueOf(e.getLocalizedMessage()));
                failed = true;
            }
            done++;
            // done counts attempts, not successes: with 4 apps the updates run WORKING 1/4 to 4/4,
            // then ERROR or SUCCESS at 4/4.
            this.progress.postValue(new ProgressUpdate(ProgressType.WORKING, done, this.apps.size()));
        }
        this.progress.postValue(new ProgressUpdate(failed ? ProgressType.ERROR : ProgressType.SUCCESS, done, this.apps.size()));
        return Unit.INSTANCE;
    }
}
