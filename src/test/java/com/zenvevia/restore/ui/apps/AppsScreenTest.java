/*
 * Robolectric tests of the apps screen's three tabs (backup, local archive and Drive) and of the
 * gate shown on MIUI phones. Each test builds a ScreenSteps on a temporary folder and installs two
 * example apps, Notes and Maps, whose APK sizes differ. Screens started through intents are not
 * run by Robolectric, so the tests take each recorded service or activity intent and build it
 * themselves. Then they wait with until() for asynchronous work to show in files, adapters or
 * Drive names. The after-test hook stops what ScreenSteps started.
 */
package com.zenvevia.restore.ui.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.zenvevia.restore.services2.EngineHost.tap;
import static com.zenvevia.restore.ui.ScreenSteps.confirm;
import static com.zenvevia.restore.ui.ScreenSteps.holder;
import static com.zenvevia.restore.ui.ScreenSteps.until;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInstaller;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;


import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AppListAdapter2;
import app.adapter.AppListAdapter3;
import app.backup.repo.AppsRepo;
import backup.restore.contacts.sms.R;

import com.zenvevia.restore.model.AppNode;
import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.model.BackupNode;
import com.zenvevia.restore.model.BackupType;
import com.zenvevia.restore.services.FileDownloader;
import com.zenvevia.restore.services.FileUploader;
import com.zenvevia.restore.services2.BackupServiceBase;
import com.zenvevia.restore.ui.MainMenu;
import com.zenvevia.restore.ui.ScreenSteps;
import com.zenvevia.restore.ui.apps.miui.MiActivity;
import databinding.MainMenuContentBinding;

import device.PhoneData;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSystemProperties;

/** The apps screen's jobs from its launch, on apps installed in Robolectric's package manager. */
@RunWith(RobolectricTestRunner.class)
public class AppsScreenTest {
    /**
     * Holds the ScreenSteps root and one folder per installed app's APK.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ScreenSteps steps;
    private Context context;
    private File backups;

    @Before
    public void setUp() throws Exception {
        // The context and the local backup folder come from ScreenSteps, so the backup services
        // and these checks see the same files.
        steps = new ScreenSteps(folder.getRoot());
        context = steps.app;
        backups = steps.backups;
        // Notes gets a 3-byte APK and Maps a 10-byte one; by name Maps comes first, by size Notes
        // does.
        install("com.example.notes", "Notes", "2.1", 3);
        install("com.example.maps", "Maps", "1.0", 10);
    }

    @After
    public void stop() {
        steps.stop();
    }


    /** The screen's page (tab) of the given class. */
    private static <T extends Fragment> T page(FragmentActivity activity, Class<T> cls) {
        // Picks the first attached fragment of the class; get() throws NoSuchElementException when
        // no such page is attached.
        return cls.cast(activity.getSupportFragmentManager().getFragments().stream().filter(cls::isInstance).findFirst().get());
    }

    private void install(String pkg, String label, String version, int size) throws Exception {
        // Each package gets its own folder, because TemporaryFolder.newFolder throws if the folder
        // already exists.
        File apk = new File(folder.newFolder(pkg), "base.apk");
        // The file holds size zero bytes, so its length alone sets the app's size.
        Files.write(apk.toPath(), new byte[size]);
        PhoneData.installApp(context, pkg, label, version, apk);
    }

    /** Finishes the index-th install session once it is committed. */
    static boolean succeeds(PackageInstaller installer, int index) {
        try {
            // get(index) throws until that session has been created; catching it returns false so
            // until() tries again.
            shadowOf(installer).setSessionSucceeds(installer.getAllSessions().get(index).getSessionId());
            return true;
        } catch (RuntimeException notYet) {
            return false;
        }
    }

    /**
     * Returns -1 when no app has that name.
     */
    private static int indexOf(List<AppNode> apps, String name) {
        for (int i = 0; i < apps.size(); i++) {
            if (apps.get(i).getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Keeps only com.example packages, so other packages in the package manager don't change the
     * lists or counts.
     */
    private static List<String> names(List<AppNode> apps) {
        List<String> names = new ArrayList<>();
        for (AppNode app : apps) {
            if (app.getPackageName().startsWith("com.example")) {
                names.add(app.getName());
            }
        }
        return names;
    }

    /** Backs the two example apps up to the local folder through the backup service, as the Backup tab does. */
    private void backUpExamples() throws Exception {
        // An APPS backup to LOCAL storage selecting both packages, passed under the BACKUP_NODE
        // extra.
        Intent intent = new Intent(context, BackupServiceBase.class).putExtra("BACKUP_NODE",
                new BackupNode(BackupType.APPS, BackupActionType.LOCAL, new ArrayList<>(Arrays.asList("com.example.notes", "com.example.maps"))));
        // Runs the service directly, since nothing else starts it in Robolectric.
        Robolectric.buildService(BackupServiceBase.class, intent).create().startCommand(0, 1);
        // Waits until one backup file per app is in the folder.
        until(() -> backups.list().length == 2);
    }

    @Test
    public void backupTabListsSearchesSortsAndBacksUpTheTickedApps() throws Exception {
        AppsActivity activity = steps.open(AppsActivity.class).get();
        BackupAppsFragment backup = page(activity, BackupAppsFragment.class);
        AppListAdapter2 adapter = backup.adapter;
        // The list fills asynchronously, so the test waits for both example apps first.
        until(() -> names(adapter.filteredApps).size() == 2);
        assertEquals(Arrays.asList("Maps", "Notes"), names(adapter.filteredApps));

        Menu menu = ((Toolbar) activity.binder.toolbar).getMenu();
        // Ascending size puts Notes (3 bytes) before Maps (10 bytes).
        activity.onOptionsItemSelected(menu.findItem(R.id.bySizeAcs));
        assertEquals(Arrays.asList("Notes", "Maps"), names(adapter.filteredApps));
        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setQuery("map", false);
        // The query filters asynchronously; "map" leaves only Maps.
        until(() -> names(adapter.filteredApps).equals(Arrays.asList("Maps")));

        ((AppListAdapter2.AppViewHolder) holder(backup.getBinder().recyclerView, 0)).binding.checkBox.performClick();
        // Maps is the only row after the search, so ticking row 0 selects it.
        assertEquals(Arrays.asList("com.example.maps"), adapter.selectedPackages);
        backup.getBinder().backupButton.performClick();

        // The button only records a service start; the test runs that intent itself.
        Intent started = shadowOf(activity).getNextStartedService();
        Robolectric.buildService(BackupServiceBase.class, started).create().startCommand(0, 1);
        // A backup is named label;package;version.apks, here Maps;com.example.maps;1.0.apks.
        until(() -> new File(backups, "Maps;com.example.maps;1.0.apks").exists());
    }

    @Test
    public void backupRowMenuBacksUpSharesLaunchesShowsInfoStoreAndUninstalls() throws Exception {
        AppsActivity activity = steps.open(AppsActivity.class).get();
        BackupAppsFragment backup = page(activity, BackupAppsFragment.class);
        until(() -> names(backup.adapter.filteredApps).size() == 2);
        ((AppListAdapter2.AppViewHolder) holder(backup.getBinder().recyclerView, indexOf(backup.adapter.filteredApps, "Maps"))).binding.imgAction.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the chosen item, as a tap on it would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.context_backup));
        BackupNode node = (BackupNode) shadowOf(activity).getNextStartedService().getSerializableExtra("BACKUP_NODE");
        assertEquals(Arrays.asList("com.example.maps"), node.getSelection());
        List<String> started = new ArrayList<>();
        // Each item records one started activity; uninstall first asks for confirmation.
        for (int id : new int[]{R.id.context_share, R.id.context_launch, R.id.context_app_info, R.id.context_store, R.id.context_uninstall}) {
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
            if (id == R.id.context_uninstall) {
                confirm();
            }
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // Records the action with the target class, or with the data string when the intent
            // names no component; the chooser has neither, so its entry ends in "null".
            started.add(intent.getAction() + " " + (intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString()));
        }
        assertEquals(Arrays.asList(Intent.ACTION_CHOOSER + " null", Intent.ACTION_MAIN + " com.example.maps.MainActivity",
                "android.settings.APPLICATION_DETAILS_SETTINGS package:com.example.maps", Intent.ACTION_VIEW + " market://details?id=com.example.maps",
                Intent.ACTION_DELETE + " package:com.example.maps"), started);
    }

    @Test
    public void driveBackupUploadsTheTickedAppsToDrive() throws Exception {
        // Signed in before the screen opens, so the Drive switch is on once the page loads.
        ScreenSteps.signIn();
        AppsActivity activity = steps.open(AppsActivity.class).get();
        BackupAppsFragment backup = page(activity, BackupAppsFragment.class);
        until(() -> names(backup.adapter.filteredApps).size() == 2 && backup.getBinder().driveSwitch.isChecked());
        // With local turned off and Drive on, the button starts FileUploader, as asserted below.
        backup.getBinder().localSwitch.performClick();
        // Selects Notes through the adapter's list rather than by ticking its row.
        backup.adapter.selectedPackages.add("com.example.notes");
        backup.getBinder().backupButton.performClick();

        Intent upload = shadowOf(activity).getNextStartedService();
        assertEquals(FileUploader.class.getName(), upload.getComponent().getClassName());
        Robolectric.buildService(FileUploader.class, upload).create().startCommand(0, 1);
        until(() -> steps.driveNames().contains("Notes;com.example.notes;2.1.apks"));
    }

    @Test
    public void localTabListsBackupsWithIconsAndInstallsSharesAndDeletes() throws Exception {
        // Puts two backups in the folder first, so the local tab has something to list.
        backUpExamples();
        AppsActivity activity = steps.open(AppsActivity.class).get();
        ArchivedAppFragment local = page(activity, ArchivedAppFragment.class);
        until(() -> local.adapter.allApps.size() == 2);
        assertEquals(2, local.adapter.getItemCount());
        // The icon comes from the backup, not from an installed app.
        assertTrue(local.adapter.allApps.get(0).getIcon() != null);

        // Ticks the tab's checkbox so both backups are chosen for install.
        tap(local.getBinder().checkBox);
        local.getBinder().btnInstall.performClick();
        PackageInstaller installer = context.getPackageManager().getPackageInstaller();
        // the system reports the first install done (InstallReceiver), and the second one starts
        until(() -> succeeds(installer, 0));
        // The broadcast carries the status and app name that InstallReceiver expects for the first
        // app.
        context.sendBroadcast(new Intent(context, InstallReceiver.class)
                .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS).putExtra("APP_NAME", "Maps"));
        until(() -> succeeds(installer, 1));

        // Finds the Maps row through the filtered list, since the test does not fix the row order.
        AppListAdapter3.AppViewHolder maps = (AppListAdapter3.AppViewHolder) holder(local.getBinder().rc, indexOf(local.adapter.mFilteredList, "Maps"));
        maps.menuOpen.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.context_share));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        maps.menuOpen.performClick();
        popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.context_delete));
        confirm();
        // Deleting Maps' backup leaves only the Notes file in the folder.
        until(() -> Arrays.asList(backups.list()).equals(Arrays.asList("Notes;com.example.notes;2.1.apks")));
        until(() -> local.adapter.getItemCount() == 1);
    }

    @Test
    public void driveTabConnectsListsAndDownloadsTheSelected() throws Exception {
        ActivityController<AppsActivity> screen = steps.open(AppsActivity.class);
        AppsActivity activity = screen.get();
        DriveAppsFragment driveTab = page(activity, DriveAppsFragment.class);
        // Before sign-in the Drive tab offers only the connect button.
        assertEquals(View.VISIBLE, driveTab.getBinder().connectButton.getVisibility());
        driveTab.getBinder().connectButton.performClick();
        // Finishes the sign-in started by the button, through the screen's controller.
        ScreenSteps.signInFrom(screen);

        // the app is on Drive (uploaded by the apps' own job) and no longer on the phone
        AppsRepo repo = AppsRepo.getInstance(context);
        AppNode maps = null;
        // Finds the installed Maps app; if there were several matches, the last one would win.
        for (AppNode app : repo.appReader.getInstalledApps()) {
            if (app.getPackageName().equals("com.example.maps")) {
                maps = app;
            }
        }
        List<Object> states = new ArrayList<>();
        // The upload reports its states through LiveData; observing forever collects each one
        // without a lifecycle owner.
        repo.uploadApp(maps).observeForever(states::add);
        until(() -> states.contains(AppsRepo.UploadForegroundState.Finished.INSTANCE));
        // Removing the package makes Maps a Drive backup that is no longer installed; the
        // broadcast then makes the tab list it.
        shadowOf(context.getPackageManager()).removePackage("com.example.maps");
        context.sendBroadcast(new Intent("APP_DOWNLOAD"));
        until(() -> driveTab.adapter.getItemCount() == 1);
        // Once signed in and listing, the connect button is hidden.
        assertEquals(View.GONE, driveTab.getBinder().connectButton.getVisibility());

        tap(driveTab.getBinder().checkBox);
        driveTab.getBinder().downloadButton.performClick();
        Intent download = shadowOf(activity).getNextStartedService();
        // Runs the download service from its recorded intent; the file lands in the local folder
        // under the same name.
        Robolectric.buildService(FileDownloader.class, download).create().startCommand(0, 1);
        until(() -> new File(backups, "Maps;com.example.maps;1.0.apks").exists());
    }

    @Test
    public void miuiGateWarnsCountsDownContinuesAndIsRemembered() throws Exception {
        // a MIUI phone whose system still optimizes (an older build): the warning counts down
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V12");
        // An older MIUI build, so the warning screen counts down before it lets the user continue.
        ShadowBuild.setVersionIncremental("V12.0.1.0");
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        RecyclerView tiles = ((MainMenuContentBinding) menu.getBinding().appbar).rc;
        // Tile 1 opens the apps screen, but on this phone it first goes to the MiActivity gate.
        ScreenSteps.row(tiles, 1).performClick();
        Intent gate = shadowOf(menu).getNextStartedActivity();
        assertEquals(MiActivity.class.getName(), gate.getComponent().getClassName());

        MiActivity warning = Robolectric.buildActivity(MiActivity.class, gate).setup().get();
        Button proceed = warning.findViewById(R.id.btnMiContinue);
        // The continue button starts disabled and waits for the countdown to enable it.
        assertFalse(proceed.isEnabled());
        until(proceed::isEnabled);
        proceed.performClick();
        assertEquals(AppsActivity.class.getName(), shadowOf(warning).getNextStartedActivity().getComponent().getClassName());
        // Continuing opens the apps screen and closes the warning.
        assertTrue(warning.isFinishing());

        // The second tap skips the gate, so the first continue was stored.
        ScreenSteps.row(tiles, 1).performClick();
        assertEquals(AppsActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
