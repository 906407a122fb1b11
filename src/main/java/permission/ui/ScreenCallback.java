/*
 * One class serves eight callback interfaces by pairing an untyped target with an int kind. Each
 * interface method casts target to the class it expects and acts on it: setting fields, submitting
 * lists to adapters, writing log lines, or in then returning a registration string. Only onChanged
 * reads kind. It chooses among a permissions activity, several backup fragments and a default
 * branch for an SMS backup fragment. If a target does not match the method called, the call fails
 * at run time with ClassCastException.
 */
package permission.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import ads.LoadedAd;

import app.adapter.AppListAdapter;
import app.adapter.CheckableFileListAdapter;
import app.adapter.FileListAdapter;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import billing.BillingManager;

import bus.Event;
import bus.EventListener;

import callbacks.CompletionListener;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.zenvevia.restore.permissions.PermissionsActivity;
import com.zenvevia.restore.ui.MainMenu;
import com.zenvevia.restore.ui.SplashScreen;
import com.zenvevia.restore.ui.apps.DriveAppsFragment;
import com.zenvevia.restore.ui.calllogs.ArchivedCallLogsFragment;
import com.zenvevia.restore.ui.calllogs.DriveCallLogsFragment;
import com.zenvevia.restore.ui.contacts.DriveContactsFragment;
import com.zenvevia.restore.ui.sms.BackupSmsFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import messaging.RegistrationClient;

import purchase.PurchaseKind;

import runner.Action;

import state.StateHolder;

import store.Store;

import supply.Source;

import work.PendingWork;

public final class ScreenCallback
        implements Observer, LoadedAd.OnLoadedListener, CompletionListener, Source.Provider, Action, EventListener,
        Continuation, PurchasesResponseListener {

    /**
     * Only onChanged reads this. Values 0, 3, 4, 5 and 6 pick a branch, and every other value
     * falls to the default, so kind 1 or 2 reaches the BackupSmsFragment handling.
     */
    public final int kind;
    /**
     * Each method casts this to its own expected class, and no method checks the type first.
     */
    public final Object target;

    @Override
    public final void onLoaded(LoadedAd nativeAd) {
        MainMenu mainMenu = (MainMenu) target;
        mainMenu.nativeAd = nativeAd;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List purchases) {
        BillingManager billingManager = (BillingManager) target;
        String str;
        Objects.requireNonNull(billingManager);
        // Response code 0 is the billing library's OK code. Any other code only logs a failure and
        // leaves the purchases unhandled.
        if (result.getResponseCode() == 0) {
            if (purchases.isEmpty()) {
                str = "Query SUBS Purchases: the list is empty";
            } else {
                str = "Query SUBS Purchases: data found and progress";
            }
            billingManager.log(str);
            // An empty list is still passed to handlePurchases, so the handler sees the empty
            // state too; only the log line differs.
            billingManager.handlePurchases(PurchaseKind.SUBS, purchases, true);
            return;
        }
        billingManager.log("Query SUBS Purchases: failed");
    }

    @Override
    public final void onEvent(Event event) {
        // This only checks that the holder's value is non-null, throwing NullPointerException if
        // it is not. The event itself is not read.
        Objects.requireNonNull(((StateHolder) target).value);
    }

    @Override
    public final void onComplete(Intrinsics result) {
        // The completion result is ignored; completion only reveals the splash screen's continue
        // button.
        SplashScreen splashScreen = (SplashScreen) target;
        splashScreen.showContinueButton();
    }

    @Override
    public final Object then(Task task) {
        try {
            // This cast acts only as a null and type check on target; the client is not used
            // afterwards.
            Objects.requireNonNull((RegistrationClient) target);
            // getResult rethrows an IOException from a failed task as it is. Any other failure
            // arrives as the Tasks library's RuntimeExecutionException.
            Bundle bundle = (Bundle) task.getResult(IOException.class);
            if (bundle != null) {
                // Keys are tried in order: registration_id, then unregistered, then error. The
                // first non-null id is returned as the continuation's result.
                String string = bundle.getString("registration_id");
                if (string != null) {
                    return string;
                }
                String string2 = bundle.getString("unregistered");
                if (string2 != null) {
                    return string2;
                }
                String str = bundle.getString("error");
                // The error code RST becomes the message INSTANCE_ID_RESET. Any other non-null
                // error code becomes the exception message unchanged.
                if ("RST".equals(str)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (str != null) {
                    throw new IOException(str);
                }
                // A bundle with none of the three keys is logged with a fresh Throwable for its
                // stack trace. It is then reported as SERVICE_NOT_AVAILABLE, the same as a null
                // bundle.
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            throw new IOException("SERVICE_NOT_AVAILABLE");
        } catch (Throwable thrown) {
            // IOException is checked and then does not declare it, so sneakyThrow rethrows it
            // unwrapped and callers see the original exception.
            throw sneakyThrow(thrown);
        }
    }

    // Dispatches the observed value to the screen held in target, chosen by kind.
    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                PermissionsActivity permissionsActivity = (PermissionsActivity) target;
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) value;
                // Only a signed-in account rebuilds the pages; a null account leaves the activity
                // unchanged.
                if (googleSignInAccount != null) {
                    permissionsActivity.setupPages();
                    return;
                }
                return;
            case 3:
                DriveAppsFragment driveAppsFragment = (DriveAppsFragment) target;
                Boolean bool = (Boolean) value;
                // areEqual treats null as not TRUE, so a null value takes the else path and clears
                // the app list.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    driveAppsFragment.observeBackupState();
                } else {
                    AppListAdapter appListAdapter = driveAppsFragment.adapter;
                    if (appListAdapter != null) {
                        appListAdapter.updateAppList(null, false);
                        return;
                    }
                }
                return;
            case 4:
                ArchivedCallLogsFragment archivedCallLogsFragment = (ArchivedCallLogsFragment) target;
                List list = (List) value;
                // updateEmptyView runs before the null check, so it also receives a null list.
                archivedCallLogsFragment.updateEmptyView(list);
                if (list != null) {
                    // The copy keeps selectedFiles separate from the observed list, while the list
                    // itself goes to the adapter.
                    archivedCallLogsFragment.selectedFiles = new ArrayList<>(list);
                    CheckableFileListAdapter checkableFileListAdapter = archivedCallLogsFragment.adapter;
                    if (checkableFileListAdapter != null) {
                        checkableFileListAdapter.submitList(list);
                        return;
                    }
                }
                return;
            case 5:
                DriveCallLogsFragment driveCallLogsFragment = (DriveCallLogsFragment) target;
                List list2 = (List) value;
                // Null and empty both show the empty view. An empty list is still stored and
                // submitted below, but a null one is not.
                if (list2 == null || list2.isEmpty()) {
                    View emptyView = (LinearLayout) driveCallLogsFragment.getBinding().emptyView;
                    if (emptyView != null) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    View emptyView = (LinearLayout) driveCallLogsFragment.getBinding().emptyView;
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                }
                if (list2 != null) {
                    driveCallLogsFragment.fileList = new ArrayList<>(list2);
                    FileListAdapter fileListAdapter = driveCallLogsFragment.adapter;
                    if (fileListAdapter != null) {
                        fileListAdapter.submitList(list2);
                        return;
                    }
                }
                return;
            case 6:
                DriveContactsFragment driveContactsFragment = (DriveContactsFragment) target;
                Boolean bool2 = (Boolean) value;
                // Only TRUE refreshes the adapter, and false or null does nothing.
                // notifyDataSetChanged redraws every row because no changed range is given.
                if (Intrinsics.areEqual(bool2, Boolean.TRUE)) {
                    RecyclerView.Adapter adapter = driveContactsFragment.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
                return;
            // Every kind not matched above lands here. bool3 is unboxed, so a null value throws
            // NullPointerException.
            default:
                BackupSmsFragment backupSmsFragment = (BackupSmsFragment) target;
                Boolean bool3 = (Boolean) value;
                Switch driveSwitch = backupSmsFragment.getBinder().switchDrive;
                driveSwitch.setChecked(bool3.booleanValue());
                // The switch and driveSelected are set from the same value, so the visible state
                // and the field agree.
                backupSmsFragment.driveSelected = bool3.booleanValue();
                return;
        }
    }

    /**
     * Arguments come as target then kind, the reverse of the field declaration order.
     */
    public ScreenCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object execute() {
        // Returns whatever the store's load yields as this action's result.
        return ((Store) target).load();
    }

    /**
     * Sets the pending work's triggered flag; nothing else runs here.
     */
    @Override
    public final void run() {
        ((PendingWork) target).triggered = true;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no checked declaration is needed.
        // The cast is erased, so the original exception object propagates. The RuntimeException
        // return type lets callers write throw sneakyThrow(...), although the method never
        // returns.
        throw (T) thrown;
    }
}
