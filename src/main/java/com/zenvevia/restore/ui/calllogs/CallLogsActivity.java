/*
 * Hosts the call-log backup screen: a toolbar plus three tabs (backup, local archive and Drive) in
 * a ViewPager, and implements CallLogsViewModel so those fragments can ask it to act. Single-file
 * operations show a progress dialog, start or observe work through the FileDeleteViewModel or the
 * inherited downloadDriveFile and deleteDriveFile, and return a new MutableLiveData that is handed
 * to an observer object, so callers observe the returned value rather than get a result at return.
 * Bulk deletions go through confirmation dialogs first, and performAction sends a BackupNode to
 * BackupServiceBase as an intent extra. onCreate must finish before the other methods run, since
 * it creates the binding and viewModel they read.
 */
package com.zenvevia.restore.ui.calllogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.adapter.FragmentTabAdapter;
import backup.restore.contacts.sms.R;
import app.backupui.BackupBaseActivity;
import binding.ContentBinding;
import app.calllogs.callbacks.CallLogsDeleteAction;
import app.calllogs.callbacks.CallLogsMultiCallback;
import app.calllogs.callbacks.CallLogsViewModel;
import app.core.BackupUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import databinding.ActivityCallLogsBinding;
import app.dialogs.ProgressDialogHolder;
import app.listeners.ProgressObserver;
import observers.MultiCallback;
import repo.CallLogFilesDeleteJob;
import app.backup.repo.CallLogRepo;
import app.callbacks.TaskDispatcher;
import app.viewmodel.FileDeleteViewModel;

import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.model.BackupNode;
import com.zenvevia.restore.model.BackupType;
import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.services2.BackupServiceBase;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.List;

import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.appcompat.app.AlertDialog;

public final class CallLogsActivity extends BackupBaseActivity implements CallLogsViewModel {

    /**
     * Holds the dialog of the latest operation; each operation overwrites it, so only the most
     * recent dialog stays reachable here.
     */
    public AlertDialog progressDialog;
    /**
     * Activity-scoped, so a different instance from the fragment-scoped one
     * ArchivedCallLogsFragment creates; null until the end of onCreate.
     */
    public FileDeleteViewModel viewModel;
    public ActivityCallLogsBinding binder;
    public FragmentTabAdapter pagerAdapter;
    public static final Companion Companion = new Companion();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and not attached; setContentView attaches it below.
        View rootView = getLayoutInflater().inflate(R.layout.activity_call_logs, null, false);
        int id = com.karumi.dexter.R.id.content;

        View contentView = ViewBindings.findChildViewById(rootView, com.karumi.dexter.R.id.content);

        // The labeled block gives two failure messages: a missing content or toolbar view breaks
        // out to the final throw, which names id against the root, while a missing tabs or
        // viewPager inside content throws at once with contentId.
        missingView:
        {
            if (contentView != null) {
                LinearLayout contentLayout = (LinearLayout) contentView;
                int contentId = R.id.tabs;
                TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(contentView, R.id.tabs);
                if (tabs != null) {
                    contentId = R.id.viewPager;
                    ViewPager pager = (ViewPager) ViewBindings.findChildViewById(contentView, R.id.viewPager);
                    if (pager != null) {
                        ContentBinding content = new ContentBinding(contentLayout, contentLayout, tabs, pager);
                        id = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                        if (toolbar != null) {
                            this.binder = new ActivityCallLogsBinding((CoordinatorLayout) rootView, content, toolbar);
                            setContentView(this.getBinder().root);
                            setSupportActionBar(this.getBinder().toolbar);
                            FragmentManager fragmentManager = getSupportFragmentManager();

                            // Tabs are added in the fixed order backup, local, Drive; the
                            // getTabAt(0), (1) and (2) calls below rely on these positions.
                            FragmentTabAdapter tabAdapter = this.pagerAdapter = new FragmentTabAdapter(fragmentManager);

                            BackupCallLogsFragment fragment = new BackupCallLogsFragment();
                            String title = this.getString(R.string.backup);

                            tabAdapter.addFragment(fragment, title);

                            tabAdapter = this.pagerAdapter;
                            if (tabAdapter != null) {
                                ArchivedCallLogsFragment archivedFragment = new ArchivedCallLogsFragment();
                                title = this.getString(R.string.local);

                                tabAdapter.addFragment(archivedFragment, title);
                            }
                            tabAdapter = this.pagerAdapter;
                            if (tabAdapter != null) {
                                DriveCallLogsFragment driveFragment = new DriveCallLogsFragment();
                                title = this.getString(R.string.drive);

                                tabAdapter.addFragment(driveFragment, title);
                            }

                            ((ViewPager) this.getBinder().content.viewPager).setAdapter(this.pagerAdapter);
                            ViewPager viewPager = (ViewPager) this.getBinder().content.viewPager;

                            if (viewPager != null) {
                                // A limit of 4 exceeds the two neighbours needed for three pages,
                                // so all three fragments stay created while switching tabs and
                                // keep their state.
                                viewPager.setOffscreenPageLimit(4);
                            }

                            ((TabLayout) this.getBinder().content.tabLayout).setupWithViewPager((ViewPager) this.getBinder().content.viewPager);

                            // Custom tab views are set after setupWithViewPager, because it
                            // rebuilds all tabs from the adapter titles and would drop views set
                            // earlier.
                            TabLayout.Tab tab = ((TabLayout) this.getBinder().content.tabLayout).getTabAt(0);

                            if (tab != null) {
                                tab.setCustomView(BackupUtils.createTabView(this, R.string.backup, 2131230937));
                            }

                            tab = ((TabLayout) this.getBinder().content.tabLayout).getTabAt(1);

                            if (tab != null) {
                                tab.setCustomView(BackupUtils.createTabView(this, R.string.local, R.drawable.ic_local_storage));
                            }

                            tab = ((TabLayout) this.getBinder().content.tabLayout).getTabAt(2);

                            if (tab != null) {
                                tab.setCustomView(BackupUtils.createTabView(this, R.string.drive, R.drawable.ic_drive));
                            }

                            ActionBar actionBar = this.getSupportActionBar();

                            if (actionBar != null) {
                                actionBar.setDisplayHomeAsUpEnabled(true);
                            }
                            // Created last; until this point the methods that read viewModel skip
                            // their view-model work.
                            this.viewModel = (new ViewModelProvider((BackupBaseActivity) this)).get(FileDeleteViewModel.class);

                            return;
                        }
                        break missingView;
                    }
                }
                // contentView's resources name the missing child of the content layout.
                String message = "Missing required view with ID: ".concat(contentView.getResources().getResourceName(contentId));
                throw new NullPointerException(message);
            }
        }

        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    public final ActivityCallLogsBinding getBinder() {
        ActivityCallLogsBinding binding = this.binder;
        if (binding == null) {
            throw new UninitializedPropertyAccessException("lateinit property binder has not been initialized");
        } else {
            return binding;
        }
    }

    @Override
    public final void performAction(BackupActionType actionType) {
        // No file list is sent: the node names only the CALL_LOGS category and the requested
        // action, and the service receives it under the BACKUP_NODE extra.
        BackupNode backupNode = new BackupNode(BackupType.CALL_LOGS, actionType, null, 4, null);
        startService((new Intent(getApplicationContext(), BackupServiceBase.class)).putExtra("BACKUP_NODE", backupNode));
    }

    /**
     * Downloads the given Drive file behind a downloading-file dialog and returns at once;
     * CallLogsMultiCallback is given the file and the returned LiveData and observes the download
     * for this activity's lifecycle.
     */
    @Override
    public final MutableLiveData<Boolean> getFileStatus(final FileInfo fileInfo) {
        String str = this.getString(R.string.downloading_file);

        this.progressDialog = BackupUtils.showProgressDialog(this, str);
        final MutableLiveData<Boolean> stateLiveData = new MutableLiveData<>();
        downloadDriveFile(fileInfo).observe(this, new CallLogsMultiCallback(this, fileInfo, stateLiveData, 0));
        return stateLiveData;
    }

    /**
     * Runs deleteDriveFile for the given file behind a deleting-file dialog and returns at once;
     * MultiCallback receives the returned LiveData while it observes the deletion.
     */
    @Override
    public final MutableLiveData<Boolean> getDownloadState(final FileInfo fileInfo) {
        final MutableLiveData<Boolean> stateLiveData = new MutableLiveData<>();
        String str = this.getString(R.string.deleting_file);

        this.progressDialog = BackupUtils.showProgressDialog(this, str);

        deleteDriveFile(fileInfo).observe(this, new MultiCallback(this, stateLiveData, 3));

        return stateLiveData;
    }

    /**
     * Does nothing; all views are built in onCreate.
     */
    @Override
    public final void initViews() { }

    /**
     * Sign-in is the whole refresh; ArchivedCallLogsFragment calls this instead of uploading when
     * hasSelection() is false.
     */
    @Override
    public final void refresh() {
        startSignIn();
    }

    @Override
    public final void deleteAllCallLogs() {
        String str = getString(R.string.alert);
        // Asks twice before all call logs are deleted.
        final class DeleteAllCallLogsAction extends Lambda implements Function0 {
            DeleteAllCallLogsAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Runs only after the first dialog is confirmed; CallLogsDeleteAction is the
                // action attached to this second dialog.
                BackupUtils.showConfirmDialog(CallLogsActivity.this, str, CallLogsActivity.this.getString(R.string.really_deleted_all_call_logs_) + '?', new CallLogsDeleteAction(CallLogsActivity.this));
                return Unit.INSTANCE;
            }

        }
        // Shown first, with DeleteAllCallLogsAction as its action, so the second question appears
        // only through it.
        BackupUtils.showConfirmDialog(this, str, getString(R.string.deleted_all_call_logs_) + '?', new DeleteAllCallLogsAction());
    }

    @Override
    public final MutableLiveData<Boolean> restoreCallLogFile(final FileInfo fileInfo) {
        // The dialog text here is a fixed string, not a string resource, unlike the other
        // operations.
        progressDialog = BackupUtils.showProgressDialog(this, "Restoring Backup");
        final ProgressDialogHolder progressHolder = BackupUtils.createProgressHolder(com.zenvevia.restore.ui.calllogs.CallLogsActivity.this);
        CircularProgressBar progressBar = progressHolder.progressBar;
        if (progressBar != null) {
            // With a max of 100, a progress value of 50 shows half of the circular bar.
            progressBar.setProgressMax((float) 100);
        }

        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.show();
        }

        MutableLiveData<Boolean> resultLiveData = new MutableLiveData<>();
        FileDeleteViewModel viewModel = this.viewModel;
        // Without a view model the method only shows the dialog and returns an empty LiveData.
        if (viewModel != null) {
            // Progress is looked up by the file's name; ProgressObserver receives the holder, the
            // file and the result LiveData, and observes for this activity's lifecycle.
            LiveData progressLiveData = viewModel.observeProgress(fileInfo.getFileName());
            progressLiveData.observe(this, new ProgressObserver(this, progressHolder, fileInfo, resultLiveData));
        }
        return resultLiveData;
    }

    @Override
    public final MutableLiveData<Boolean> deleteCallLogFile(final FileInfo fileInfo) {
        String str = this.getString(R.string.deleting_backup_file);

        progressDialog = BackupUtils.showProgressDialog(this, str);
        final MutableLiveData<Boolean> resultLiveData = new MutableLiveData<>();
        FileDeleteViewModel viewModel = this.viewModel;

        if (viewModel != null) {
            // deleteFile returns its own LiveData; TaskDispatcher is given resultLiveData while
            // observing it, and callers observe resultLiveData.
            LiveData deleteResult = viewModel.deleteFile(fileInfo);

            deleteResult.observe(this, new TaskDispatcher(this, resultLiveData, 2));
        }

        return resultLiveData;
    }

    @Override
    public final void clearSelection() {
        String str = this.getString(R.string.alert);
        final class DeleteBackupsAction extends Lambda implements Function0 {
            DeleteBackupsAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                String str = getString(R.string.deleting_backups);

                progressDialog = BackupUtils.showProgressDialog(CallLogsActivity.this, str);
                FileDeleteViewModel viewModel = CallLogsActivity.this.viewModel;
                if (viewModel != null) {
                    CallLogRepo repository = viewModel.repository;
                    // A fresh LiveData per run: the job receives it, and the observer below
                    // watches it for this activity's lifecycle.
                    MutableLiveData deleted = new MutableLiveData<>();
                    // launch returns at once; the delete job runs with the repository as its
                    // coroutine scope.
                    BuildersKt.launch(repository, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallLogFilesDeleteJob(repository, deleted, null));
                    deleted.observe(CallLogsActivity.this, new v0.MultiCallback(CallLogsActivity.this, 2));
                }

                return Unit.INSTANCE;
            }
        }

        BackupUtils.showConfirmDialog(this, str, getString(R.string.delete_backups) + '?', new DeleteBackupsAction());

    }

    @Override
    public final MutableLiveData<Boolean> getLoadingState() {
        // Returns the inherited sign-in LiveData, which BackupCallLogsFragment observes as its
        // loading state.
        return signedInLiveData;
    }

    @Override
    public final MutableLiveData<List<FileInfo>> getFileList() {
        // Passes the .calllog.zip suffix to the inherited loader and returns its LiveData
        // unchanged.
        return super.loadFileInfos(".calllog.zip");
    }

    @Override
    public final FrameLayout getBannerContainer() {
        // This screen has no banner container, so callers receive null.
        return null;
    }


    public static final class Companion {
    }
}
