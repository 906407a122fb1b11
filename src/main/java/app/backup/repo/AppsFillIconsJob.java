/*
 * Sets icons on a given list of AppNodes as a coroutine body, reading an "icon.png" entry from
 * inside each node's archive. Each node is handled on its own: the zip is opened, the entry's
 * stream is decoded into a Drawable and set on the node, and then the stream and the zip are
 * closed. A failure for one node leaves its icon unchanged and moves on to the next. TRUE is
 * posted once the loop ends, whether or not any icon was found.
 */
package app.backup.repo;

import android.graphics.drawable.Drawable;

import kotlin.io.CloseableKt;

import com.zenvevia.restore.model.AppNode;

import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import androidx.lifecycle.MutableLiveData;

@DebugMetadata(c = "com.zenvevia.restore.repo.AppsRepo$fillIcons$1", f = "AppsRepo.kt", l = {}, m = "invokeSuspend")
public final class AppsFillIconsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<AppNode> apps;
    public final MutableLiveData<Boolean> result;

    public AppsFillIconsJob(List<AppNode> apps, MutableLiveData<Boolean> result, Continuation completion) {
        super(2, completion);
        this.apps = apps;
        this.result = result;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation)(new AppsFillIconsJob(this.apps, this.result, completion));
    }

    public final Object invoke(Object scope, Object completion) {
        return ((AppsFillIconsJob)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        ResultKt.throwOnFailure(resumeValue);
        List appList = this.apps;
        // A null list skips the loop but still posts TRUE.
        if (appList != null) {
            final Iterable appIterable = (Iterable)appList;

            for (final Object element : appIterable) {
                AppNode node = (AppNode)element;

                try {
                    // getApkPath is opened as a zip, so a missing or non-zip file throws here and
                    // the node is skipped.
                    ZipFile zipFile = new ZipFile(node.getApkPath());
                    try {
                        // A ZipEntry built from the name alone serves as the lookup key for that
                        // entry in the archive.
                        InputStream iconStream = zipFile.getInputStream(new ZipEntry("icon.png"));
                        try {
                            node.setIcon(Drawable.createFromStream(iconStream, "src"));
                        } catch (Throwable e) {
                            // Close the stream while keeping the original failure as the one thrown.
                            CloseableKt.closeFinally(iconStream, e);
                            throw e;
                        }
                        CloseableKt.closeFinally(iconStream, null);
                    } finally {
                        // Runs even when reading the icon throws, so the archive is closed before
                        // the outer catch drops the error.
                        zipFile.close();
                    }
                } catch (Exception e) {
                }
            }
        }

        // TRUE only marks that the pass finished; it says nothing about how many icons were set.
        this.result.postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
