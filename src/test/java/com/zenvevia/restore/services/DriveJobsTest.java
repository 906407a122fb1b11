/*
 * Runs the APK zip jobs end to end against the local Drive server after signing in. A quick backup
 * of apps from the main menu hands the work to the uploader service, whose notification offers a
 * cancel action. The downloader then brings a chosen app's zip back into the backup folder.
 * Services are started step by step through EngineHost, and ScreenSteps.until polls until each one
 * has stopped itself. Other tests check that an app whose APK file is missing leaves Drive empty,
 * and that the cancel action in the upload notification stops the uploader.
 */
package com.zenvevia.restore.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import app.drive.InstalledAppReader;

import com.zenvevia.restore.model.AppNode;
import com.zenvevia.restore.services2.BackupServiceBase;
import com.zenvevia.restore.services2.EngineHost;
import com.zenvevia.restore.ui.MainMenu;
import com.zenvevia.restore.ui.ScreenSteps;
import com.zenvevia.restore.ui.bottomsheet.BackupTargetDialog;

import device.PhoneData;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** The APK zips' Drive jobs, the uploader and downloader services with their notifications, against the Drive stand-in, signed in. */
@RunWith(RobolectricTestRunner.class)
public class DriveJobsTest {
    /**
     * A fresh directory for each test that holds the APK files and is passed to ScreenSteps.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ScreenSteps steps;
    private Application app;

    @Before
    public void signedIn() throws Exception {
        // Passes POST_NOTIFICATIONS to ScreenSteps, since the tests read back the notifications
        // that the uploader and downloader post.
        steps = new ScreenSteps(folder.getRoot(), Manifest.permission.POST_NOTIFICATIONS);
        app = steps.app;
        ScreenSteps.signIn();
    }

    @After
    public void stop() {
        steps.stop();
    }

    @Test
    public void appZipGoesUpFromTheQuickBackupAndComesDownWithTheDownloader() throws Exception {
        // 300 KiB of random bytes from a fixed seed, compared byte for byte with the entry in the
        // downloaded zip.
        byte[] apkBytes = new byte[300 * 1024];
        new Random(5).nextBytes(apkBytes);
        File apk = folder.newFile("base.apk");
        Files.write(apk.toPath(), apkBytes);
        PhoneData.installApp(app, "com.example.notes", "Notes", "2.1", apk);
        MainMenu menu = steps.open(MainMenu.class).get();
        BackupTargetDialog sheet = EngineHost.quickBackup(menu);
        sheet.getBinding().switchApps.performClick();
        // The Drive account target is expected to be selected already; the test does not pick it.
        assertTrue(sheet.getBinding().accountOption.isChecked());
        sheet.getBinding().btnStart.performClick();
        ScreenSteps.frame();
        // The backup service is started by hand and then polled until its status reports that the
        // backup ended.
        EngineHost.startNextService(BackupServiceBase.class);
        ScreenSteps.until(() -> BackupServiceBase.status.getEndBackup());

        // The uploader is started next, and its notification is read while it runs, before the
        // test waits for it to stop.
        ServiceController<FileUploader> uploader = EngineHost.startNextService(FileUploader.class);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        Notification uploading = shadowOf(notifications).getNotification(FileUploader.notificationId);
        assertEquals(CancelUpload.class.getName(), shadowOf(uploading.actions[0].actionIntent).getSavedIntent().getComponent().getClassName());
        ScreenSteps.until(() -> shadowOf(uploader.get()).isStoppedBySelf());
        // The uploader is expected to send an APP_DOWNLOAD broadcast by the time it has stopped.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "APP_DOWNLOAD".equals(i.getAction())));
        // the phone's launchable apps: this app and Notes
        assertEquals(2, steps.driveNames().size());

        MutableLiveData<List<AppNode>> onDrive = menu.loadAppNodes();
        ScreenSteps.until(() -> onDrive.getValue() != null);
        ArrayList<AppNode> notes = new ArrayList<>();
        // Keeps only the Notes zip, whose name starts with the app name and a semicolon, as
        // Notes;com.example.notes;2.1.apks does.
        onDrive.getValue().stream().filter(node -> node.getFileName().startsWith("Notes;")).forEach(notes::add);
        // The chosen nodes go in an ArrayList under APP_NODES, the same extra that the uploader is
        // given in the other tests.
        app.startService(new Intent(app, FileDownloader.class).putExtra("APP_NODES", notes));
        ServiceController<FileDownloader> downloader = EngineHost.startNextService(FileDownloader.class);
        assertEquals(CancelDownload.class.getName(), shadowOf(shadowOf(notifications).getNotification(FileDownloader.notificationId).actions[0].actionIntent)
                .getSavedIntent().getComponent().getClassName());
        // The place where the downloader is expected to save the zip, named after the app, its
        // package and its version.
        File zip = new File(steps.backups, "Notes;com.example.notes;2.1.apks");
        ScreenSteps.until(() -> shadowOf(downloader.get()).isStoppedBySelf());
        try (ZipFile entries = new ZipFile(zip)) {
            assertArrayEquals(apkBytes, entries.getInputStream(entries.getEntry("base.apk")).readAllBytes());
        }
    }

    @Test
    public void anAppWhoseApkIsGoneIsNotUploaded() throws Exception {
        File apk = folder.newFile("base.apk");
        PhoneData.installApp(app, "com.example.notes", "Notes", "2.1", apk);
        // Deleting the APK after installing leaves the app installed but with no file to zip.
        apk.delete();
        steps.open(MainMenu.class);
        ArrayList<AppNode> notes = new ArrayList<>();
        new InstalledAppReader(app).getInstalledApps().stream().filter(node -> "Notes".equals(node.getName())).forEach(notes::add);
        app.startService(new Intent(app, FileUploader.class).putExtra("APP_NODES", notes));
        ServiceController<FileUploader> uploader = EngineHost.startNextService(FileUploader.class);
        ScreenSteps.until(() -> shadowOf(uploader.get()).isStoppedBySelf());
        assertEquals(0, steps.driveNames().size());
    }

    @Test
    public void cancelInTheUploadNotificationStopsTheUploader() throws Exception {
        File apk = folder.newFile("base.apk");
        Files.write(apk.toPath(), new byte[1024]);
        PhoneData.installApp(app, "com.example.notes", "Notes", "2.1", apk);
        // Every installed app is handed to the uploader, not only Notes.
        app.startService(new Intent(app, FileUploader.class).putExtra("APP_NODES", new ArrayList<>(new InstalledAppReader(app).getInstalledApps())));
        ServiceController<FileUploader> uploader = EngineHost.startNextService(FileUploader.class);

        // Sends the first action of the upload notification, the cancel action, as a tap would.
        shadowOf(app.getSystemService(NotificationManager.class)).getNotification(FileUploader.notificationId).actions[0].actionIntent.send();
        ScreenSteps.frame();
        // Delivers the next recorded service start, which follows the cancel, to the uploader as a
        // second start command with start id 2, after which the uploader must have stopped itself.
        uploader.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        assertTrue(shadowOf(uploader.get()).isStoppedBySelf());
    }
}
