package com.zenvevia.restore.permissions;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import app.backupui.BackupBaseActivity;
import app.core.BackupUtils;
import backup.restore.contacts.sms.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import permission.ui.MainMenuOpener;
import permission.ui.PermissionItem;
import permission.ui.PermissionsAdapter;
import permission.ui.PermissionsResumeAction;
import permission.ui.ScreenCallback;

/**
 * The start's permission pages, shown when the splash finds the permissions or the Google account
 * missing: one page for the backup folder's storage access, one for the account (which may be
 * skipped). Each page's callback receives true when its skip button was pressed. Once nothing is
 * missing, the main menu opens and this screen finishes.
 */
public final class PermissionsActivity extends BackupBaseActivity {
    public ViewPager2 pager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permissions);
        this.pager = findViewById(R.id.pager);
        // Pages move on by their buttons only.
        this.pager.setUserInputEnabled(false);
        // An account arriving from sign-in rebuilds the pages.
        accountLiveData.observe(this, new ScreenCallback(this, 0));
        setupPages();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Coming back from the system's all-files access screen rebuilds the pages.
        if (this.pager != null && this.pager.getAdapter() != null) {
            setupPages();
        }
    }

    /** Shows a page for each missing piece, storage first; with none missing opens the main menu. */
    public final void setupPages() {
        ArrayList<PermissionItem> pages = new ArrayList<>();
        if (!BackupUtils.hasRequiredPermissions(this)) {
            pages.add(new PermissionItem(R.string.permission_storage_title, R.drawable.menu_manage_backup,
                    R.string.permission_storage_description, R.string.permission_grant, false, new StoragePage()));
        }
        if (!hasSelection()) {
            pages.add(new PermissionItem(R.string.permission_account_title, R.drawable.menu_restore,
                    R.string.permission_account_description, R.string.login, true, new AccountPage()));
        }
        if (pages.isEmpty()) {
            new MainMenuOpener(this).invoke();
            return;
        }
        this.pager.setAdapter(new PermissionsAdapter(this, pages));
    }

    @Override
    public final FrameLayout getBannerContainer() {
        return null;
    }

    @Override
    public final void initViews() {
    }

    /** Storage page: asks for all-files access (API 30 and later) or the storage permission, then rebuilds the pages. */
    final class StoragePage implements Function1<Boolean, Unit> {
        @Override
        public Unit invoke(Boolean skipped) {
            if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
                BackupUtils.requestManageStoragePermission(PermissionsActivity.this);
            } else {
                requestStoragePermission(new PermissionsResumeAction(PermissionsActivity.this));
            }
            return Unit.INSTANCE;
        }
    }

    /** Account page: signs in (the account then rebuilds the pages), or skipped goes on to the main menu. */
    final class AccountPage implements Function1<Boolean, Unit> {
        @Override
        public Unit invoke(Boolean skipped) {
            if (Boolean.TRUE.equals(skipped)) {
                new MainMenuOpener(PermissionsActivity.this).invoke();
            } else {
                startSignIn();
            }
            return Unit.INSTANCE;
        }
    }
}
