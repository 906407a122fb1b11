/*
 * Runs the contacts backup screen: it builds its view tree by hand, puts three tabbed pages
 * (backup, local, drive) in a pager, and acts as the BackupViewModel host that those pages call
 * back into. Most operations first show a progress dialog or a confirmation. They then return a
 * fresh MutableLiveData at once, and an observer on the underlying result (drive delete, local
 * delete, download, progress) completes it later. Backup and restore requests leave the activity
 * as a BackupNode extra on an Intent to BackupServiceBase. viewModel7 is only assigned at the end
 * of onCreate, and progressDialog is shared and overwritten by each flow that shows one.
 */
package com.zenvevia.restore.ui.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import app.backupui.BackupBaseActivity;
import app.adapter.FragmentTabAdapter;
import backup.restore.contacts.sms.R;
import app.callbacks.CallbackDispatcher;
import kotlin.coroutines.EmptyCoroutineContext;
import databinding.ContentBinding;
import databinding.MainBinding;
import app.dialogs.ProgressDialogHolder;
import app.contacts.BackupViewModel;
import app.contacts.ContactsDeleteProgressAction;
import app.listeners.DeleteResultHandler;
import app.listeners.MultiPurposeCallback;
import app.listeners.RestoreProgressObserver;
import app.backup.repo.ContactsDeleteBackupsJob;
import app.backup.repo.ContactsRepo;
import app.backup.handlers.ResultCallback;
import app.core.BackupUtils;
import app.viewmodel.FileCopyViewModel;
import app.util.CoroutineUtils;

import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.model.BackupNode;
import com.zenvevia.restore.model.BackupType;
import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.services2.BackupServiceBase;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.ActionBar;

public final class ContactsActivity extends BackupBaseActivity implements BackupViewModel {

    public static final Companion Companion = new Companion();
    /**
     * Created in onCreate and filled in the order backup, local, drive; the tab indexes 0 to 2
     * used for the custom tab views rely on this order.
     */
    public FragmentTabAdapter pagerAdapter;

    /**
     * Obtained through ViewModelProvider, so it outlives configuration changes; each caller checks
     * it for null and skips its work while it is unset.
     */
    public FileCopyViewModel viewModel7;
    public MainBinding binder;

    /**
     * Holds whichever progress dialog was shown last, because the delete, download and delete-all
     * flows each replace it; earlier dialogs are no longer reachable through this field.
     */
    public AlertDialog progressDialog;

    /**
     * Runs once the first confirmation from refreshBackups is accepted and asks a second time
     * before ContactsDeleteProgressAction does the work, so deleting all contacts takes two
     * confirmations.
     */
    final class DeleteAllContactsDialog implements Function0<Unit> {
        @Override
        public Unit invoke() {
            String string = getString(R.string.delete_confirmation);
            BackupUtils.showConfirmDialog(ContactsActivity.this, string, new StringBuilder().append(getString(R.string.really_delete_all_contacts_)).append('?').toString(), new ContactsDeleteProgressAction(ContactsActivity.this));
            return Unit.INSTANCE;
        }
    }

    /**
     * Runs once reloadFiles is confirmed: it shows a progress dialog, then launches
     * ContactsDeleteBackupsJob and hands its LiveData result to ResultCallback; the job is only
     * launched when viewModel7 exists.
     */
    final class DeleteAllBackupsDialog implements Function0<Unit> {
        @Override
        public Unit invoke() {
            String string = getString(R.string.deleting_backups);
            progressDialog = BackupUtils.showProgressDialog(ContactsActivity.this, string);
            FileCopyViewModel viewModel = viewModel7;
            if (viewModel != null) {
                final ContactsActivity activity = ContactsActivity.this;
                MutableLiveData liveData = new MutableLiveData();
                ContactsRepo contactsRepo = viewModel.repository;
                // contactsRepo is the CoroutineScope passed to launch, so the job's lifetime
                // follows the repository's scope, not the activity's.
                BuildersKt.launch(contactsRepo, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContactsDeleteBackupsJob(contactsRepo, liveData, null));
                // The observer is bound to this activity's lifecycle, so results are only
                // delivered while the activity is started.
                liveData.observe(activity, new ResultCallback(activity, 6));
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    public final MutableLiveData<List<FileInfo>> getFiles() {
        // The .contacts.zip suffix is the only thing in this method that ties the file list to
        // contacts backups; the loading itself happens in the base class.
        return loadFileInfos(".contacts.zip");
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void refresh() {
        // A refresh restarts sign-in, and the outcome reaches the fragments through
        // signedInLiveData, which getLoadingState returns.
        startSignIn();
    }

    @Override
    public final MutableLiveData<Boolean> getLoadingState() {
        // DriveContactsFragment observes this in onViewCreated as its loading state.
        return signedInLiveData;
    }

    @Override
    public final void refreshBackups() {
        // Starts the delete-all-contacts flow; accepting this first dialog runs
        // DeleteAllContactsDialog.
        String string = getString(R.string.alert);
        BackupUtils.showConfirmDialog(ContactsActivity.this, string, new StringBuilder().append(getString(R.string.delete_all_contacts_)).append('?').toString(), new DeleteAllContactsDialog());
    }

    @Override
    public final void applyBackupAction(BackupActionType actionType, boolean useDefault) {
        // With useDefault the node carries a one-element list holding an empty string; otherwise
        // the list is empty, and the service gets either one through the BACKUP_NODE extra.
        if (useDefault) {
            BackupNode backupNode = new BackupNode(BackupType.CONTACTS, actionType, CollectionsKt.listOf(""));
            Intent intent = new Intent(getApplicationContext(), BackupServiceBase.class);
            startService(intent.putExtra("BACKUP_NODE", backupNode));
            return;
        }
        BackupNode backupNode2 = new BackupNode(BackupType.CONTACTS, actionType, CollectionsKt.emptyList());
        Intent intent2 = new Intent(getApplicationContext(), BackupServiceBase.class);
        startService(intent2.putExtra("BACKUP_NODE", backupNode2));
    }

    /**
     * Returns a new LiveData at once. CallbackDispatcher receives it together with the drive
     * delete result, under the progress dialog shown here.
     */
    @Override
    public final MutableLiveData<Boolean> loadDriveFile(FileInfo file) {
        MutableLiveData<Boolean> loadDriveFile = new MutableLiveData<>();
        String string = getString(R.string.deleting_file);
        progressDialog = BackupUtils.showProgressDialog(this, string);
        // The returned LiveData has no value until CallbackDispatcher posts to it, so callers must
        // observe it rather than read it right away.
        deleteDriveFile(file).observe(this, new CallbackDispatcher(this, loadDriveFile, 3));
        return loadDriveFile;
    }

    /**
     * Shows the delete-backup-file progress and completes the returned LiveData through
     * DeleteResultHandler once viewModel7.copyFile reports; without viewModel7 nothing posts to
     * it.
     */
    @Override
    public final MutableLiveData<Boolean> checkFileExists(FileInfo file) {

        final MutableLiveData<Boolean> loadDriveFile = new MutableLiveData<>();
        String string = getString(R.string.deleting_backup_file);
        progressDialog = BackupUtils.showProgressDialog(this, string);
        FileCopyViewModel viewModel = viewModel7;
        if (viewModel != null) {
            viewModel.copyFile(file).observe(this, new DeleteResultHandler(this, loadDriveFile, 2));
        }
        return loadDriveFile;
    }

    @Override
    public final MutableLiveData<Boolean> selectFile(FileInfo file) {
        // The circular bar is scaled to a maximum of 100, so a reported value of 50 fills half of
        // it; RestoreProgressObserver gets the holder, the file and the result LiveData to drive
        // the bar and finish.
        ProgressDialogHolder progressDialog = BackupUtils.createProgressHolder(this);
        CircularProgressBar progressBar = progressDialog.progressBar;
        if (progressBar != null) {
            progressBar.setProgressMax(100f);
        }
        final MutableLiveData<Boolean> loading = new MutableLiveData<>();
        FileCopyViewModel viewModel = viewModel7;
        if (viewModel != null) {
            viewModel.observeProgress(file.getFileName()).observe(this, new RestoreProgressObserver(progressDialog, this, file, loading, 1));
        }
        return loading;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int id;
        super.onCreate(savedInstanceState);
        // Inflates with no parent, then looks up each required view by id and builds
        // ContentBinding and MainBinding by hand; id is updated before each lookup so that a
        // failure message names the view that is missing.
        View viewRoot = getLayoutInflater().inflate(R.layout.activity_contacts, null, false);
        // i keeps the content id for the outermost failure message.
        int i = com.karumi.dexter.R.id.content;
        View viewContent = CoroutineUtils.findViewByIdRecursive(viewRoot, com.karumi.dexter.R.id.content);
        if (viewContent != null) {
            id = R.id.adView;
            FrameLayout adView = (FrameLayout) CoroutineUtils.findViewByIdRecursive(viewContent, R.id.adView);
            if (adView != null) {
                LinearLayout contentLayout = (LinearLayout) viewContent;
                id = R.id.tabs;
                TabLayout tabs = (TabLayout) CoroutineUtils.findViewByIdRecursive(viewContent, R.id.tabs);
                if (tabs != null) {
                    id = R.id.viewPager;
                    ViewPager viewPager = (ViewPager) CoroutineUtils.findViewByIdRecursive(viewContent, R.id.viewPager);
                    if (viewPager != null) {
                        ContentBinding contentBinding = new ContentBinding(adView, tabs, viewPager);
                        Toolbar toolbar = (Toolbar) CoroutineUtils.findViewByIdRecursive(viewRoot, R.id.toolbar);
                        if (toolbar != null) {
                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) viewRoot;
                            binder = new MainBinding(coordinatorLayout, contentBinding, toolbar);

                            setContentView(getBinder().root);
                            // Setting the toolbar as support action bar is what lets
                            // getSupportActionBar below return a bar on which the up arrow is
                            // enabled.
                            setSupportActionBar(getBinder().toolbar);

                            FragmentManager supportFragmentManager = getSupportFragmentManager();
                            pagerAdapter = new FragmentTabAdapter(supportFragmentManager);
                            // Adding order fixes tab positions: backup is 0, local is 1 and drive
                            // is 2.
                            BackupContactsFragment backupFragment = new BackupContactsFragment();
                            String string = getString(R.string.backup);
                            pagerAdapter.addFragment(backupFragment, string);

                            FragmentTabAdapter pagerAdapter2 = pagerAdapter;
                            if(pagerAdapter2 != null) {
                                ArchivedContactsFragment archivedFragment = new ArchivedContactsFragment();
                                String string16 = getString(R.string.local);
                                pagerAdapter2.addFragment(archivedFragment, string16);
                            }
                            FragmentTabAdapter pagerAdapter3 = pagerAdapter;
                            if(pagerAdapter3 != null) {
                                DriveContactsFragment driveFragment = new DriveContactsFragment();
                                String name = getString(R.string.drive);
                                pagerAdapter3.addFragment(driveFragment, name);
                            }

                            getBinder().content.viewPager.setAdapter(pagerAdapter);

                            ViewPager adapter = getBinder().content.viewPager;
                            if(adapter != null) {
                                // A limit of 4 is more than the three pages, so every page stays
                                // alive once created and keeps its state across tab switches.
                                adapter.setOffscreenPageLimit(4);
                            }

                            // setupWithViewPager rebuilds the tabs from the adapter titles, so the
                            // custom tab views below must be set after this call.
                            getBinder().content.tabs.setupWithViewPager(getBinder().content.viewPager);

                            TabLayout.Tab backupTab = getBinder().content.tabs.getTabAt(0);
                            if(backupTab != null) {
                                backupTab.setCustomView(BackupUtils.createTabView(this, R.string.backup, 2131230937));
                            }
                            TabLayout.Tab localTab = getBinder().content.tabs.getTabAt(1);
                            if(localTab != null) {
                                localTab.setCustomView(BackupUtils.createTabView(this, R.string.local, R.drawable.ic_local_storage));
                            }
                            TabLayout.Tab driveTab = getBinder().content.tabs.getTabAt(2);
                            if(driveTab != null) {
                                driveTab.setCustomView(BackupUtils.createTabView(this, R.string.drive, R.drawable.ic_drive));
                            }

                            ActionBar actionBar = getSupportActionBar();
                            if(actionBar != null) {
                                actionBar.setDisplayHomeAsUpEnabled(true);
                            }
                            viewModel7 = new ViewModelProvider(this).get(FileCopyViewModel.class);
                            return;
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(R.id.toolbar)));
                    }
                }
            }
            // Each failure branch throws with the resource name of the id that was not found; for
            // example, a missing TabLayout reports the tabs id.
            throw new NullPointerException("Missing required view with ID: ".concat(viewContent.getResources().getResourceName(id)));
        }

        throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(i)));
    }

    @Override
    public final FrameLayout getBannerContainer() {
        FrameLayout adView = getBinder().content.adView;
        return adView;
    }

    @Override
    public final void reloadFiles() {
        String string = getString(R.string.alert);
        // Starts the delete-all-backups flow; accepting it runs DeleteAllBackupsDialog.
        BackupUtils.showConfirmDialog(ContactsActivity.this, string, new StringBuilder().append(getString(R.string.delete_backups)).append('?').toString(), new DeleteAllBackupsDialog());
    }

    /**
     * Returns the binding built in onCreate, or null before that.
     */
    public final MainBinding getBinder() {

        MainBinding mainBinder = binder;
        if (mainBinder != null) {
            return mainBinder;
        } else {
            return null;
        }
    }

    @Override
    public final MutableLiveData<Boolean> observeFileStatus(FileInfo fileInfo) {
        // Shows the downloading progress and returns a LiveData that MultiPurposeCallback
        // completes when downloadDriveFile reports; fileInfo is passed along for handling the
        // result.
        String string = getString(R.string.downloading_file);
        progressDialog = BackupUtils.showProgressDialog(this, string);
        final MutableLiveData<Boolean> activityResult = new MutableLiveData<>();
        downloadDriveFile(fileInfo).observe(this, new MultiPurposeCallback(this, fileInfo, activityResult, 1));
        return activityResult;
    }

    public static final class Companion {
    }
}
