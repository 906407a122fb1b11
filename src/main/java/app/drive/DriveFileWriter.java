/*
 * Downloads one Drive file's content into a local file on the thread that invokes call. The stream
 * is closed whether the download succeeds or throws, and call returns null because there is no
 * result value.
 */
package app.drive;

import com.google.api.services.drive.Drive;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

// Downloads a Drive file into a local file.
public final class DriveFileWriter implements Callable {
   public final String fileId;
   public final DriveServiceHelper helper;
   public final File file;

   public DriveFileWriter(File file, DriveServiceHelper helper, String fileId) {
      this.file = file;
      this.helper = helper;
      this.fileId = fileId;
   }

   @Override
   public final Object call() throws IOException {
      File file = this.file;
      DriveServiceHelper helper = this.helper;
      String fileId = this.fileId;
      // Opening the stream creates or truncates the file before any bytes arrive.
      try (FileOutputStream stream = new FileOutputStream(file)) {
         Drive drive = helper.drive;
         Drive.Files files = drive.new Files();
         files.get(fileId).executeMediaAndDownloadTo(stream);
      }
      return null;
   }
}
