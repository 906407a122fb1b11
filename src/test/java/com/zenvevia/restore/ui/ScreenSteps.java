package com.zenvevia.restore.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.backup.repo.AppsRepo;
import app.backup.repo.CalendarEventsRepo;
import app.backup.repo.CallLogRepo;
import app.backup.repo.ContactsRepo;
import app.backup.repo.DriveRepository;
import app.backup.repo.SmsRepo;
import app.core.AppPreferences;
import app.drive.InstalledAppReader;

import backup.restore.contacts.sms.R;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.LocalSignInActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvevia.restore.App;
import com.zenvevia.restore.model.BackupStatus;
import com.zenvevia.restore.services2.BackupServiceBase;

import device.PhoneData;
import drivestub.DriveServer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's and the user's part in the backup screens' tests (contacts, calendar, SMS, call logs, apps, restore): a new app process
 * with the phone's providers, a backup folder and the Drive stand-in; runs the main looper while
 * work on other threads posts back; answers dialogs; starts what the screens start, as Android would.
 */
public final class ScreenSteps {
    public final Application app;
    public final File backups;
    private final File driveFolder;
    private final DriveServer drive;

    /** Grants the screen's permissions and points the app at folder/backups and a Drive stand-in in folder/drive. */
    public ScreenSteps(File folder, String... permissions) throws IOException {
        // Frames wait for the clock, so that a spinning progress bar doesn't keep the looper busy forever.
        ShadowChoreographer.setPaused(true);
        app = RuntimeEnvironment.getApplication();
        PhoneData.register();
        shadowOf(app).grantPermissions(permissions);
        // Statics outlive a Robolectric test: a new process starts with none.
        AppPreferences.Companion.instance = new AppPreferences(app);
        DriveRepository.Companion.instance = new DriveRepository(app);
        ContactsRepo.FACTORY.instance = new ContactsRepo(app);
        CalendarEventsRepo.FACTORY.instance = new CalendarEventsRepo(app);
        SmsRepo.FACTORY.instance = new SmsRepo(app);
        CallLogRepo.FACTORY.instance = new CallLogRepo(app);
        InstalledAppReader.FACTORY.instance = new InstalledAppReader(app);
        AppsRepo.FACTORY.instance = new AppsRepo(app);
        App.smsBackupHolder = null;
        BackupServiceBase.status = new BackupStatus("");
        backups = new File(folder, "backups");
        backups.mkdirs();
        AppPreferences.getInstance(app).setBackupFolder(backups.getPath());
        driveFolder = new File(folder, "drive");
        drive = new DriveServer(driveFolder);
        System.setProperty("drive.rootUrl", drive.start());
    }

    public void stop() {
        drive.stop();
        System.clearProperty("drive.rootUrl");
    }

    /** Opens the screen as the main menu's tile does. */
    public <T extends Activity> ActivityController<T> open(Class<T> screen) throws InterruptedException {
        ActivityController<T> controller = Robolectric.buildActivity(screen, new Intent(app, screen)).setup();
        untilDriveFolder(controller.get());
        return controller;
    }

    /**
     * A shown screen looks up the app's folder on Drive when signed in; a user's first tap comes
     * after that.
     */
    private static void untilDriveFolder(Activity screen) throws InterruptedException {
        boolean signedIn = GoogleSignIn.getLastSignedInAccount(screen) != null;
        until(() -> !signedIn || !AppPreferences.getInstance(screen).getDriveFolderId().isEmpty());
    }

    /** Runs the main looper over the next frame. */
    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper until done holds (within 10 s). */
    public static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("not done in time", System.currentTimeMillis() < end);
            frame();
            Thread.sleep(10);
        }
        frame();
    }

    /** Row i of the list, once it is shown. */
    public static View row(RecyclerView list, int i) throws InterruptedException {
        until(() -> list.getChildCount() > i);
        return list.getChildAt(i);
    }

    /** The holder of the list's row at the adapter's position, the list laid out tall enough to hold it. */
    public static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The titles of the list's rows. */
    public static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    /** Presses OK on the dialog on screen. */
    public static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frame();
    }

    /**
     * Runs the backup the screen queued: starts the backup service with the intent the screen
     * started it with, waits for the end and closes the progress sheet.
     */
    public static void runBackup(Activity screen) throws InterruptedException {
        Intent intent = shadowOf(screen).getNextStartedService();
        assertNotNull("no service started", intent);
        Robolectric.buildService(BackupServiceBase.class, intent).create().startCommand(0, 1);
        until(() -> BackupServiceBase.status.getEndBackup() && ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        frame();
    }

    /**
     * Android hands a started service a copy of the intent, its extras written to a parcel and
     * read back; the screen may change its own lists once startService returns.
     */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class ServiceIntentCopies extends ShadowContextImpl {
        @Implementation
        @Override
        protected ComponentName startService(Intent service) {
            Parcel parcel = Parcel.obtain();
            service.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            return super.startService(copy);
        }
    }

    /**
     * Answers the sign-in the screen asked for with the sign-in stand-in, the screen stopped
     * meanwhile and started again, as Android runs an activity started for a result.
     */
    public static void signInFrom(ActivityController<? extends Activity> screen) throws InterruptedException {
        ShadowActivity.IntentForResult request = shadowOf(screen.get()).getNextStartedActivityForResult();
        assertNotNull("no sign-in started", request);
        screen.pause().stop();
        Activity signIn = Robolectric.buildActivity(LocalSignInActivity.class, request.intent).setup().get();
        screen.restart();
        shadowOf(screen.get()).receiveResult(request.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        screen.resume();
        untilDriveFolder(screen.get());
    }

    /** Signs the local account in beforehand, through the sign-in stand-in. */
    public static void signIn() {
        Robolectric.setupActivity(LocalSignInActivity.class);
    }

    /**
     * On the Local tab of a screen with Backup, Local and Drive tabs: ticks the backup in row upload
     * and uploads it (Drive then holds onDrive), ticks the one in row delete and deletes it (the
     * folder then holds left), then deletes all from the Backup tab (the folder then holds leftAfterAll).
     */
    public void uploadThenDeleteThenDeleteAll(Activity screen, View backupPage, View localPage, int upload, List<String> onDrive,
            int delete, List<String> left, List<String> leftAfterAll) throws InterruptedException {
        RecyclerView local = localPage.findViewById(R.id.rc);
        row(local, upload).findViewById(R.id.checkBox).performClick();
        localPage.findViewById(R.id.btnUpload).performClick();
        runBackup(screen);
        assertEquals(onDrive, driveNames());

        row(local, delete).findViewById(R.id.checkBox).performClick();
        localPage.findViewById(R.id.btnDelete).performClick();
        confirm();
        until(() -> backupNames().equals(left));

        backupPage.findViewById(R.id.tvDeleteBackups).performClick();
        confirm();
        until(() -> backupNames().equals(leftAfterAll));
    }

    /**
     * The Drive tab's first steps on a screen with Backup and Drive tabs: connects and signs in,
     * backs all up to Drive only, comes back to the screen and downloads the backup the Drive tab
     * lists. Gives the Drive tab's list.
     */
    public RecyclerView connectBackUpToDriveAndDownload(ActivityController<? extends Activity> controller, View backupPage, View drivePage)
            throws InterruptedException {
        drivePage.findViewById(R.id.btnConnect).performClick();
        signInFrom(controller);
        assertEquals(View.GONE, drivePage.findViewById(R.id.btnConnect).getVisibility());

        backupPage.findViewById(R.id.switchLocal).performClick(); // Drive only
        backupPage.findViewById(R.id.tvBackupAll).performClick();
        runBackup(controller.get());
        assertEquals(List.of(), backupNames());
        String name = driveNames().get(0);
        // back on the screen, the Drive tab lists the backup
        controller.pause().resume();
        RecyclerView list = drivePage.findViewById(R.id.rc);
        row(list, 0).findViewById(R.id.btnDownload).performClick();
        until(() -> backupNames().equals(List.of(name)));
        return list;
    }

    /** The names of the files in the backup folder, sorted. */
    public List<String> backupNames() {
        String[] names = backups.list();
        Arrays.sort(names);
        return Arrays.asList(names);
    }

    /** The names of the files (not folders) on Drive, sorted. */
    public List<String> driveNames() {
        List<String> names = new ArrayList<>();
        File[] stored = driveFolder.listFiles((dir, name) -> name.endsWith(".json"));
        for (File f : stored) {
            JsonObject file;
            try {
                file = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (NoSuchFileException deletedMeanwhile) {
                continue;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            if (!DriveServer.FOLDER.equals(file.get("mimeType").getAsString())) {
                names.add(file.get("name").getAsString());
            }
        }
        names.sort(null);
        return names;
    }

    /** Writes a backup file into the backup folder, modified at the given time. */
    public File putBackup(String name, String json, long modified) throws IOException {
        File file = new File(backups, name);
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        file.setLastModified(modified);
        return file;
    }
}
