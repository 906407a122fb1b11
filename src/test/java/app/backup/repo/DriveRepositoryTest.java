/*
 * Runs DriveRepository against a DriveServer that is started for each test, with the Drive service
 * built after a sign-in activity has run. It checks that looking the app folder up twice creates
 * it once and stores its id in AppPreferences. It also checks that a save with an empty folder id
 * lands in the named folder, and that an uploaded app file downloads in full to its destination.
 * Tasks and progress are awaited by idling the main looper until they finish.
 */
package app.backup.repo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.core.AppPreferences;
import app.drive.DriveFileLister;
import app.drive.DriveServiceHelper;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.LocalSignInActivity;
import com.google.android.gms.tasks.Task;
import com.zenvevia.restore.model.GoogleDriveFileHolder;
import com.zenvevia.restore.model.ProgressType;
import com.zenvevia.restore.model.ProgressUpdate;

import drivestub.DriveServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** DriveRepository's jobs against the local Drive stand-in: the app's folder, saves into it, downloads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DriveRepositoryTest {
    private DriveServer server;
    private DriveRepository repository;
    private Context context;

    @Before
    public void connect() throws Exception {
        server = new DriveServer();
        // The server's URL is set as drive.rootUrl before the service is created below, and stop
        // clears it.
        System.setProperty("drive.rootUrl", server.start());
        context = RuntimeEnvironment.getApplication();
        Robolectric.setupActivity(LocalSignInActivity.class);
        // Built with new, so each test has its own repository.
        repository = new DriveRepository(context);
        repository.setDriveService(DriveServiceHelper.FACTORY.createService(context, GoogleSignIn.getLastSignedInAccount(context), "Backup"));
    }

    @After
    public void stop() {
        System.clearProperty("drive.rootUrl");
        server.stop();
    }

    /** Waits for a task run on the helper's executor, letting its main-thread listeners run. */
    private static <T> T await(Task<T> task) {
        // Waits at most 20 seconds; a task still running by then counts as failed, because
        // isSuccessful is false for an incomplete task.
        long end = System.currentTimeMillis() + 20000;
        while (!task.isComplete() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // yield rather than sleep, so the loop polls without a fixed delay.
            Thread.yield();
        }
        if (!task.isSuccessful()) {
            // The task's exception becomes the assertion's cause, so a Drive error shows up in the
            // test output.
            throw new AssertionError(task.getException());
        }
        return task.getResult();
    }

    private List<GoogleDriveFileHolder> list(String folderId) throws Exception {
        return (List<GoogleDriveFileHolder>) new DriveFileLister(folderId, repository.driveServiceHelper).call();
    }

    @Test
    public void folderIsMadeOnceAndItsIdStored() throws Exception {
        GoogleDriveFileHolder first = await(repository.findFolderTask("Backup and Restore"));
        GoogleDriveFileHolder again = await(repository.findFolderTask("Backup and Restore"));

        assertEquals(first.getId(), again.getId());
        // Listing with no folder id finds exactly one item, so the second lookup reused the folder
        // instead of making another.
        assertEquals(1, list(null).size());
        // The id that was found is the one stored as driveFolderId.
        assertEquals(first.getId(), AppPreferences.Companion.getInstance(context).getDriveFolderId());
    }

    @Test
    public void saveWithNoFolderIdGoesIntoTheNamedFolder() throws Exception {
        // A save without a folder id is expected to go into the folder with this name.
        repository.setFolderName("Backup and Restore");
        // an empty id, as stored before the folder was ever looked up
        GoogleDriveFileHolder saved = await(repository.saveFile("a.sms.zip", "{\"sms\":[]}", ""));

        // After the save, the stored folder id points at the folder that now holds the file.
        String folderId = AppPreferences.Companion.getInstance(context).getDriveFolderId();
        List<GoogleDriveFileHolder> inFolder = list(folderId);
        assertEquals(1, inFolder.size());
        assertEquals(saved.getId(), inFolder.get(0).getId());
        assertEquals("a.sms.zip", inFolder.get(0).getName());
    }

    @Test
    public void appZipDownloadsInChunksIntoTheDestination() throws Exception {
        // 300 KiB of bytes from a fixed seed, so every run uploads the same content and the
        // comparison below checks the whole file.
        byte[] bytes = new byte[300 * 1024];
        new Random(3).nextBytes(bytes);
        File source = new File(context.getFilesDir(), "src.apks");
        Files.write(source.toPath(), bytes);
        // Uploaded through the raw Drive client rather than the repository, so only the download
        // path is under test.
        com.google.api.services.drive.model.File uploaded = repository.driveServiceHelper.drive.files()
                .create(new com.google.api.services.drive.model.File().setName("Notes;com.example.notes;2.1.apks"),
                        new com.google.api.client.http.FileContent("application/octet-stream", source))
                .execute();
        File destination = new File(context.getFilesDir(), "Notes;com.example.notes;2.1.apks");

        // downloadApp reports through progress, which is polled until it leaves WORKING or 20
        // seconds pass.
        MutableLiveData<ProgressUpdate> progress = repository.downloadApp(destination, uploaded.getId());
        long end = System.currentTimeMillis() + 20000;
        while ((progress.getValue() == null || progress.getValue().getProgressType() == ProgressType.WORKING) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }

        assertEquals(ProgressType.SUCCESS, progress.getValue().getProgressType());
        assertArrayEquals(bytes, Files.readAllBytes(destination.toPath()));
        // No .download file is left beside the destination once the download has succeeded.
        assertFalse(new File(context.getFilesDir(), "Notes;com.example.notes;2.1.download").exists());
    }
}
