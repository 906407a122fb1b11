package com.zenvevia.restore.ui.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.adapter.FragmentTabAdapter;
import app.backupui.BackupBaseActivity;
import app.calendar.callbacks.ArchivedCalEventViewModel;
import app.calendar.callbacks.DeleteCalEventsAction;
import app.calendar.callbacks.DownloadResultObserver;
import app.calendar.callbacks.RestoreProgressObserver;
import app.callbacks.ActionDispatcher;
import app.core.BackupUtils;
import app.dialogs.ProgressDialogHolder;
import app.listeners.DeleteResultHandler;
import app.listeners.ObserverDispatcher;
import app.viewmodel.FileTaskViewModel;
import backup.restore.contacts.sms.R;

import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.model.BackupNode;
import com.zenvevia.restore.model.BackupType;
import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.services2.BackupServiceBase;

import java.util.List;

import databinding.MainBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Calendar screen with three tabs (backup, local, drive). As the ArchivedCalEventViewModel host it
 * backs up, restores and deletes calendar backups for those fragments, and lists, downloads and
 * deletes them on Drive.
 */
public final class CalendarActivity extends BackupBaseActivity implements ArchivedCalEventViewModel {

    public static final Companion Companion = new Companion();
    public FragmentTabAdapter pagerAdapter;
    public FileTaskViewModel viewModel;
    public MainBinding binder;
    public AlertDialog progressDialog;

    /** Runs once "delete backups" is confirmed: deletes every calendar backup in the folder. */
    final class DeleteAllBackupsDialog implements Function0<Unit> {
        @Override
        public Unit invoke() {
            progressDialog = BackupUtils.showProgressDialog(CalendarActivity.this, getString(R.string.deleting_backups));
            FileTaskViewModel model = viewModel;
            if (model != null) {
                model.checkStatus().observe(CalendarActivity.this, new ObserverDispatcher(CalendarActivity.this, 4));
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binder = MainBinding.bind(getLayoutInflater().inflate(R.layout.activity_calendar, null, false));
        setContentView(binder.root);
        setSupportActionBar(binder.toolbar);

        // Pages in the order backup, local, drive; the tab icons below follow the same indexes.
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new BackupCalEventFragment(), getString(R.string.backup));
        pagerAdapter.addFragment(new ArchivedCalEventFragment(), getString(R.string.local));
        pagerAdapter.addFragment(new DriveCalEventFragment(), getString(R.string.drive));
        binder.content.viewPager.setAdapter(pagerAdapter);
        binder.content.viewPager.setOffscreenPageLimit(4);
        binder.content.tabs.setupWithViewPager(binder.content.viewPager);

        TabLayout.Tab backupTab = binder.content.tabs.getTabAt(0);
        if (backupTab != null) {
            backupTab.setCustomView(BackupUtils.createTabView(this, R.string.backup, 2131230937));
        }
        TabLayout.Tab localTab = binder.content.tabs.getTabAt(1);
        if (localTab != null) {
            localTab.setCustomView(BackupUtils.createTabView(this, R.string.local, R.drawable.ic_local_storage));
        }
        TabLayout.Tab driveTab = binder.content.tabs.getTabAt(2);
        if (driveTab != null) {
            driveTab.setCustomView(BackupUtils.createTabView(this, R.string.drive, R.drawable.ic_drive));
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        viewModel = new ViewModelProvider(this).get(FileTaskViewModel.class);
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final FrameLayout getBannerContainer() {
        return binder.content.adView;
    }

    /** Deletes every event on the phone, once confirmed. */
    @Override
    public final void cancel() {
        BackupUtils.showConfirmDialog(this, getString(R.string.alert),
                getString(R.string.delete_all_cal_events) + '?', new DeleteCalEventsAction(this));
    }

    /** Deletes every calendar backup in the backup folder, once confirmed. */
    @Override
    public final void reset() {
        BackupUtils.showConfirmDialog(this, getString(R.string.alert),
                getString(R.string.delete_backups) + '?', new DeleteAllBackupsDialog());
    }

    /** Signing in again; the result arrives through signedInLiveData. */
    @Override
    public final void refresh() {
        startSignIn();
    }

    /** Backs up all events to the folder, Drive or both, through the backup service. */
    @Override
    public final void performAction(BackupActionType action) {
        BackupNode backupNode = new BackupNode(BackupType.CALENDAR, action);
        startService(new Intent(getApplicationContext(), BackupServiceBase.class).putExtra("BACKUP_NODE", backupNode));
    }

    /** The calendar backups on Drive. */
    @Override
    public final MutableLiveData<List<FileInfo>> observeFiles() {
        return (MutableLiveData) loadFileInfos(".callevent.zip");
    }

    /** Downloads a Drive backup into the backup folder. */
    @Override
    public final MutableLiveData<Boolean> observeFileStatus(FileInfo fileInfo) {
        progressDialog = BackupUtils.showProgressDialog(this, getString(R.string.downloading_file));
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        downloadDriveFile(fileInfo).observe(this, new DownloadResultObserver(this, fileInfo, result));
        return result;
    }

    /** Deletes one backup from the backup folder. */
    @Override
    public final MutableLiveData<Boolean> observeRemove(FileInfo fileInfo) {
        progressDialog = BackupUtils.showProgressDialog(this, getString(R.string.deleting_backup_file));
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        FileTaskViewModel model = viewModel;
        if (model != null) {
            model.restoreFile(fileInfo).observe(this, new DeleteResultHandler(this, result, 1));
        }
        return result;
    }

    /** Restores a backup's events into the phone's calendar, showing its progress. */
    @Override
    public final MutableLiveData<Boolean> observeRestore(FileInfo fileInfo) {
        ProgressDialogHolder holder = BackupUtils.createProgressHolder(this);
        CircularProgressBar progressBar = holder.progressBar;
        if (progressBar != null) {
            progressBar.setProgressMax(100f);
        }
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        FileTaskViewModel model = viewModel;
        if (model != null) {
            model.observeProgress(fileInfo.getFileName()).observe(this, new RestoreProgressObserver(this, holder, fileInfo, result));
        }
        return result;
    }

    /** Deletes a backup on Drive. */
    @Override
    public final MutableLiveData<Boolean> observeDownload(FileInfo fileInfo) {
        progressDialog = BackupUtils.showProgressDialog(this, getString(R.string.deleting_file));
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        deleteDriveFile(fileInfo).observe(this, new ActionDispatcher(this, result, 3));
        return result;
    }

    /** The Drive tab treats the sign-in state as its loading state. */
    @Override
    public final MutableLiveData<Boolean> getLoadingState() {
        return (MutableLiveData) signedInLiveData;
    }

    public static final class Companion {
    }
}
