/*
 * Bundles three callback roles behind one constructor, selecting behaviour by kind and reading
 * owner, value and extra as the types that kind expects. As an Observer it reports a Boolean
 * download result on a restore or contacts screen and forwards it to a LiveData. As a database
 * function it either runs a statement and a query and then prunes events tried 16 or more times,
 * or turns a cursor of dropped-event counts into a metrics snapshot with storage size and
 * last-upload state. As a billing listener, which ignores kind, it records the returned products,
 * posts them to the handler, and re-queries purchases when any of them is already owned.
 */
package app.listeners;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.Observer;

import backup.restore.contacts.sms.R;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.ui.RestoreActivity;
import com.zenvevia.restore.ui.contacts.ContactsActivity;

import app.core.BackupUtils;

import persistence.EventStore;
import persistence.LastUploadMapper;
import persistence.StoreConstants;

import billing.BillingErrorRunnable;
import billing.BillingManager;
import billing.BillingStateRunnable;
import billing.ProductIdMapper;
import billing.PurchaseIdMapper;
import billing.PurchasesResponseListener2;

import runnables.ListPostRunnable;
import permission.ui.ScreenCallback;
import dispatch.CallbackDispatcher;
import metrics.EventBatch;
import metrics.LastMetricsState;
import metrics.LogEvent;
import metrics.MetricsSnapshot;
import metrics.StorageInfo;
import metrics.StorageMetrics;
import text.LogStrings;
import logging.Log2;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import androidx.lifecycle.MutableLiveData;

/** Callback shared by several call sites; {@code kind} selects the behaviour. */
public final class MultiPurposeCallback
    implements Observer, EventStore.DatabaseFunction, ProductDetailsResponseListener {

    /**
     * The screen, EventStore or BillingManager the callback works on, depending on the role.
     */
    public final Object owner;
    /**
     * The downloaded file, the SQL statement to run, the per-backend event map, or the product
     * type string.
     */
    public final Object value;
    /**
     * The result LiveData, the follow-up query, the metrics builder, or the list of existing
     * purchases.
     */
    public final Object extra;
    /**
     * Chooses between the two screens in onChanged (0 versus any other value) and between the two
     * database jobs in apply (2 versus any other value).
     */
    public final int kind;


    /**
     * Both branches dismiss the progress dialog, show a success or an alert message, and then post
     * the raw Boolean to the LiveData. They differ only in the activity type.
     */
    @Override
    public void onChanged(Object observable) {
        if (kind == 0) {
            var activity = (RestoreActivity) owner;
            var fileInfo = (FileInfo)value;
            var result = (MutableLiveData)extra;
            var response = (Boolean)observable;

            AlertDialog progressDialog = activity.progressDialog;
            if(progressDialog != null) {
                progressDialog.dismiss();
            }
            // Boolean.TRUE.equals treats a null response as a failure, so null shows the
            // download_failed alert.
            if (Boolean.TRUE.equals(response)) {
                String string = activity.getString(R.string.success);
                String string2 = activity.getString(R.string.downloaded_file_);
                // The file name is the single format argument for the downloaded_file_ string.
                String format = String.format(string2, Arrays.copyOf(new Object[]{fileInfo.getFileName()}, 1));
                BackupUtils.showMessage(activity, string,format);
            } else {
                String string3 = activity.getString(R.string.alert);
                String string4 = activity.getString(R.string.download_failed);
                BackupUtils.showMessage(activity, string3, string4);
            }
            // The response is posted after the message and unchanged, so false or null reach
            // observers as well.
            result.postValue(response);
        } else {
            // Every kind other than 0 lands here, so owner must then be a ContactsActivity.
            var activity = (ContactsActivity) owner;
            var fileInfo = (FileInfo)value;
            var result = (MutableLiveData)extra;
            var response = (Boolean)observable;

            AlertDialog progressDialog = activity.progressDialog;
            if(progressDialog != null) {
                progressDialog.dismiss();
            }
            if (Boolean.TRUE.equals(response)) {
                String str = activity.getString(R.string.success);
                String str2 = activity.getString(R.string.downloaded_file_);
                String format = String.format(str2, Arrays.copyOf(new Object[]{fileInfo.getFileName()}, 1));
                BackupUtils.showMessage(activity, str, format);
            } else {
                String str3 = activity.getString(R.string.alert);
                String str32 = activity.getString(R.string.download_failed);
                BackupUtils.showMessage(activity, str3, str32);
            }
            result.postValue(response);
        }
    }

    @Override
    public Object apply(Object input) {
        // Kind 2 runs value as a statement first, then passes the rows of the extra query to a
        // CallbackDispatcher (kind 10). Finally it deletes events with 16 or more attempts, so an
        // event at 16 is removed while one at 15 stays. It returns null.
        if (kind == 2) {
            var that = (EventStore)owner;
            var string1 = (String)value;
            var string2 = (String)extra;

            SQLiteDatabase database = (SQLiteDatabase)input;

            var compiledStatement = database.compileStatement(string1);

            compiledStatement.execute();

            var callback = new CallbackDispatcher(that, 10);

            EventStore.readCursor(database.rawQuery(string2, null), callback);
            database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
            return null;

        } else {
            // Any other kind treats the input as a cursor of dropped events. Column 0 is the
            // backend name, column 1 the reason code and column 2 the count.
            var that = (EventStore)owner;
            var map = (Map<String, List<LogEvent>>)value;
            var builder = (MetricsSnapshot.MetricsBuilder)extra;

            Cursor cursor = (Cursor) input;

            var reason = LogEvent.DropReason.REASON_UNKNOWN;
            while (cursor.moveToNext()) {
                String backendName = cursor.getString(0);
                int code = cursor.getInt(1);
                // Codes 0 to 6 map to a matching drop reason. Any other code is logged as a
                // warning and stored as REASON_UNKNOWN; for example, code 9 gives REASON_UNKNOWN.
                if (code == 0) {
                    reason = LogEvent.DropReason.REASON_UNKNOWN;
                } else if (code == 1) {
                    reason = LogEvent.DropReason.MESSAGE_TOO_OLD;
                } else if (code == 2) {
                    reason = LogEvent.DropReason.CACHE_FULL;
                } else if (code == 3) {
                    reason = LogEvent.DropReason.PAYLOAD_TOO_BIG;
                } else if (code == 4) {
                    reason = LogEvent.DropReason.MAX_RETRIES_REACHED;
                } else if (code == 5) {
                    reason = LogEvent.DropReason.INVALID_PAYLOD;
                } else if (code == 6) {
                    reason = LogEvent.DropReason.SERVER_ERROR;
                } else {
                    Log2.warn("SQLiteEventStore", "%d is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", code);
                    reason = LogEvent.DropReason.REASON_UNKNOWN;
                }
                long actual = cursor.getLong(2);
                // Rows are grouped by backend, and a list is created the first time a name
                // appears. For example, rows (b1, 1, 5) and (b1, 3, 2) give b1 mapped to [5
                // MESSAGE_TOO_OLD, 2 PAYLOAD_TOO_BIG].
                if (!map.containsKey(backendName)) {
                    map.put(backendName, new ArrayList<>());
                }
                map.get(backendName).add(new LogEvent(actual, reason));
            }
            Set<Map.Entry<String, List<LogEvent>>> entrySet = map.entrySet();

            // Each group becomes one EventBatch holding an unmodifiable view of its list, added to
            // the builder in the map's iteration order.
            for (Map.Entry<String, List<LogEvent>> entry : entrySet) {
                EventBatch eventBatch = new EventBatch(entry.getKey(), Collections.unmodifiableList(entry.getValue()));
                builder.eventBatches.add(eventBatch);
            }

            // The current time is handed to LastUploadMapper, which reads the last upload state
            // inside a transaction. The finally block ends the transaction even if the query
            // throws.
            long now = that.clock.now();
            SQLiteDatabase database = that.getDatabase();
            database.beginTransaction();
            LastMetricsState record;
            try {
                String[] strArr = new String[0];
                Cursor cursor2 = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", strArr);
                record = (LastMetricsState) EventStore.readCursor(cursor2, new LastUploadMapper(now));
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            builder.lastMetricsState = record;

            SQLiteDatabase database2 = that.getDatabase();
            // The database size in bytes is page_count times page_size; for example, 250 pages of
            // 4096 bytes give 1,024,000 bytes.
            long databaseSize = database2.compileStatement("PRAGMA page_count").simpleQueryForLong() * that.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();

            // The measured size is paired with the configured byte limit from StoreConstants.
            StorageMetrics builder2 = new StorageMetrics(databaseSize, StoreConstants.CONFIG.maxBytes);
            builder.storageInfo = new StorageInfo(builder2);
            builder.counterValue = that.counter.get();

            // The snapshot is built from the builder's fields, with the batch list wrapped as
            // unmodifiable.
            return new MetricsSnapshot(builder.lastMetricsState, Collections.unmodifiableList(builder.eventBatches), builder.storageInfo, builder.counterValue);
        }
    }

    /**
     * Ignores kind. Owner is the BillingManager, value is the requested product type, and extra is
     * the list of existing purchases, mapped to ids through PurchaseIdMapper.
     */
    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        var that = ((BillingManager)owner);
        var productType = (String)value;
        var purchasedProductIds = (List)extra;

        // A non-zero value in billingResult.a logs a failure and posts a BillingErrorRunnable
        // (kind 1) to the handler; nothing else runs.
        if (billingResult.a != 0) {
            that.log("Query Product Details: failed");
            that.getHandler().post(new BillingErrorRunnable(that, billingResult, 1));

        } else {
            // An empty product list is logged and reported through the handler, with no products
            // stored.
            if (list.isEmpty()) {
                that.log("Query Product Details: data not found. Make sure product ids are configured on Play Console");
                that.getHandler().post(new androidx.activity.g_2(that, 3));

            } else {
                that.log("Query Product Details: data found");
                // Each returned ProductDetails is converted with toProductInfo, and the results
                // are appended to the manager's products.
                List productDetails = list.stream().map(details -> that.toProductInfo(details)).collect(Collectors.toList());
                ((BillingManager)owner).products.addAll(productDetails);

                // A type other than "subs" or "inapp" throws, but only after the products were
                // already added above.
                if (!productType.equals("subs") && !productType.equals("inapp")) {
                    throw new IllegalStateException("Product type is not implemented");
                }

                that.getHandler().post(new ListPostRunnable(that, productDetails, 3));

                // Purchases are re-queried only when at least one returned product id also appears
                // among the purchased ids.
                List productDetailsIds = (List) productDetails.stream().map(ProductIdMapper.MAPPER).collect(Collectors.toList());
                List purchasedProductIds2 = (List) purchasedProductIds.stream().map(PurchaseIdMapper.MAPPER).collect(Collectors.toList());
                if (productDetailsIds.stream().anyMatch(purchasedProductIds2::contains)) {
                    // When billingClient.d() returns false, a BillingStateRunnable (kind 1) is
                    // posted instead of querying.
                    if (that.billingClient.d()) {
                        // i: 1 = subscriptions supported, 2 = check failed, 3 = disconnected
                        int i = 3;

                        // In-app purchases are queried before the subscription support check,
                        // whatever that check returns.
                        QueryPurchasesParams.Builder builder = new QueryPurchasesParams.Builder(null);
                        builder.a = "inapp";
                        that.billingClient.queryPurchasesAsync(new QueryPurchasesParams(builder), new PurchasesResponseListener2(that));

                        BillingResult supportResult = that.billingClient.c();
                        int supportCode = supportResult.a;
                        // A support code of -1 keeps i at 3 and only logs a reconnect message. A
                        // code of 0 sets i to 1, and any other code logs the code with
                        // supportResult.b and sets i to 2.
                        if (supportCode != -1) {
                            if (supportCode == 0) {
                                that.log("Subscriptions support check: success");
                                i = 1;
                            } else {
                                BillingManager billingManager2 = (BillingManager)owner;
                                StringBuilder sb2 = LogStrings.build("Subscriptions support check: error -> ");
                                sb2.append(supportResult.a);
                                sb2.append(" ");
                                sb2.append(supportResult.b);
                                billingManager2.log(sb2.toString());
                                i = 2;
                            }
                        } else {
                            that.log("Subscriptions support check: disconnected. Trying to reconnect...");
                        }

                        // Subscription purchases are queried, with a ScreenCallback (kind 14),
                        // only when the support check returned 0.
                        if (i == 1) {
                            QueryPurchasesParams.Builder builder3 = new QueryPurchasesParams.Builder(null);
                            builder3.a = "subs";
                            that.billingClient.queryPurchasesAsync(new QueryPurchasesParams(builder3), new ScreenCallback(that, 14));
                        }
                    } else {
                        that.getHandler().post(new BillingStateRunnable(that, 1));
                    }
                }
            }
        }
    }

    /**
     * No checks are made here; the kind must fit the types passed as owner, value and extra.
     */
    public MultiPurposeCallback(Object owner, Object value, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.extra = extra;
    }
}
