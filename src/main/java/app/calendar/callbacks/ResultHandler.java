/*
 * A multi-purpose callback whose behaviour depends on the kind code and target type fixed at
 * construction. As an Observer it updates the Drive calendar file list (kind 0), reports call-log
 * deletion (kind 1) or refreshes the navigation drawer account header (other kinds). As a mapping
 * function it groups cursor rows by id (kind 4) or assembles the in-app messaging campaign stream
 * (other kinds). onBundle, execute and then ignore kind and cast target directly, so each use must
 * pair kind with the matching target type or a ClassCastException follows.
 */
package app.calendar.callbacks;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.adapter.FileListAdapter;
import analytics.BundleCallback;

import backup.restore.contacts.sms.R;

import calllogs.DeletedLogsAction;

import campaigns.CacheErrorAction;
import campaigns.CacheSuccessAction;
import campaigns.CachedResponseCallable;
import campaigns.CampaignCacheClient;
import campaigns.CampaignCacheWriter;
import campaigns.CampaignSelector;
import campaigns.DeviceState;
import campaigns.ImpressionErrorLogger;
import campaigns.InAppMessagingFlow;

import com.zenvevia.restore.ui.calendar.DriveCalEventFragment;
import com.zenvevia.restore.ui.calllogs.CallLogsActivity;
import com.zenvevia.restore.ui.fragments.NavigationDrawer;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import crashlytics.CrashlyticsHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import diagnostics.CacheHitLogger;

import androidx.appcompat.app.AlertDialog;

import app.callbacks.CallbackDispatcher;

import executors.BackgroundExecutors;

import functions.OperatorUtils;

import fusing.FusibleSource;

import app.listeners.CallbackHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import keys.CacheKey;

import logging.LogTag;

import mapping.ChangeCallback;

import app.backup.callbacks.TaskDispatcher;

import operators.CallableSource;
import operators.CreateOperator;
import operators.EmptyObservable;
import operators.FilterOperator;
import operators.FlatMapOperator;
import operators.PeekOperator;
import operators.SubscribeOnOperator;
import operators.ToBufferOperator;
import operators.ZipOperator;

import persistence.EventStore;

import predicates.CacheValidityCheck;

import protos.CampaignState;
import protos.CampaignsResponse;

import reactive.ObservableBuffer;
import reactive.ObservableSource;
import reactive.ReactiveSource;
import reactive.WorkScheduler;

import reporting.CacheErrorLogger;

import requests.RequestSettings;

import kotlin.jvm.internal.Intrinsics;

import scheduling.WorkRestorer;

import signatures.AppVersionSignatures;
import signatures.ResourceSignature;
import signatures.StringKey;

import sync.ActionHolder;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;


import transport.TransportTarget;

import app.core.BackupUtils;

/**
 * Shared callback whose behaviour is selected by {@link #kind}.
 */
public final class ResultHandler implements Observer, ActionHolder.ActionListener, EventStore.a_2, BundleCallback, Continuation, ChangeCallback {

    /**
     * Object the callback acts on; its runtime type must match what the invoked method and kind
     * cast it to.
     */
    public final Object target;
    /**
     * Read only by onChanged and apply; unmatched values fall to each method's default branch, so
     * kind 7 in onChanged is handled as the drawer case.
     */
    public final int kind;

    public ResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                DriveCalEventFragment fragment = (DriveCalEventFragment) target;
                List files = (List) value;
                int initFlag = DriveCalEventFragment.INIT_FLAG;
                // A null or empty list shows the empty view; any non-empty list hides it.
                if (files == null || files.isEmpty()) {
                    View emptyView = (LinearLayout) fragment.getBinding().emptyView;
                    if (emptyView != null) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    View emptyView = (LinearLayout) fragment.getBinding().emptyView;
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                }
                // Only non-null lists replace fileList and reach the adapter, so after a null
                // emission the earlier data remains.
                if (files != null) {
                    // fileList gets its own copy, while the adapter receives the emitted list
                    // itself.
                    fragment.fileList = new ArrayList<>(files);
                    FileListAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.submitList(files);
                    }
                }
                return;
            }
            case 1: {
                CallLogsActivity activity = (CallLogsActivity) target;
                Boolean isSuccess = (Boolean) value;
                CallLogsActivity.Companion companion = CallLogsActivity.Companion;
                // The progress dialog is dismissed before either outcome is reported, if one
                // exists.
                AlertDialog progressDialog = activity.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // areEqual against Boolean.TRUE treats null like false, so a missing result
                // reports failure.
                if (Intrinsics.areEqual(isSuccess, Boolean.TRUE)) {
                    String title = activity.getString(R.string.success);
                    String message = activity.getString(R.string.deleted_all_call_logs);
                    BackupUtils.showMessageWithAction(activity, title, message, new DeletedLogsAction(activity));
                } else {
                    String message = activity.getString(R.string.deleting_call_logs_failed);
                    BackupUtils.showMessage(activity, "", message);
                }
                return;
            }
            default: {
                NavigationDrawer drawer = (NavigationDrawer) target;
                GoogleSignInAccount account = (GoogleSignInAccount) value;
                int initFlag = NavigationDrawer.DEFAULT_ID;
                // The account is stored on the drawer before the views change, including null when
                // signed out.
                drawer.account = account;
                // Signed out: hide the name, relabel the login view, and load the round
                // placeholder drawable into the profile image.
                if (account == null) {
                    ((TextView) drawer.getBinding().tvUserName).setVisibility(View.GONE);
                    ((TextView) drawer.getBinding().tvLogin).setText(drawer.getString(R.string.login));
                    com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(drawer);
                    Integer placeholder = R.drawable.ic_round;
                    com.bumptech.glide.RequestBuilder request = requestManager.asDrawable();
                    com.bumptech.glide.RequestBuilder loadedRequest = request.load(placeholder);
                    Context context = drawer.requireContext();
                    ConcurrentHashMap versions = AppVersionSignatures.VERSIONS;
                    String packageName = context.getPackageName();
                    // Version key of the installed app, cached per package
                    CacheKey versionKey = (CacheKey) AppVersionSignatures.VERSIONS.get(packageName);
                    // The first request for this package builds the key; later calls reuse the
                    // cached one.
                    if (versionKey == null) {
                        PackageInfo packageInfo;
                        try {
                            // Flag 0 asks for basic package info only; versionCode supplies the
                            // key text.
                            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            Log.e("AppVersionSignature",
                                    new StringBuilder("Cannot resolve info for").append(context.getPackageName()).toString(),
                                    e);
                            packageInfo = null;
                        }
                        // If the package can't be resolved, a random UUID becomes the key text
                        // instead of a version number.
                        String version = packageInfo != null ? String.valueOf(packageInfo.versionCode)
                                : UUID.randomUUID().toString();
                        versionKey = new StringKey(version);
                        // putIfAbsent settles a race: if another thread stored a key between the
                        // get and here, that key wins and this one is discarded, so every caller
                        // for the package ends up with the same key.
                        CacheKey existingKey = (CacheKey) AppVersionSignatures.VERSIONS.putIfAbsent(packageName, versionKey);
                        if (existingKey != null) {
                            versionKey = existingKey;
                        }
                    }
                    // Masks uiMode with 0x30, Android's UI_MODE_NIGHT_MASK, keeping only the
                    // night-mode bits; for example uiMode 0x21 gives 0x20.
                    int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
                    // The Glide signature is built from the night-mode bits and the version key,
                    // and is applied to the placeholder request before it loads into the profile
                    // image.
                    ResourceSignature signature = new ResourceSignature(nightMode, versionKey);
                    loadedRequest.apply((RequestSettings) new RequestSettings().signature(signature))
                            .into((CircleImageView) drawer.getBinding().profileImage);
                } else {
                    ((TextView) drawer.getBinding().tvUserName).setText(account.v);
                    ((TextView) drawer.getBinding().tvUserName).setVisibility(View.VISIBLE);
                    ((TextView) drawer.getBinding().tvLogin).setText(drawer.getString(R.string.disconnect_drive));
                    // Signed in: the name view shows account.v and the login view offers
                    // disconnect. Glide loads account.w only when it is non-null; otherwise the
                    // profile image is not reloaded.
                    Uri photoUri = account.w;
                    if (photoUri != null) {
                        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(drawer).asDrawable().load(photoUri)
                                .placeholder(R.drawable.ic_round)).into((CircleImageView) drawer.getBinding().profileImage);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            // Reads every remaining row from the cursor's current position and groups rows by the
            // long in column 0 into sets of EventStore.b_2 built from columns 1 and 2; rows with
            // ids 7, 7 and 9 give two keys, 7 with up to two entries and 9 with one.
            case 4: {
                Map eventsById = (Map) target;
                Cursor cursor = (Cursor) value;
                LogTag tag = EventStore.w;
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    Set entries = (Set) eventsById.get(eventId);
                    // Sets are created on first sight of an id, and later rows with that id add to
                    // the same set.
                    if (entries == null) {
                        entries = new HashSet<>();
                        eventsById.put(eventId, entries);
                    }

                    entries.add(new EventStore.b_2(cursor.getString(1), cursor.getString(2)));
                }

                // The result exists only in the mutated map; the return value is null.
                return null;
            }
            default: {
                // Assembles the campaign stream for the triggering event from a cache branch, an
                // impressions source, the installation id and token, and a server fetch, with
                // CampaignSelector applied last on both paths.
                InAppMessagingFlow flow = (InAppMessagingFlow) target;
                String triggeringEvent = (String) value;
                CampaignCacheClient campaignCacheClient = flow.cacheClient;
                Objects.requireNonNull(campaignCacheClient);
                // The cache branch starts from CachedResponseCallable over the cache client and,
                // through m, from the stored CampaignsResponse read, which CacheSuccessAction
                // observes.
                CachedResponseCallable fetchFn = new CachedResponseCallable(campaignCacheClient);
                ObservableSource cachedResponseObs = new CallableSource<>(fetchFn);
                ObservableSource storedResponseObs = campaignCacheClient.storage.read(CampaignsResponse.getDefaultInstance());
                CacheSuccessAction storeAction = new CacheSuccessAction(campaignCacheClient, 0);
                OperatorUtils.ErrorHandler errorHandler;
                ObservableSource cacheOrStorageObs = cachedResponseObs.m(
                        new PeekOperator<>(storedResponseObs, storeAction, errorHandler = OperatorUtils.ERROR_HANDLER));
                // Cached responses then pass the CacheValidityCheck filter and are observed by
                // CacheErrorAction, CacheHitLogger and CacheErrorLogger, with
                // EmptyObservable.INSTANCE passed to k.
                CacheValidityCheck validityCheck = new CacheValidityCheck(campaignCacheClient, 11);
                FilterOperator validResponsesObs = new FilterOperator<>(cacheOrStorageObs, validityCheck);
                CacheErrorAction errorAction = new CacheErrorAction(campaignCacheClient, 0);
                PeekOperator cacheReadObs = new PeekOperator<>(validResponsesObs, errorHandler, errorAction);
                CacheHitLogger hitLogger = CacheHitLogger.INSTANCE;
                PeekOperator loggedCacheReadObs = new PeekOperator<>(cacheReadObs, hitLogger, errorHandler);
                CacheErrorLogger cacheErrorLogger = CacheErrorLogger.INSTANCE;
                ObservableSource campaignsFromCache = new PeekOperator<>(loggedCacheReadObs, errorHandler, cacheErrorLogger)
                        .k(EmptyObservable.INSTANCE);
                CampaignCacheWriter cacheWriter = new CampaignCacheWriter(flow);
                TaskDispatcher taskDispatcher = new TaskDispatcher(flow, 9);
                CallbackHandler eventHandler = new CallbackHandler(flow, triggeringEvent, 6);
                // CampaignSelector takes the same flow and triggering event as eventHandler, plus
                // taskDispatcher.
                CampaignSelector campaignSelector = new CampaignSelector(flow, triggeringEvent, taskDispatcher, eventHandler);
                ObservableSource impressionsObs = flow.impressionStore.loadAll();
                ImpressionErrorLogger impressionErrorLogger = ImpressionErrorLogger.INSTANCE;
                Objects.requireNonNull(impressionsObs);
                // Impressions come from the impression store with errors logged, and
                // CampaignState.getDefaultInstance() is passed to both c and k.
                ObservableSource fiamImpressionsObservable = new PeekOperator<>(impressionsObs, errorHandler, impressionErrorLogger)
                        .c(CampaignState.getDefaultInstance())
                        .k(ObservableSource.i(CampaignState.getDefaultInstance()));
                Task<String> id = flow.installations.getId();
                Executor idExecutor = flow.executor;
                // The installation id and token Tasks are each wrapped by a kind 7 CallbackHandler
                // on flow.executor, then zipped through ListCombiner and subscribed on the
                // background scheduler.
                CallbackHandler idHandler = new CallbackHandler(id, idExecutor, 7);
                CreateOperator idSource = new CreateOperator<>(idHandler);
                Task token = flow.installations.getToken();
                Executor tokenExecutor = flow.executor;
                CallbackHandler tokenHandler = new CallbackHandler(token, tokenExecutor, 7);
                CreateOperator tokenSource = new CreateOperator<>(tokenHandler);
                OperatorUtils.ListCombiner combiner = new OperatorUtils.ListCombiner<>();
                ReactiveSource[] sources = {idSource, tokenSource};
                ZipOperator zippedSources = new ZipOperator<>(sources, combiner);
                WorkScheduler scheduler = flow.schedulers.background;
                // A null background scheduler throws NullPointerException with this message before
                // the stream is assembled further.
                Objects.requireNonNull(scheduler, "scheduler is null");
                SubscribeOnOperator installationInfo = new SubscribeOnOperator<>(zippedSources, scheduler);
                // serverFetch is bound to the zipped installation info and is flat-mapped over the
                // impressions in both branches.
                CallbackDispatcher serverFetch = new CallbackDispatcher(flow, installationInfo, 7);
                DeviceState deviceState = flow.deviceState;
                ObservableBuffer result;
                // On a fresh install, a server-only fetch is forced just for ON_FOREGROUND;
                // otherwise it is forced only on a test device. So freshInstall true with
                // ON_FOREGROUND, or freshInstall false with testDevice true, takes this branch,
                // while freshInstall true with any other event uses the cache path even on a test
                // device.
                if (deviceState.freshInstall ? triggeringEvent.equals("ON_FOREGROUND") : deviceState.testDevice) {
                    androidx.activity.n_2.n(String.format("Forcing fetch from service rather than cache. Test Device: %s | App Fresh Install: %s",
                            Boolean.valueOf(flow.deviceState.testDevice), Boolean.valueOf(flow.deviceState.freshInstall)));
                    FlatMapOperator campaignsFromServer = new FlatMapOperator<>(fiamImpressionsObservable, serverFetch);
                    FlatMapOperator filteredCampaigns = new FlatMapOperator<>(campaignsFromServer, campaignSelector);
                    // Both branches finish the same way: a FusibleSource is fused directly, and
                    // anything else is wrapped in ToBufferOperator.
                    result = (Object) filteredCampaigns instanceof FusibleSource
                            ? ((FusibleSource) (Object) filteredCampaigns).fuse()
                            : new ToBufferOperator<>(filteredCampaigns);
                } else {
                    androidx.activity.n_2.l("Attempting to fetch campaigns using cache");
                    FlatMapOperator campaignsFromServer = new FlatMapOperator<>(fiamImpressionsObservable, serverFetch);
                    // Cache path: the server fetch, observed by CampaignCacheWriter, is chained
                    // onto the cache branch through m before campaign selection.
                    ObservableSource campaigns = campaignsFromCache.m(new PeekOperator<>(campaignsFromServer, cacheWriter, errorHandler));
                    FlatMapOperator filteredCampaigns = new FlatMapOperator<>(campaigns, campaignSelector);
                    result = (Object) filteredCampaigns instanceof FusibleSource
                            ? ((FusibleSource) (Object) filteredCampaigns).fuse()
                            : new ToBufferOperator<>(filteredCampaigns);
                }

                return result;
            }
        }
    }

    @Override
    public final void onBundle(Bundle bundle) {
        // Forwards the bundle unchanged to the holder's listener; kind is not consulted.
        CrashlyticsHolder holder = (CrashlyticsHolder) target;
        holder.listener.onBundle(bundle);
    }

    @Override
    public final Object execute() {
        WorkRestorer restorer = (WorkRestorer) target;

        // Each context loaded from the event store is passed to the scheduler with the value 1; an
        // empty result schedules nothing.
        for (TransportTarget transportTarget : restorer.eventStore.loadActiveContexts()) {
            restorer.scheduler.schedule(transportTarget, 1);
        }

        return null;
    }

    @Override
    public final Object then(Task event) {
        CountDownLatch latch = (CountDownLatch) target;
        ExecutorService executor = BackgroundExecutors.EXECUTOR;
        // The latch is counted down whatever the task's outcome, since event is never inspected,
        // so a thread waiting on the latch wakes either way.
        latch.countDown();
        return null;
    }
}
