/*
 * Coroutine body that uploads one local file to Google Drive in chunks, reporting progress through
 * a LiveData and deleting the local file whatever the outcome. invoke makes a fresh task through
 * create and runs invokeSuspend on it. invokeSuspend builds the Drive file metadata and a stream
 * over the file, configures the MediaHttpUploader, then executes the create request on the calling
 * thread. Any exception is turned into an ERROR ProgressUpdate on the LiveData instead of reaching
 * the caller.
 */
package app.drive;

import com.zenvevia.restore.model.ProgressType;
import com.zenvevia.restore.model.ProgressUpdate;

import com.google.api.client.googleapis.media.MediaHttpUploader;
import com.google.api.client.http.InputStreamContent;
import com.google.api.services.drive.Drive;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.MutableLiveData;

@DebugMetadata(c = "com.zenvevia.restore.tools.DriveServiceHelper$uploadFileWithProgress$1", f = "DriveServiceHelper.kt", l = {}, m = "invokeSuspend")
public final class FileUploadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File $sourceFile;
    public final MutableLiveData<ProgressUpdate> $progressLiveData;
    public final String $folderId;
    public final DriveServiceHelper this$0;
    public final String $mimeType;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final CoroutineScope scope = (CoroutineScope) obj;
        final Continuation<Unit> continuation = (Continuation) obj2;
        // Each call runs on a new instance, so captured values carry over but coroutine state does
        // not.
        return ((FileUploadTask) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public FileUploadTask(final String $folderId, final String $mimeType, final File $sourceFile, final DriveServiceHelper this$0, final MutableLiveData<ProgressUpdate> $progressLiveData, final Continuation<? super FileUploadTask> continuation) {
        super(2, (Continuation) continuation);
        this.$folderId = $folderId;
        this.$mimeType = $mimeType;
        this.$sourceFile = $sourceFile;
        this.this$0 = this$0;
        this.$progressLiveData = $progressLiveData;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        // Copies every captured value into a task bound to the given completion; the scope
        // argument is not kept.
        return (Continuation<Unit>) (Continuation) new FileUploadTask(this.$folderId, this.$mimeType, this.$sourceFile, this.this$0, this.$progressLiveData, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final DriveServiceHelper this$0 = this.this$0;
        final File file = this.$sourceFile;
        final MutableLiveData<ProgressUpdate> $progressLiveData = this.$progressLiveData;
        try {
            String childId = this.$folderId;
            // A null folder id puts the upload in the Drive root folder.
            if (childId == null) {
                childId = "root";
            }
            final List files = CollectionsKt.listOf(childId);
            final com.google.api.services.drive.model.File fileMetadata = new com.google.api.services.drive.model.File();
            fileMetadata.setParents(files);
            fileMetadata.setMimeType(this.$mimeType);
            fileMetadata.setName(file.getName());
            final InputStreamContent fileContent = new InputStreamContent(this.$mimeType, new BufferedInputStream(new FileInputStream(file)));
            // Giving the content length lets the uploader know the total size it is sending.
            fileContent.setLength(file.length());
            final Drive.Files files2 = this$0.drive.new Files();
            final Drive.Files.Create createRequest = files2.create(fileMetadata, fileContent);
            Objects.requireNonNull(this$0.drive);
            final MediaHttpUploader uploader = createRequest.getMediaHttpUploader();
            // Turning off direct upload selects the resumable protocol, which sends the body in
            // chunks.
            uploader.setDirectUploadEnabled(false);
            // 262144 bytes is 256 KiB, the smallest chunk the resumable protocol allows; a 1 MiB
            // file goes up in four requests.
            uploader.setChunkSize(262144);
            // Upload state changes are forwarded to ProgressListener, which posts to the same
            // LiveData.
            uploader.setProgressListener(new ProgressListener($progressLiveData, 0));
            // Blocks until the whole upload completes or throws.
            createRequest.execute();
        }
        catch (final Exception ex) {
            // Failures in opening the file, building the request or uploading all land here.
            $progressLiveData.postValue(new ProgressUpdate(ProgressType.ERROR, -50, 0, 4, null));
        }
        finally {
            // Runs on both success and failure, so the source file is removed either way; the
            // delete result is ignored.
            file.delete();
        }
        return Unit.INSTANCE;
    }

    // Maps enum ordinals to the branches of a when expression.
    public static final class WhenMappings
    {
        public static final int[] $EnumSwitchMapping$0;
        
        static {
            // Ordinals other than 4 and 3 stay at 0, which matches no branch.
            final int[] mapping = new int[MediaHttpUploader.UploadState.values().length];
            mapping[4] = 1;
            mapping[3] = 2;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
