/*
 * Zips an app's package files together with its icon into the app's external cache folder, then
 * publishes the archive path through a LiveData. A coroutine launcher calls invoke with a scope
 * and a continuation. invoke clones the job through create and runs invokeSuspend once on the
 * clone. The body calls no suspending function, so it finishes in that single pass.
 */
package app.backup.repo;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;

import app.core.BackupUtils;
import kotlin.collections.ArraysKt;
import app.utils.AppUtils;

import com.zenvevia.restore.model.AppNode;

import java.io.File;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zenvevia.restore.repo.AppsRepo$zipTheNode$1", f = "AppsRepo.kt", l = {}, m = "invokeSuspend")
/* compiled from: AppsRepo.kt */
public final class AppZipJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppNode node;
    public final MutableLiveData<String> pathLiveData;
    public final AppsRepo repo;

    public AppZipJob(AppNode node, AppsRepo repo, MutableLiveData<String> pathLiveData, Continuation<? super AppZipJob> continuation) {
        super(2, (Continuation) continuation);
        this.node = node;
        this.repo = repo;
        this.pathLiveData = pathLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AppZipJob(this.node, this.repo, this.pathLiveData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AppZipJob) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows when the job is resumed with a failed result, before any file
        // work starts.
        ResultKt.throwOnFailure(result);
        // The base APK path always comes first. Split paths, when the node has any, follow in
        // their given order, so an app with two splits yields a three-entry list.
        ArrayList<String> filesToCompress = CollectionsKt.arrayListOf(this.node.getApkPath());
        String[] splits = this.node.getSplits();
        if (splits != null) {
            filesToCompress.addAll(ArraysKt.asList(splits));
        }
        String zipPath = this.repo.context.getExternalCacheDir() + File.separator + BackupUtils.getApkFileName(this.node);
        Drawable icon = this.node.getIcon();
        // A node without an icon passes a null bitmap. Nothing here catches a zipping failure, so
        // an exception leaves pathLiveData without a new value.
        AppUtils.zipFilesWithIcon(filesToCompress, icon != null ? BackupUtils.drawableToBitmap(icon) : null, zipPath);
        // The path is posted only after zipFilesWithIcon returns, so observers never receive it
        // while the archive is still being written.
        this.pathLiveData.postValue(zipPath);
        return Unit.INSTANCE;
    }
}
