/*
 * Exercises the Drive helper jobs against a local Drive server started for each test. These cover
 * creating a backup file, listing, downloading into a local file, deleting, and uploading an APK
 * zip with progress reported through LiveData. Each test gets a DriveServiceHelper built from the
 * signed-in account. The server's URL is handed over through a system property that is cleared
 * again afterwards.
 */
package app.drive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import c3.DeleteFileCallable;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.LocalSignInActivity;
import com.zenvevia.restore.model.GoogleDriveFileHolder;
import com.zenvevia.restore.model.ProgressType;
import com.zenvevia.restore.model.ProgressUpdate;

import drivestub.DriveServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Drive helpers' jobs against the local Drive stand-in, with the signed-in local account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DriveHelpersTest {
    private DriveServer server;
    private DriveServiceHelper helper;
    private Context context;

    @Before
    public void connect() throws Exception {
        server = new DriveServer();
        // Holds the URL that server.start() returns; it is set before the helper is built and
        // cleared in stop so that it does not outlive the test.
        System.setProperty("drive.rootUrl", server.start());
        context = RuntimeEnvironment.getApplication();
        // The sign-in activity is set up before getLastSignedInAccount is called, and that account
        // is the one the helper's service is built with.
        Robolectric.setupActivity(LocalSignInActivity.class);
        helper = new DriveServiceHelper(DriveServiceHelper.FACTORY.createService(context, GoogleSignIn.getLastSignedInAccount(context), "Backup"));
    }

    @After
    public void stop() {
        System.clearProperty("drive.rootUrl");
        server.stop();
    }

    private List<GoogleDriveFileHolder> list() throws Exception {
        // call() returns an Object, so the result is cast to the list of file holders.
        return (List<GoogleDriveFileHolder>) new DriveFileLister(null, helper).call();
    }

    @Test
    public void uploadedBackupIsListedOnceAndComesBackAsWritten() throws Exception {
        String json = "{\"contacts\":[\"Zoë\"]}";
        GoogleDriveFileHolder saved = (GoogleDriveFileHolder) new DriveFileCreator(helper, "a.contacts.zip", null, json).call();
        // a name already on Drive is not uploaded again
        GoogleDriveFileHolder again = (GoogleDriveFileHolder) new DriveFileCreator(helper, "a.contacts.zip", null, "{}").call();
        // The same id proves that the second create returned the existing file instead of making a
        // new one.
        assertEquals(saved.getId(), again.getId());

        List<GoogleDriveFileHolder> files = list();
        assertEquals(1, files.size());
        assertEquals("a.contacts.zip", files.get(0).getName());
        // The size is in bytes: the text is 20 characters but 21 bytes in UTF-8 because ë takes
        // two. The size matches the first upload, not the later {} text.
        assertEquals(json.getBytes(StandardCharsets.UTF_8).length, files.get(0).getSize());

        File local = new File(context.getFilesDir(), "a.contacts.zip");
        // Downloads the saved file's content by its Drive id into the local file, which is then
        // compared with the original text.
        new DriveFileWriter(local, helper, saved.getId()).call();
        assertEquals(json, new String(Files.readAllBytes(local.toPath()), StandardCharsets.UTF_8));

        new DeleteFileCallable(saved.getId(), helper).call();
        assertTrue(list().isEmpty());
    }

    @Test
    public void apkZipIsUploadedInChunksAndTheLocalCopyRemoved() throws Exception {
        // 300 KiB, that is 307,200 bytes, of random data from a fixed seed, so every run uploads
        // the same content.
        byte[] bytes = new byte[300 * 1024];
        new Random(7).nextBytes(bytes);
        File zip = new File(context.getFilesDir(), "Notes;com.example.notes;2.1.apks");
        Files.write(zip.toPath(), bytes);
        MutableLiveData<ProgressUpdate> progress = new MutableLiveData<>();

        // invokeSuspend runs the coroutine body directly on the test thread, and the main looper
        // is then idled so that work queued on the main thread, such as LiveData updates, is done
        // before the checks.
        new FileUploadTask(null, "application/octet-stream", zip, helper, progress, null).invokeSuspend(Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ProgressType.SUCCESS, progress.getValue().getProgressType());
        // The last update's total equals the file length, 307,200.
        assertEquals(bytes.length, progress.getValue().getTotal());
        // The local zip is removed once the upload succeeds.
        assertFalse(zip.exists());
        GoogleDriveFileHolder uploaded = list().get(0);
        assertEquals(zip.getName(), uploaded.getName());
        File back = new File(context.getFilesDir(), "back.apks");
        new DriveFileWriter(back, helper, uploaded.getId()).call();
        assertArrayEquals(bytes, Files.readAllBytes(back.toPath()));
    }

    @Test
    public void uploadWithAnEmptyFolderIdReportsAnError() throws Exception {
        File zip = new File(context.getFilesDir(), "x.apks");
        Files.write(zip.toPath(), new byte[] {1, 2, 3});
        MutableLiveData<ProgressUpdate> progress = new MutableLiveData<>();

        // An empty folder id, unlike the null used above, must end with an ERROR update and leave
        // nothing on the server.
        new FileUploadTask("", "application/octet-stream", zip, helper, progress, null).invokeSuspend(Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ProgressType.ERROR, progress.getValue().getProgressType());
        assertTrue(list().isEmpty());
    }
}
