/*
 * One class serving several callback roles, chosen by the method called, and for live data also by
 * the integer kind. As an observer, kinds 0 and 1 mirror a sync flag onto a backup fragment's
 * drive switch and pending field, kind 2 redraws the call-log list, and any other kind reports how
 * deleting SMS backups went. As an analytics handle it registers a Crashlytics listener once the
 * connector arrives; as a continuation it queues a keyed task or copies a finished task's outcome
 * into a completion source; as a predicate it checks an impression's time window. Each method
 * casts target to its own type, so the target must match the role used.
 */
package apps.callbacks;

import android.util.Log;
import android.widget.Switch;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import backup.restore.contacts.sms.R;

import analytics.AnalyticsConnector;

import app.core.BackupUtils;
import app.crashlytics.AnalyticsFactory;
import app.crashlytics.CrashlyticsLogger;
import app.ui.sms.SmsActivityRefreshLambda;

import bits.BitMask;

import kotlin.jvm.internal.Intrinsics;

import com.zenvevia.restore.ui.apps.BackupAppsFragment;
import com.zenvevia.restore.ui.calendar.BackupCalEventFragment;
import com.zenvevia.restore.ui.calllogs.DriveCallLogsFragment;
import com.zenvevia.restore.ui.sms.SmsActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import connector.AnalyticsConnectorWrapper;

import crashreport.AnalyticsListener;
import crashreport.CrashlyticsHolder;

import deferred.ProviderResult;
import deferred.TaskHolder;

import events.AnalyticsEvent;

import executors.BackgroundExecutors;

import impressions.ImpressionItem;

import inapp.InAppMessagingFlow;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import listeners.AnalyticsListenerSet;

import reactive.Predicate;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.SuccessContinuation;

import time.Clock;

import topics.TaskKey;
import topics.TaskQueue;
import topics.TaskRegistry;

public final class ObserverHub implements Observer, TaskHolder.AnalyticsHandle, Continuation, Predicate, SuccessContinuation {
    public final Object target;
    public final int kind;

    public ObserverHub(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        // Each case ends in break or return, so the order of the cases does not matter, and
        // default takes every kind other than 0, 1 and 2.
        switch (kind) {
            case 0:
                BackupAppsFragment appsFragment = (BackupAppsFragment) target;
                Boolean isSynced = (Boolean) o;
                int i = BackupAppsFragment.initialSelection;
                Intrinsics.checkNotNullParameter(appsFragment, "this$0");
                Switch wifiConditionToggle0 = appsFragment.getBinder().driveSwitch;
                // The value must not be null: checkNotNull throws before the switch is changed.
                Intrinsics.checkNotNull(isSynced);
                wifiConditionToggle0.setChecked(isSynced);
                // Storing the value keeps the fragment's field in step with what the switch now
                // shows.
                appsFragment.isSyncPending = isSynced;

                break;
            case 2:
                DriveCallLogsFragment callLogsFragment = (DriveCallLogsFragment) target;
                Boolean isRefreshed = (Boolean) o;
                Intrinsics.checkNotNullParameter(callLogsFragment, "this$0");
                // areEqual with TRUE treats null and false alike, so only a true value redraws the
                // list.
                if (Intrinsics.areEqual(isRefreshed, Boolean.TRUE)) {
                    RecyclerView.Adapter adapter = callLogsFragment.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case 1:
                BackupCalEventFragment calFragment = (BackupCalEventFragment) target;
                Boolean isSyncCompleted = (Boolean) o;
                int defaultState = BackupCalEventFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(calFragment, "this$0");
                Switch wifiConditionToggle1 = calFragment.getBinding().switchDrive;
                Intrinsics.checkNotNull(isSyncCompleted);
                wifiConditionToggle1.setChecked(isSyncCompleted);
                calFragment.pendingCheck = isSyncCompleted;
                break;
            default:
                SmsActivity activity = (SmsActivity) target;
                Boolean isDeleted = (Boolean) o;
                SmsActivity.Companion companion = SmsActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The progress dialog is dismissed for both outcomes, before either message is
                // shown.
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                if (Intrinsics.areEqual(isDeleted, Boolean.TRUE)) {
                    String str = (String) activity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.success)");
                    String str2 = (String) activity.getString(R.string.deleted_all_local_backups);
                    Intrinsics.checkNotNullExpressionValue(str2, "getString(R.string.deleted_all_local_backups)");
                    // On success the message offers an action that runs SmsActivityRefreshLambda
                    // for the activity; the return skips the failure message below.
                    BackupUtils.showMessageWithAction(activity, str, str2, new SmsActivityRefreshLambda(activity));
                    return;
                }

                String str3 = (String) activity.getString(R.string.deleting_backup_failed);
                Intrinsics.checkNotNullExpressionValue(str3, "getString(R.string.deleting_backup_failed)");
                // A false or null value lands here, and the message is shown with an empty title.
                BackupUtils.showMessage(activity, "", str3);
        }
    }

    /**
     * Called with the analytics connector once it is provided. It registers one AnalyticsListener
     * under the clx origin, falling back to the crash origin. Only if one of these registrations
     * succeeds does it wire a new listener set and connector wrapper into both the listener and
     * the holder.
     */
    @Override
    public final void onAvailable(ProviderResult providerResult) {
        CrashlyticsHolder holder = (CrashlyticsHolder) this.target;
        CrashlyticsLogger logger = CrashlyticsLogger.instance;
        logger.debug("AnalyticsConnector now available.");
        AnalyticsConnector connector = (AnalyticsConnector) providerResult.get();
        AnalyticsFactory factory = new AnalyticsFactory(connector, 12);
        AnalyticsListener listener = new AnalyticsListener();
        AnalyticsConnector.AnalyticsRegistration registration = connector.registerListener("clx", listener);
        if (registration == null) {
            // Level 3 is Log.DEBUG, so this line is written only when debug logging is enabled for
            // the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                        null);
            }
            // The crash origin is the fallback; if registering there succeeds, a warning suggests
            // a newer analytics library.
            registration = connector.registerListener("crash", listener);
            if (registration != null) {
                Log.w("FirebaseCrashlytics",
                        "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                        null);
            }
        }


        if (registration != null) {
            logger.debug("Registered Firebase Analytics listener.");
            AnalyticsListenerSet listenerSet = new AnalyticsListenerSet();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            AnalyticsConnectorWrapper wrapper = new AnalyticsConnectorWrapper(factory);

            // The replay of queued events and all four assignments happen under the holder's lock,
            // so code that also locks the holder sees either the old state or the fully wired one.
            synchronized (holder) {
                // Hand events queued before the connector was ready to the new listener set.
                for (AnalyticsEvent event : (ArrayList<AnalyticsEvent>) holder.pendingEvents) {
                    listenerSet.add(event);
                }
                // The listener and the holder end up pointing to the same set and wrapper
                // instances.
                listener.listenerSet = listenerSet;
                listener.wrapper = wrapper;
                holder.listenerSet = listenerSet;
                holder.wrapper = wrapper;
            }

        } else {
            // Both registrations returned null: nothing is wired, and the holder's pending events
            // are left in place.
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    /**
     * Continuation role: target holds a key string and obj is the task queue. It records the key
     * in the queue's registry, adds a new completion source to the deque kept for that key, asks
     * the queue to process, and returns that source's task.
     */
    @Override
    public final Task then(Object obj) {
        String str = (String) this.target;
        TaskQueue cloudMessaging = (TaskQueue) obj;

        com.google.firebase.messaging.a_2 messaging = FirebaseMessaging.o;


        // The key string held by this object indexes both the registry store and the pending-task
        // map.
        TaskKey key = new TaskKey("S", str);

        TaskRegistry registry = cloudMessaging.registry;
        // The registry and the pending map are each guarded by their own lock, taken one after the
        // other and never nested.
        synchronized (registry) {
            registry.store.add(key.key);
        }
        TaskCompletionSource callback = new TaskCompletionSource<>();
        synchronized (cloudMessaging.pendingTasks) {
            String str2 = key.key;
            // There is one deque per key: the first caller for a key creates and stores it, and
            // later callers append to the existing one, so several waiting sources for a key stay
            // in arrival order.
            ArrayDeque arrayDeque = cloudMessaging.pendingTasks.containsKey(str2) ?
                    (ArrayDeque) cloudMessaging.pendingTasks.getOrDefault(str2, null) : new ArrayDeque();
            if (!cloudMessaging.pendingTasks.containsKey(str2)) {
                cloudMessaging.pendingTasks.put(str2, arrayDeque);
            }
            arrayDeque.add(callback);
        }

        Task task = callback.getTask();
        // process is called only after both locks are released.
        cloudMessaging.process();
        return task;
    }

    /**
     * Second continuation role: target is a completion source that takes on the finished task's
     * outcome. A success sets its result, and a failure with an exception sets that exception. A
     * task that is neither, such as a cancelled one, leaves the source untouched. The return value
     * is always null.
     */
    @Override
    public final Object then(Task resultEvent) {
        TaskCompletionSource callback = (TaskCompletionSource) target;
        ExecutorService executorService = BackgroundExecutors.executor;
        if (resultEvent.isSuccessful()) {
            callback.setResult(resultEvent.getResult());
        } else if (resultEvent.getException() != null) {
            callback.setException(resultEvent.getException());
        }
        return null;
    }

    /**
     * Predicate role: target is the in-app messaging flow and o an impression item. With bypass
     * on, every item passes. Otherwise the first window is checked if the window type matches 1,
     * or else the second if it matches 2.
     */
    @Override
    public final boolean test(Object o) {


        InAppMessagingFlow flow = (InAppMessagingFlow) target;

        ImpressionItem impressionItem = (ImpressionItem) o;

        boolean shouldAllow = true;

        // Unless bypassed, only allow while the clock lies strictly inside the item's time window.
        if (!flow.settings.bypass) {
            Clock clock = flow.clock;

            boolean isValid = false;
            long now = -1;

            if (BitMask.matches(impressionItem.getWindowType(), 1)) {
                long startTime = impressionItem.getFirstWindow().getStart();
                long endTime = impressionItem.getFirstWindow().getEnd();
                now = clock.now();
                // Both ends are exclusive: for a window from 100 to 200, now 150 passes, while 100
                // or 200 fails.
                isValid = (now > startTime && now < endTime);

            } else if (BitMask.matches(impressionItem.getWindowType(), 2)) {
                long startTime2 = impressionItem.getSecondWindow().getStart();
                long endTime2 = impressionItem.getSecondWindow().getEnd();
                now = clock.now();
                isValid = (now > startTime2 && now < endTime2);
            }
            // An item whose type matches neither 1 nor 2 keeps isValid false and is rejected.
            shouldAllow = isValid;

        }

        return shouldAllow;
    }
}
