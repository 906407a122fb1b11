/*
 * Collects every file whose parents include folderId, or root when it is null, into a list of
 * GoogleDriveFileHolder. It follows nextPageToken until Drive returns no more pages. Only the
 * fields named in setFields are requested, and each optional one (size, times, starred, MIME type)
 * is copied only when present, so an absent one leaves the holder's default.
 */
package app.drive;

import com.zenvevia.restore.model.GoogleDriveFileHolder;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

// Lists the files inside a Drive folder, or the root when no folder is given.
public final class DriveFileLister implements Callable {
   public final String folderId;
   public final DriveServiceHelper helper;

   public DriveFileLister(String folderId, DriveServiceHelper helper) {
      this.folderId = folderId;
      this.helper = helper;
   }

   @Override
   public final Object call() throws IOException {
      String folderId = this.folderId;
      DriveServiceHelper helper = this.helper;
      ArrayList list = new ArrayList<>();
      String parent = folderId == null ? "root" : folderId;
      Drive drive = helper.drive;
      Drive.Files.List request = drive.new Files().list();
      // Backslashes and quotes are escaped for the Drive query syntax.
      request.setQ("'" + parent.replace("\\", "\\\\").replace("'", "\\'") + "' in parents");
      // nextPageToken has to be listed, or the partial response would omit it and the loop would
      // stop after the first page.
      request.setFields("nextPageToken, files(id, name, size, modifiedTime, createdTime, starred, mimeType)");
      request.setSpaces("drive");
      FileList result;
      do {
         result = request.execute();
         int size = result.getFiles().size();
         for (int i = 0; i < size; i++) {
            GoogleDriveFileHolder holder = new GoogleDriveFileHolder();
            holder.setId(((File) result.getFiles().get(i)).getId());
            holder.setName(((File) result.getFiles().get(i)).getName());
            // Size comes back as a boxed number and is absent for some items, hence the null check
            // before unboxing.
            if (((File) result.getFiles().get(i)).getSize() != null) {
               Number number = ((File) result.getFiles().get(i)).getSize();
               holder.setSize(number.longValue());
            }
            if (((File) result.getFiles().get(i)).getModifiedTime() != null) {
               holder.setModifiedTime(((File) result.getFiles().get(i)).getModifiedTime());
            }
            if (((File) result.getFiles().get(i)).getCreatedTime() != null) {
               holder.setCreatedTime(((File) result.getFiles().get(i)).getCreatedTime());
            }
            if (((File) result.getFiles().get(i)).getStarred() != null) {
               holder.setStarred(((File) result.getFiles().get(i)).getStarred());
            }
            if (((File) result.getFiles().get(i)).getMimeType() != null) {
               holder.setMimeType(((File) result.getFiles().get(i)).getMimeType());
            }
            list.add(holder);
         }
         // The response's token drives the loop: three pages mean three executes, and the null
         // token on the last page ends it.
         request.setPageToken(result.getNextPageToken());
      } while (request.getPageToken() != null);
      return list;
   }
}
