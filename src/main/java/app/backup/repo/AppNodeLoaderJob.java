/*
 * Deletes the local backup file at one app node's APK path and reports the outcome through a
 * Boolean LiveData; create copies the node and result into a fresh job bound to the given
 * completion, and invoke runs that copy's body once.
 */
package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import com.zenvevia.restore.model.AppNode;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Deletes one local `.apks` backup (the node's file) and posts whether it is gone.
 */
@DebugMetadata(c = "com.zenvevia.restore.repo.AppsRepo$deleteNode$1", f = "AppsRepo.kt", l = {}, m = "invokeSuspend")
public final class AppNodeLoaderJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppNode node;
    public final MutableLiveData<Boolean> result;

    public AppNodeLoaderJob(AppNode node, MutableLiveData<Boolean> result, Continuation completion) {
        super(2, completion);
        this.node = node;
        this.result = result;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation) new AppNodeLoaderJob(this.node, this.result, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AppNodeLoaderJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        ResultKt.throwOnFailure(resumeValue);
        File file = new File(this.node.getApkPath());
        // delete() returns false for a file that is already absent, so !exists() makes a missing
        // file count as deleted, while a file that is still present after a failed delete posts
        // FALSE; postValue lets the result be set from a worker thread.
        this.result.postValue(Boolean.valueOf(file.delete() || !file.exists()));
        return Unit.INSTANCE;
    }
}
