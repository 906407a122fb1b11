/*
 * Runs one Drive media download as a coroutine body. invokeSuspend writes the file to a sibling
 * path ending in ".download" in 8 MiB chunks, and a ProgressCallback gets each downloader update
 * along with that temporary file and the final destination. Any exception, including failing to
 * open the file, becomes an ERROR ProgressUpdate on the progress LiveData instead of propagating.
 * create and invoke each build a fresh instance from the same captured fields.
 */
package app.drive;

import androidx.lifecycle.MutableLiveData;

import app.core.BackupUtils;

import com.zenvevia.restore.model.ProgressType;
import com.zenvevia.restore.model.ProgressUpdate;
import com.google.api.client.googleapis.media.MediaHttpDownloader;
import com.google.api.services.drive.Drive;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

// Coroutine body that downloads a Drive file into a ".download" file and reports progress.
@DebugMetadata(c = "com.zenvevia.restore.tools.DriveServiceHelper$downloadFileWithProgress$1", f = "DriveServiceHelper.kt", l = {}, m = "invokeSuspend")
public final class DownloadWithProgress extends SuspendLambda implements Function2<Object, Object, Object> {
   public final File $destination;
   public final String fileId;
   // Receives ProgressCallback's updates and the ERROR update; postValue lets these come from a
   // background thread.
   public final MutableLiveData<ProgressUpdate> progress;
   public final DriveServiceHelper this$0;

   public DownloadWithProgress(File destination, DriveServiceHelper helper, String fileId, MutableLiveData<ProgressUpdate> progress, Continuation<? super DownloadWithProgress> completion) {
      super(2, (Continuation) completion);
      this.$destination = destination;
      this.this$0 = helper;
      this.fileId = fileId;
      this.progress = progress;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new DownloadWithProgress(this.$destination, this.this$0, this.fileId, this.progress, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      DownloadWithProgress task = new DownloadWithProgress(this.$destination, this.this$0, this.fileId, this.progress, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      // The whole download runs on the calling thread before Unit is returned.
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure.
      ResultKt.throwOnFailure(result);
      try {
         StringBuilder builder = new StringBuilder();
         File destination = this.$destination;
         String path;
         String baseName;
         // With a null destination, baseName stays null and the path becomes "null.download",
         // relative to the working directory.
         if (destination != null && (path = destination.getPath()) != null) {
            baseName = BackupUtils.baseName(path);
         } else {
            baseName = null;
         }
         String downloadPath = builder.append(baseName).append(".download").toString();
         File downloadFile = new File(downloadPath);
         // try-with-resources closes the stream even when the download throws, before the catch
         // posts the error.
         try (FileOutputStream stream = new FileOutputStream(downloadFile)) {
            Drive drive = this.this$0.drive;
            Drive.Files files = drive.new Files();
            Drive.Files.Get request = files.get(this.fileId);
            MediaHttpDownloader downloader = request.getMediaHttpDownloader();
            // 8388608 bytes is 8 MiB per request; with direct download off the file comes in
            // ranged chunks, so the progress listener sees an update per chunk.
            downloader.setChunkSize(8388608);
            downloader.setDirectDownloadEnabled(false);
            downloader.setProgressListener(new ProgressCallback(this.progress, downloadFile, this.$destination));
            request.executeMediaAndDownloadTo(stream);
         }
      } catch (Exception e) {
         // The exception itself is not kept; only the ERROR state reaches observers.
         this.progress.postValue(new ProgressUpdate(ProgressType.ERROR, -1, 0, 4, null));
      }
      return Unit.INSTANCE;
   }

   // Ordinal switch mapping.
   public static final class ProgressStateMap {
      /**
       * Indexed by DownloadState ordinal: entries 1 and 2 (in progress and complete, in the
       * library's declaration order) get labels 1 and 2, and every other state reads 0.
       */
      public static final int[] mapping;

      static {
         int[] ordinals = new int[MediaHttpDownloader.DownloadState.values().length];
         ordinals[1] = 1;
         ordinals[2] = 2;
         mapping = ordinals;
      }
   }
}
