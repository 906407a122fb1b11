/*
 * Runs the app's main menu screen. It builds a drawer layout with a three-column grid of backup
 * options, and it opens each category screen once that screen's runtime permissions are granted.
 * It also shows Drive and local backup status in the app bar. onCreate binds the views by hand,
 * starts billing when a network is available and requests a native ad for non-premium users.
 * onResume then checks storage access, reloads the local backup list and queries Drive again, so
 * both status values refresh each time the screen returns. The binding field is set only in
 * onCreate, and every accessor that reads views goes through it.
 */
package com.zenvevia.restore.ui;

import app.adapter.MainMenuAdapter;
import app.adapter.MainMenuItem;
import dispatch.CallbackDispatcher;
import dispatch.CategoryClickListener;
import analytics.AnalyticsHolder;
import app.backupui.BackupBaseActivity;
import base.FailureCallback;
import base.SuccessCallback;
import billing.BillingManager;
import bindings.MainMenuViewBinding;
import common.DismissClickListener;
import common.ResultObserver;
import config.AdSettings;
import app.core.AppPreferences;
import app.core.BackupMenuConfig;
import app.core.BackupUtils;
import databinding.MainMenuContentBinding;
import app.listeners.AdFailureLogger;
import app.listeners.ArgClickListener;
import app.listeners.MainMenuActionHandler;
import app.listeners.MainMenuBillingListener;
import app.listeners.MenuClickListener;
import app.listeners.ObservingCallback;
import listeners.StoragePermissionCallback;
import app.listeners.ViewActionListener;
import app.listeners.ViewClickListener;
import app.menu.MenuAction;
import app.menu.SignInViewModel;
import permission.ui.ScreenCallback;
import app.backup.repo.ContactsRepo;
import app.backup.repo.GetLocalBackupFilesTask;
import signin.ResultCallback;
import util.SystemProps;
import app.viewmodel.DriveViewModel;
import app.viewmodel.FileCopyViewModel;

import backup.restore.contacts.sms.R;

import kotlin.coroutines.EmptyCoroutineContext;
import app.crashlytics.jv;
import app.crashlytics.ps;
import app.crashlytics.q10;

import v6.a3_2;
import v6.b3_2;
import v6.f0;
import v6.o_2;
import v6.s3;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import com.airbnb.lottie.LottieAnimationView;
import com.zenvevia.restore.model.GoogleDriveFileHolder;
import com.zenvevia.restore.ui.apps.AppsActivity;
import com.zenvevia.restore.ui.apps.miui.MiActivity;
import com.zenvevia.restore.ui.bottomsheet.AdvancedBackupSelection;
import com.zenvevia.restore.ui.bottomsheet.ContentLockedDialog;
import com.zenvevia.restore.ui.calendar.CalendarActivity;
import com.zenvevia.restore.ui.calllogs.CallLogsActivity;
import com.zenvevia.restore.ui.contacts.ContactsActivity;
import com.zenvevia.restore.ui.fragmentContainers.SettingsActivity;
import com.zenvevia.restore.ui.fragments.MainFragment;
import com.zenvevia.restore.ui.fragments.NavigationDrawer;
import com.zenvevia.restore.ui.sms.SmsActivity;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.List;
import java.util.Objects;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Main menu screen.
 * <p>This activity handles:</p>
 * <ul>
 *     <li>Displaying the main menu grid ({@link MainMenuAdapter}).</li>
 *     <li>Managing the navigation drawer ({@link NavigationDrawer}).</li>
 *     <li>Tracking backup status (Drive vs Local) ({@link #observeDriveBackups()}).</li>
 *     <li>Handling the native ad and premium upgrades.</li>
 *     <li>Requesting necessary runtime permissions.</li>
 * </ul>
 */
public final class MainMenu extends BackupBaseActivity implements
        MainFragment.BackupListener,
        NavigationDrawer.DrawerCallback,
        SignInViewModel,
        AdvancedBackupSelection.CategoryListener,
        ContentLockedDialog.ContentLockedListener {

    /**
     * Shared helper that other screens use to open this screen; it has no fields and holds no
     * state.
     */
    public static final Launcher launcher = new Launcher();
    public static final Companion Companion = new Companion();

    /**
     * View binding assembled in onCreate; it is null before then, so getBinding,
     * getBannerContainer and anything that reads views must not run earlier.
     */
    public MainMenuViewBinding binding;

    /**
     * Assigned in onCreate from a ViewModelProvider scoped to this activity; onResume checks it
     * for null before reading its repository.
     */
    public FileCopyViewModel viewModel2;

    /**
     * Created only when onCreate finds a network; otherwise it stays null for the activity's life,
     * which is why onDestroy and onWatchAdClicked check it before use.
     */
    public BillingManager adController;

    // Native ad shown in the exit dialog.
    public NativeAd nativeAd;

    // Dismisses the exit dialog and continues the default back navigation.
    public static void confirmExit(AlertDialog alertDialog, MainMenu activity) {
        // The dialog is dismissed before the default back handling runs, so it is not left
        // attached to a finishing activity.
        alertDialog.dismiss();
        // Goes through the private helper because a static method cannot call super; calling
        // onBackPressed here would just build and show the exit dialog again.
        activity.callSuperOnBackPressed();
    }

    /**
     * Replaces the default back action with an exit dialog; the activity stays open until
     * something reaches callSuperOnBackPressed.
     */
    @Override
    public final void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
        builder.setView(view);
        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        // The dialog window is needed for the animation style below, so a null window fails here
        // with a NullPointerException rather than later.
        Objects.requireNonNull(window);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The animation style is applied only when the window has attributes; without them the
        // dialog shows with default animations.
        if (attributes != null) {
            attributes.windowAnimations = R.style.DialogAnimationTheme;
        }

        TemplateView template = (TemplateView) view.findViewById(R.id.my_template);
        // The ad template is left as the layout sets it for premium users or when nativeAd is
        // null; only a non-premium user with a loaded ad sees it made visible.
        if (!this.getPreferenceManager().isPremiumUser()) {
            NativeAd nativeAd = this.nativeAd;
            if (nativeAd != null) {
                template.setVisibility(View.VISIBLE);
                template.setNativeAd(nativeAd);
            }
        }

        dialog.show();
        // The submit listener receives the dialog and this activity, the same pair confirmExit
        // takes, while cancel only gets the dialog.
        view.findViewById(R.id.btn_submit).setOnClickListener(new ArgClickListener(dialog, this, 0));
        view.findViewById(R.id.btn_cancel).setOnClickListener(new DismissClickListener(dialog, 3));
    }

    /**
     * Logs the chosen category under ADVANCED_BACKUP, then routes to the matching screen by
     * ordinal.
     */
    @Override
    public final void onCategorySelected(AdvancedBackupSelection.BackupCategory category) {
        String eventValue = category.name();
        Bundle bundle = new Bundle();
        bundle.putString("ADVANCED_BACKUP", eventValue);
        // The analytics holder may be null; the event is then skipped but routing still happens.
        FirebaseAnalytics analytics = AnalyticsHolder.firebaseAnalytics;
        if (analytics != null) {
            analytics.logEvent("ADVANCED_BACKUP", bundle);
        }

        // Routing depends on the enum's declaration order: ordinal 0 opens apps, 1 contacts, 2
        // SMS, 3 call logs and 4 calendar. Reordering the enum changes which screen opens, and any
        // ordinal above 4 does nothing.
        switch (category.ordinal()) {
            case 0:
                this.openAppsScreen();
                break;
            case 1:
                this.openContacts();
                break;
            case 2:
                this.openSms();
                break;
            case 3:
                this.openCallLogs();
                break;
            case 4:
                this.openCalendar();
        }

    }

    /**
     * Shows the Drive backup status. When the sign-in value is TRUE, it searches the Drive folder
     * id saved in preferences and feeds the result through a fresh LiveData; otherwise the label
     * reads disconnected.
     */
    public final void observeDriveBackups() {
        // Boolean.TRUE.equals treats a null value the same as false, so an unknown sign-in state
        // shows as disconnected.
        if (Boolean.TRUE.equals(this.isSignedIn().getValue())) {
            // A new LiveData is made on each call, so each call from onResume starts without an
            // earlier result.
            MutableLiveData liveData = new MutableLiveData<>();
            // Scoped to this activity, so repeated calls reuse one view model instance.
            DriveViewModel driveViewModel = new ViewModelProvider(this).get(DriveViewModel.class);
            if (driveViewModel != null) {
                Task<List<GoogleDriveFileHolder>> task = driveViewModel.searchDriveFiles(this.getPreferenceManager().getDriveFolderId());
                if (task != null) {
                    SuccessCallback successCallback = new SuccessCallback(this, liveData, 0);
                    Task taskImpl = (Task) task;
                    // Success is delivered on the main thread, where the callback can touch views;
                    // the failure listener has no executor, and the Tasks API then also runs it on
                    // the main thread.
                    taskImpl.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successCallback);
                    taskImpl.addOnFailureListener(new FailureCallback(liveData));
                }
            }

            // The observer is attached even if the view model or task was null; in that case
            // neither callback gets the LiveData, it never changes, and the observer never fires.
            liveData.observe(this, new ObservingCallback(this, 0));
        } else {
            ((MainMenuContentBinding) this.getBinding().appbar).tvDriveBackupsValue.setText(this.getString(R.string.disconnected));
        }

    }

    /**
     * Only hides the banner; for non-premium users visibility is not touched here. Running from
     * onResume lets a premium state set while away take effect on return.
     */
    public final void hideAdIfPremium() {
        if (this.getPreferenceManager().isPremiumUser()) {
            View bannerContainer = this.getBannerContainer();
            if (bannerContainer != null) {
                bannerContainer.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Handles a drawer choice by MenuAction ordinal and closes the drawers afterwards. Ordinals 4,
     * 6 and any others not listed reach default and only close the drawer.
     */
    @Override
    public final void onDrawerItemSelected(MenuAction menuAction) {
        switch (menuAction.ordinal()) {
            case 0:
                this.startActivity(new Intent(this, SettingsActivity.class));
                break;
            case 1:
                BackupUtils.openZipManager(this, 2);
                break;
            case 2:
                BackupUtils.showRateDialog(this);
                break;
            case 3:
                BackupUtils.requestLogin(this);
                break;
            case 5:
                // Tries the store app's market: link first; startActivity throws when no app
                // handles that scheme, and the catch retries with the web store page.
                try {
                    this.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + this.getPackageName())));
                } catch (Exception e) {
                    this.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName())));
                }
                break;
            case 7:
                // Unlike the rating case, this checks for a handler before starting. When none
                // exists, it shows the no_play_store toast instead of throwing.
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(uri);
                intent.addFlags(1208483840);
                if (intent.resolveActivity(this.getPackageManager()) != null) {
                    this.startActivity(intent);
                } else {
                    Toast.makeText(this, this.getString(R.string.no_play_store), Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }

        ((DrawerLayout) this.getBinding().drawerLayout).closeDrawers();
    }

    /**
     * Chooses between the MIUI notice and the app list. MiActivity opens only when the property
     * value is non-empty and SHOW_MIUI_WARNING is unset or true. A null or empty property value
     * always leads to AppsActivity, whatever the preference holds.
     */
    public final void openAppsScreen() {
        if (!TextUtils.isEmpty(SystemProps.get("ro.miui.ui.version.name")) && this.getPreferenceManager().prefs.getBoolean("SHOW_MIUI_WARNING", true)) {
            this.startActivity(new Intent(this, MiActivity.class));
        } else {
            this.startActivity(new Intent(this, AppsActivity.class));
        }

    }

    /**
     * Requests both calendar permissions together and opens CalendarActivity only if all are
     * granted; the three screens below repeat this pattern with their own permission pair.
     */
    public final void openCalendar() {
        Dexter.withContext((Context)this).withPermissions("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR").withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continuing the token proceeds with the system request instead of pausing for a
                // custom rationale; with a null token nothing is done.
                if (token != null) {
                    token.continuePermissionRequest();
                }

            }

            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // A null report counts as a denial, as does any single refused permission, so a
                // partial grant also leads to the settings dialog.
                boolean granted = false;
                if (report != null) {
                    if (report.areAllPermissionsGranted()) {
                        granted = true;
                    }
                }

                if (granted) {
                    Context context = MainMenu.this;
                    context.startActivity(new Intent(context, CalendarActivity.class));
                } else {
                    BackupUtils.showPermissionSettingsDialog(MainMenu.this);
                }

            }
        }).check();
    }

    /**
     * Same flow for call logs: read and write access must both be granted before CallLogsActivity
     * opens.
     */
    public final void openCallLogs() {
        Dexter.withContext((Context)this).withPermissions("android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG").withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                if (token != null) {
                    token.continuePermissionRequest();
                }

            }

            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                boolean granted = false;
                if (report != null) {
                    if (report.areAllPermissionsGranted()) {
                        granted = true;
                    }
                }

                if (granted) {
                    Context context = MainMenu.this;
                    context.startActivity(new Intent(context, CallLogsActivity.class));
                } else {
                    BackupUtils.showPermissionSettingsDialog(MainMenu.this);
                }

            }
        }).check();
    }

    /**
     * Contacts needs both write and read access; if either is missing, the user gets the
     * permission settings dialog instead.
     */
    public final void openContacts() {
        Dexter.withContext((Context)this).withPermissions("android.permission.WRITE_CONTACTS", "android.permission.READ_CONTACTS").withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                if (token != null) {
                    token.continuePermissionRequest();
                }

            }

            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                boolean granted = false;
                if (report != null) {
                    if (report.areAllPermissionsGranted()) {
                        granted = true;
                    }
                }

                if (granted) {
                    Context context = MainMenu.this;
                    context.startActivity(new Intent(context, ContactsActivity.class));
                } else {
                    BackupUtils.showPermissionSettingsDialog(MainMenu.this);
                }

            }
        }).check();
    }

    /**
     * The SMS screen requires contacts read access as well as SMS read access and opens only when
     * both are granted.
     */
    public final void openSms() {
        Dexter.withContext((Context)this).withPermissions("android.permission.READ_SMS", "android.permission.READ_CONTACTS").withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                if (token != null) {
                    token.continuePermissionRequest();
                }

            }

            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                boolean granted = false;
                if (report != null) {
                    if (report.areAllPermissionsGranted()) {
                        granted = true;
                    }
                }

                if (granted) {
                    Context context = MainMenu.this;
                    context.startActivity(new Intent(context, SmsActivity.class));
                } else {
                    BackupUtils.showPermissionSettingsDialog(MainMenu.this);
                }

            }
        }).check();
    }

    /**
     * Binds the layout by hand. Each required view is looked up in turn, and the id being checked
     * is kept so the exception can name the first view that is missing.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(R.layout.activity_main_menu, null, false);
        // Holds the appbar id for the final exception unless the navigation drawer check replaces
        // it.
        int missingId = R.id.appbar;
        View appbar = ViewBindings.findChildViewById(view, R.id.appbar);

        bindViews: {
            if (appbar != null) {
                // Before each lookup, missingChildId is set to that view's id. For example, if
                // tvDriveLabel is absent, the chain stops with missingChildId equal to
                // R.id.tvDriveLabel, and the exception after the chain reports that resource name.
                int missingChildId = R.id.adView;
                FrameLayout adView = (FrameLayout) ViewBindings.findChildViewById(appbar, R.id.adView);
                if (adView != null) {
                    missingChildId = R.id.drawerIcon;
                    AppCompatImageView drawerIcon = (AppCompatImageView) ViewBindings.findChildViewById(appbar, R.id.drawerIcon);
                    if (drawerIcon != null) {
                        missingChildId = R.id.drawer_premimum;
                        LottieAnimationView drawerPremimum = (LottieAnimationView) ViewBindings.findChildViewById(appbar, R.id.drawer_premimum);
                        if (drawerPremimum != null) {
                            missingChildId = R.id.header;
                            // The header and the three label text views are only checked for
                            // presence; they are not kept in the content binding.
                            if ((ConstraintLayout) ViewBindings.findChildViewById(appbar, R.id.header) != null) {
                                missingChildId = R.id.rc;
                                RecyclerView rc = (RecyclerView) ViewBindings.findChildViewById(appbar, R.id.rc);
                                if (rc != null) {
                                    missingChildId = R.id.right_bar;
                                    View rightBar = ViewBindings.findChildViewById(appbar, R.id.right_bar);
                                    if (rightBar != null) {
                                        missingChildId = R.id.textView;
                                        if ((TextView) ViewBindings.findChildViewById(appbar, R.id.textView) != null) {
                                            missingChildId = R.id.tvDriveBackupsValue;
                                            TextView tvDriveBackupsValue = (TextView) ViewBindings.findChildViewById(appbar, R.id.tvDriveBackupsValue);
                                            if (tvDriveBackupsValue != null) {
                                                missingChildId = R.id.tvDriveLabel;
                                                if ((TextView) ViewBindings.findChildViewById(appbar, R.id.tvDriveLabel) != null) {
                                                    missingChildId = R.id.tvLocalBackupsValue;
                                                    TextView tvLocalBackupsValue = (TextView) ViewBindings.findChildViewById(appbar, R.id.tvLocalBackupsValue);
                                                    if (tvLocalBackupsValue != null) {
                                                        missingChildId = R.id.tvLocalLabel;
                                                        if ((TextView) ViewBindings.findChildViewById(appbar, R.id.tvLocalLabel) != null) {
                                                            MainMenuContentBinding content = new MainMenuContentBinding(adView, drawerIcon, drawerPremimum, rc, rightBar, tvDriveBackupsValue, tvLocalBackupsValue);
                                                            // The root is cast to DrawerLayout and passed twice,
                                                            // as the binding root and as the drawer, so the
                                                            // layout's root must be a DrawerLayout or this cast
                                                            // throws.
                                                            DrawerLayout drawerLayout = (DrawerLayout) view;
                                                            FragmentContainerView navigationDrawer = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.navigation_drawer);
                                                            if (navigationDrawer != null) {
                                                                this.binding = new MainMenuViewBinding(drawerLayout, content, drawerLayout, navigationDrawer);
                                                                // Content is set before initViews and before any
                                                                // listeners, so those work on the attached
                                                                // hierarchy.
                                                                this.setContentView((DrawerLayout) this.getBinding().root);
                                                                ((MainMenuContentBinding) this.getBinding().appbar).drawerIcon.setOnClickListener(new ViewClickListener(this, 1));
                                                                this.initViews();
                                                                // Billing starts only if a network exists at
                                                                // creation. Without one, adController stays null
                                                                // until the activity is created again, and
                                                                // onWatchAdClicked does nothing.
                                                                if (BackupUtils.isNetworkAvailable(this)) {
                                                                    BillingManager billingManager = new BillingManager(this);
                                                                    billingManager.productIds = AdSettings.productIds;
                                                                    billingManager.restorePurchases = true;
                                                                    billingManager.acknowledgePurchases = true;
                                                                    billingManager.start();
                                                                    this.adController = billingManager;
                                                                    billingManager.listener = new MainMenuBillingListener(this);
                                                                }

                                                                ((MainMenuContentBinding) this.getBinding().appbar).drawerPremimum.setOnClickListener(new MenuClickListener(this, 0));
                                                                ((MainMenuContentBinding) this.getBinding().appbar).drawerPremimum.setOnClickListener(new ViewActionListener(this, 1));
                                                                // Three columns for the backup options grid.
                                                                GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
                                                                ((MainMenuContentBinding) this.getBinding().appbar).rc.setLayoutManager(layoutManager);
                                                                MainMenuActionHandler menuActionHandler = new MainMenuActionHandler(this);
                                                                ListAdapter<MainMenuItem, MainMenuAdapter.MainMenuViewHolder> actionHandler = new MainMenuAdapter(this, menuActionHandler);
                                                                ((MainMenuContentBinding) this.getBinding().appbar).rc.setAdapter(actionHandler);
                                                                // The grid is filled from the shared
                                                                // BackupMenuConfig.backupOptions list. Clicks are routed
                                                                // through menuActionHandler.
                                                                actionHandler.submitList(BackupMenuConfig.backupOptions);
                                                                // Stored so onResume can reach the repository; the
                                                                // provider returns the same instance to this
                                                                // activity across configuration changes.
                                                                this.viewModel2 = new ViewModelProvider(this).get(FileCopyViewModel.class);
                                                                ((MainMenuContentBinding) this.getBinding().appbar).tvDriveBackupsValue.setOnClickListener(new CategoryClickListener(this, 1));
                                                                // The sign-in LiveData is observed only when the
                                                                // field is non-null; its changes are handed to
                                                                // CallbackDispatcher.
                                                                LiveData signedIn = this.signedInLiveData;
                                                                if (signedIn != null) {
                                                                    signedIn.observe(this, new CallbackDispatcher(this, 1));
                                                                }

                                                                // Only non-premium users trigger the native ad
                                                                // request, which uses the banner_native ad unit id.
                                                                if (!this.getPreferenceManager().isPremiumUser()) {
                                                                    String adUnitId = this.getString(R.string.banner_native);
                                                                    c.a_2 adClient = o_2.f.b;
                                                                    ps adapterCreator = new ps();
                                                                    f0 adLoaderBuilder = (f0) new v6.j_2(adClient, this, adUnitId, adapterCreator).d(this, false);
                                                                    ScreenCallback nativeAdCallback = new ScreenCallback(this, 1);
                                                                    // Each builder step catches RemoteException on its
                                                                    // own and passes a message with it, so one failed
                                                                    // registration does not stop the rest of onCreate.
                                                                    try {
                                                                        adLoaderBuilder.G1(new jv(nativeAdCallback));
                                                                    } catch (RemoteException e) {
                                                                        q10.h("Failed to add google native ad listener", e);
                                                                    }

                                                                    AdFailureLogger adListener = new AdFailureLogger();
                                                                    try {
                                                                        adLoaderBuilder.F3(new s3(adListener));
                                                                    } catch (RemoteException e) {
                                                                        q10.h("Failed to set AdListener.", e);
                                                                    }

                                                                    o6.d_2 adLoader;
                                                                    try {
                                                                        v6.c0_2 loader = adLoaderBuilder.d();
                                                                        adLoader = new o6.d_2(this, loader);
                                                                    } catch (RemoteException e) {
                                                                        q10.e("Failed to build AdLoader.", e);
                                                                        b3_2 fallbackStub = new b3_2();
                                                                        a3_2 fallbackLoader = new a3_2(fallbackStub);
                                                                        adLoader = new o6.d_2(this, fallbackLoader);
                                                                    }

                                                                    o6.e_2.a_2 requestBuilder = new o6.e_2.a_2();
                                                                    adLoader.a(new o6.e_2(requestBuilder));
                                                                }

                                                                // The notification request and the rate prompt
                                                                // exclude each other. When notifications are off,
                                                                // only the permission request runs; the rate prompt
                                                                // is considered only when they are already on.
                                                                if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                                                                    try {
                                                                        // POST_NOTIFICATIONS is a runtime permission from
                                                                        // API 33, which SDK_INT > 32 selects; older versions
                                                                        // skip the request. Any exception from it is caught
                                                                        // so onCreate still finishes.
                                                                        if (Build.VERSION.SDK_INT > 32) {
                                                                            ActivityCompat.requestPermissions(this,
                                                                                    new String[]{"android.permission.POST_NOTIFICATIONS"},
                                                                                    2524);
                                                                        }
                                                                    } catch (Exception e) {
                                                                    }
                                                                } else {
                                                                    AppPreferences preferenceManager = AppPreferences.Companion.getInstance(this);
                                                                    // The rate dialog opens when SESSION_COUNTER is a
                                                                    // multiple of 5 and NEVER_SHOW_AGAIN is false.
                                                                    // Counts 0, 5 and 10 show it and 3 does not; a
                                                                    // missing counter reads as 0, so it shows.
                                                                    if (preferenceManager.prefs.getInt("SESSION_COUNTER", 0) % 5 == 0
                                                                            && !preferenceManager.prefs.getBoolean("NEVER_SHOW_AGAIN", false)) {
                                                                        BackupUtils.showRateDialog(this);
                                                                    }
                                                                }

                                                                // Normal exit; reaching either throw below means a
                                                                // required view was absent.
                                                                return;
                                                            }

                                                            // Only the navigation drawer is missing here.
                                                            // Breaking out of the labelled block skips the
                                                            // appbar-child exception and reports this id,
                                                            // resolved from the root view.
                                                            missingId = R.id.navigation_drawer;
                                                            break bindViews;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached when an appbar child is missing; the resource name comes from
                // missingChildId and is resolved with the appbar's resources.
                throw new NullPointerException("Missing required view with ID: ".concat(appbar.getResources().getResourceName(missingChildId)));
            }
        }

        // Reached when appbar itself is null, with missingId still R.id.appbar, or after the break
        // with navigation_drawer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        // Billing is released only if it was started in onCreate; otherwise the field is null and
        // this step is skipped.
        super.onDestroy();
        BillingManager billingManager = this.adController;
        if (billingManager != null) {
            billingManager.release();
        }

    }

    /**
     * Runs each time the screen returns: it re-applies premium ad hiding, rechecks storage access,
     * reloads local backups and queries Drive again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Log.e("TestingTags", "OnResume");
        this.hideAdIfPremium();
        // From API 30, all-files access decides the path. With it, the backup directory is
        // ensured; without it, the user is sent to grant it, and the directory step waits for a
        // later resume.
        if (Build.VERSION.SDK_INT >= 30) {
            if (Environment.isExternalStorageManager()) {
                this.ensureBackupDirectory();
            } else {
                BackupUtils.requestManageStoragePermission(this);
            }
        } else {
            // Below API 30, the ordinary storage permission request is used, with the shared
            // callback instance.
            this.requestStoragePermission(StoragePermissionCallback.INSTANCE);
        }

        FileCopyViewModel fileCopyViewModel = this.viewModel2;
        if (fileCopyViewModel != null) {
            ContactsRepo repository = fileCopyViewModel.repository;
            // ContactsRepo serves as the coroutine scope; each resume launches a new local backup
            // scan with an empty context, scheduled right away by the default start.
            BuildersKt.launch(repository, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetLocalBackupFilesTask(repository, null));
            LiveData fileList = repository.fileListLiveData;
            if (fileList != null) {
                // Removing this activity's observers first leaves one observer per resume;
                // otherwise each resume would add another, and each list update would run the
                // callback several times.
                fileList.removeObservers(this);
                fileList.observe(this, new ResultObserver(this, 1));
            }
        }

        // Drive is queried after the local scan is launched, and the two results arrive
        // independently of each other.
        this.observeDriveBackups();
    }

    /**
     * Logs SIGN_OUT_DRIVE, then signs out through the sign-in client; ResultCallback runs only
     * when the sign-out task succeeds.
     */
    @Override
    public final void refreshAccount() {
        Bundle bundle = new Bundle();
        bundle.putString("SIGN_OUT_DRIVE", "SIGN_OUT_DRIVE");
        FirebaseAnalytics analytics = AnalyticsHolder.firebaseAnalytics;
        if (analytics != null) {
            analytics.logEvent("SIGN_OUT_DRIVE", bundle);
        }

        Task task = this.getSignInClient().signOut();
        if (task != null) {
            task.addOnSuccessListener(new ResultCallback(this, 1));
        }

    }

    @Override
    public final MutableLiveData<Boolean> isSignedIn() {
        // Returns the shared sign-in flag; observeDriveBackups treats a null value here as signed
        // out.
        return this.signedInLiveData;
    }

    @Override
    public final void onUpgradeClicked() {
    }

    public final MainMenuViewBinding getBinding() {
        return this.binding;
    }

    public final void loadBannerAd() {
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final FrameLayout getBannerContainer() {
        // The ad container is the app bar's adView frame, which hideAdIfPremium hides for premium
        // users.
        return ((MainMenuContentBinding) this.getBinding().appbar).adView;
    }

    @Override
    public final MutableLiveData<GoogleSignInAccount> getSignedInAccount() {
        return this.accountLiveData;
    }

    /**
     * This is the same instance returned by isSignedIn.
     */
    @Override
    public final MutableLiveData<Boolean> getStatusLiveData() {
        return this.signedInLiveData;
    }

    @Override
    public final void signOut() {
        // Starts the sign-in flow rather than signing out; refreshAccount is the method that
        // performs the sign-out.
        this.startSignIn();
    }

    public final void onWatchAdClicked() {
        // Opens the billing flow only if billing was started in onCreate; without a network at
        // creation this does nothing.
        BillingManager billingManager = this.adController;
        if (billingManager != null) {
            billingManager.launch(this);
        }

    }

    /**
     * Lets the static confirmExit reach the framework's back handling, bypassing this class's
     * exit-dialog override.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }

    public static final class Launcher {
        /**
         * Opens the main menu from any activity; when finish is true, the caller is closed so that
         * back does not return to it.
         */
        public final void start(Activity activity, boolean finish) {
            activity.startActivity(new Intent(activity, MainMenu.class));
            if (finish) {
                activity.finish();
            }

        }
    }

    /** The screen's companion, which its observers name. */
    public static final class Companion {
    }
}
