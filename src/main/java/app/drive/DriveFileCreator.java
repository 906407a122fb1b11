/*
 * Finds or creates a plain-text Drive file and returns a GoogleDriveFileHolder carrying only its
 * id. call searches by name and the text/plain MIME type; on a hit it takes the first match's id
 * and leaves that file's content unchanged. Otherwise it uploads content as UTF-8 into folderId,
 * or into root when folderId is null, and returns the new id.
 */
package app.drive;

import com.zenvevia.restore.model.GoogleDriveFileHolder;
import com.google.api.client.http.ByteArrayContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.text.Charsets;
import kotlin.collections.CollectionsKt;

// Looks up a plain-text file by name on Drive and creates it with the given content when it is missing.
public final class DriveFileCreator implements Callable {
   public final String file;
   public final String folderId;
   public final DriveServiceHelper helper;
   public final String content;

   public DriveFileCreator(DriveServiceHelper helper, String file, String folderId, String content) {
      this.helper = helper;
      this.file = file;
      this.folderId = folderId;
      this.content = content;
   }

   @Override
   public final Object call() throws IOException {
      DriveServiceHelper helper = this.helper;
      String fileName = this.file;
      String folderId = this.folderId;
      String content = this.content;
      GoogleDriveFileHolder holder = new GoogleDriveFileHolder();
      Drive drive = helper.drive;
      Drive.Files.List request = drive.new Files().list();
      // Backslashes and quotes are escaped for the Drive query syntax.
      request.setQ("mimeType = 'text/plain' and name = '" + fileName.replace("\\", "\\\\").replace("'", "\\'") + "' ");
      // Limits the search to the user's Drive space.
      request.setSpaces("drive");
      FileList result = request.execute();
      // The query has no parent filter, so a same-named text file in any folder counts, and with
      // several matches only the first is used.
      if (result.getFiles().size() > 0) {
         holder.setId(((File) result.getFiles().get(0)).getId());
      } else {
         // Null folderId falls back to the "root" alias.
         List parents = CollectionsKt.listOf(folderId == null ? "root" : folderId);
         File metadata = new File();
         metadata.setParents(parents);
         metadata.setMimeType("text/plain");
         metadata.setName(fileName);
         Charset charset = Charsets.UTF_8;
         byte[] bytes;
         if (content == null) {
            bytes = null;
         } else {
            bytes = content.getBytes(charset);
         }
         int length = bytes.length;
         ByteArrayContent mediaContent = new ByteArrayContent("text/plain", bytes, 0, length);
         Drive createDrive = helper.drive;
         Drive.Files files = createDrive.new Files();
         File created = files.create(metadata, mediaContent).execute();
         // A null create result is reported as an IOException, the same type as the network
         // failures call declares.
         if (created == null) {
            throw new IOException("Null result when requesting file creation.");
         }
         holder.setId(created.getId());
      }
      return holder;
   }
}
