/*
 * One class serves as a list observer, a database function, an HTTP send step, a path-selection
 * listener, a cache-freshness test and a consent listener for several unrelated screens and
 * services. Each instance pairs a target object with an int kind. onChanged and apply switch on
 * kind and cast target to the type that branch expects. onPathSelected, test and onConsentReady
 * ignore kind and always cast target to one fixed type. A caller must therefore build each
 * instance with a target whose type matches the kind and the interface it is used through, or the
 * cast throws ClassCastException.
 */
package app.backup.handlers;

import abhishekti7.unicorn.filepicker.ui.FilePickerActivity;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.adapter.CallLogAdapter;
import app.adapter.CalEventAdapter;
import app.adapter.CheckableFileListAdapter;
import app.adapter.FileListAdapter;

import backup.restore.contacts.sms.R;

import app.calendar.callbacks.CalEventStartComparator;

import app.calllogs.callbacks.CallLogDateComparator;

import campaigncache.CampaignCache;

import campaigns.CampaignsResponse;

import kotlin.collections.CollectionsKt;

import com.zenvevia.restore.model.CalEvent;
import com.zenvevia.restore.model.CalEventsBackupHolder;
import com.zenvevia.restore.model.CallLogBackupHolder;
import com.zenvevia.restore.model.CallLogItem;
import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.ui.MainMenu;
import com.zenvevia.restore.ui.SplashScreen;
import com.zenvevia.restore.ui.calendar.EventDetailsActivity;
import com.zenvevia.restore.ui.calllogs.BackupCallLogsFragment;
import com.zenvevia.restore.ui.calllogs.CallLogsDetailActivity;
import com.zenvevia.restore.ui.contacts.ContactsActivity;
import com.zenvevia.restore.ui.sms.ArchivedSmsFragment;
import com.zenvevia.restore.ui.sms.DriveSmsFragment;
import com.google.firebase.encoders.EncodingException;

import consent.ConsentLoadListener;
import consent.ConsentPrompt;

import consentinternal.ConsentConfig;
import consentinternal.ConsentFormImpl;

import app.contacts.ContactsReloadAction;

import app.core.BackupUtils;

import androidx.appcompat.app.AlertDialog;

import emptystate.EmptyStateBinding;

import functions.ResultListener;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.SplashAdCallback;
import app.listeners.SplashRetryCallback;

import logging.Log2;

import logtags.LogTag;

import databinding.MainMenuContentBinding;

import persistence.EventStore;

import pickeradapters.DirectoryAdapter;

import pickermodel.FileItem;

import transport.TransportBackend;

import transportresponse.UploadResponse;
import transportresponse.UploadResponseParser;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

// Shared callback whose behaviour is selected by kind.
public final class ResultCallback implements DirectoryAdapter.OnPathSelectedListener, Observer, EventStore.DatabaseFunction, ConsentLoadListener, ResultListener {

    /**
     * Read only by onChanged and apply. In onChanged, 2, 8 and any unlisted value fall to the
     * default branch, which casts target to DriveSmsFragment. In apply, every value except 9 casts
     * target to EventStore.
     */
    public final int kind;
    /**
     * Every branch casts this without checking; its type must match what the chosen kind or
     * interface method expects.
     */
    public final Object target;

    public ResultCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object data) {
        // data is whatever the observed source emitted. Each case casts it to the payload type its
        // screen expects: List, holder object or Boolean.
        switch (kind) {
            case 1:
                MainMenu mainMenu = (MainMenu) target;
                List isContactBackupRequired = (List) data;
                MainMenu.Companion mainMenuCompanion = MainMenu.Companion;
                // A null list leaves the label as it was; otherwise the label shows the count, so
                // a 3-element list displays "3".
                if (isContactBackupRequired != null) {
                    ((MainMenuContentBinding) mainMenu.getBinding().appbar).tvLocalBackupsValue.setText(String.valueOf(isContactBackupRequired.size()));
                }
                return;

            case 3:
                EventDetailsActivity activity = (EventDetailsActivity) target;
                CalEventsBackupHolder calEventsBackupHolder = (CalEventsBackupHolder) data;
                EventDetailsActivity.Companion eventDetailsCompanion = EventDetailsActivity.Companion;
                // A null holder changes nothing. A null or empty event list shows the empty-state
                // container, and a non-empty one hides it.
                if (calEventsBackupHolder != null) {
                    Collection<CalEvent> listCalEvents = calEventsBackupHolder.getListCalEvents();
                    if (listCalEvents == null || listCalEvents.isEmpty()) {
                        LinearLayout emptyLayout = (LinearLayout) ((EmptyStateBinding) activity.getBinding().emptyState).container;
                        if (emptyLayout != null) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        LinearLayout emptyLayout = (LinearLayout) ((EmptyStateBinding) activity.getBinding().emptyState).container;
                        if (emptyLayout != null) {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }
                    List<CalEvent> eventList = calEventsBackupHolder.getListCalEvents();
                    FileInfo eventFileInfo = activity.fileInfo;
                    ((TextView) activity.getBinding().title).setText((eventFileInfo != null ? eventFileInfo.getFileName() : null) + " (" + eventList.size() + ')');
                    // sortedWith returns a new list ordered by CalEventStartComparator. It is
                    // copied into an ArrayList before submitList, so the adapter gets its own
                    // list.
                    List sortedEvents = CollectionsKt.sortedWith(calEventsBackupHolder.getListCalEvents(), new CalEventStartComparator<>());
                    CalEventAdapter calEventAdapter = activity.adapter;
                    if (calEventAdapter != null) {
                        calEventAdapter.submitList(new ArrayList<>(sortedEvents));
                    }
                    return;
                }
                return;

            case 4:
                BackupCallLogsFragment backupCallLogsFragment = (BackupCallLogsFragment) target;
                Boolean value = (Boolean) data;
                int defaultValue = BackupCallLogsFragment.DEFAULT_VALUE;
                // The switch state and the fragment's autoCheck field receive the same value, so
                // they stay in agreement.
                backupCallLogsFragment.getBinder().driveSwitch.setChecked(value);
                backupCallLogsFragment.autoCheck = value;
                return;

            case 5:
                CallLogsDetailActivity detailActivity = (CallLogsDetailActivity) target;
                CallLogBackupHolder callLogBackupHolder = (CallLogBackupHolder) data;
                CallLogsDetailActivity.Companion callLogsCompanion = CallLogsDetailActivity.Companion;
                // Same flow as case 3: toggle the empty view, set the title with a count, then
                // submit the entries ordered by CallLogDateComparator.
                if (callLogBackupHolder != null) {
                    Collection<CallLogItem> listCallLogs = callLogBackupHolder.getListCallLogs();
                    if (listCallLogs == null || listCallLogs.isEmpty()) {
                        LinearLayout emptyLayout = (LinearLayout) ((EmptyStateBinding) detailActivity.getBinding().emptyState).container;
                        if (emptyLayout != null) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        LinearLayout emptyLayout = (LinearLayout) ((EmptyStateBinding) detailActivity.getBinding().emptyState).container;
                        if (emptyLayout != null) {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }
                    List<CallLogItem> callLogList = callLogBackupHolder.getListCallLogs();
                    FileInfo callLogFileInfo = detailActivity.fileInfo;
                    ((TextView) detailActivity.getBinding().title).setText((callLogFileInfo != null ? callLogFileInfo.getFileName() : null) + " (" + callLogList.size() + ')');
                    List sortedCallLogs = CollectionsKt.sortedWith(callLogBackupHolder.getListCallLogs(), new CallLogDateComparator<>());
                    CallLogAdapter callLogAdapter = detailActivity.adapter;
                    if (callLogAdapter != null) {
                        callLogAdapter.submitList(new ArrayList<>(sortedCallLogs));
                    }
                    return;
                }
                return;

            case 6:
                ContactsActivity contactsActivity = (ContactsActivity) target;
                Boolean deleted = (Boolean) data;
                ContactsActivity.Companion contactsCompanion = ContactsActivity.Companion;
                // The progress dialog is dismissed before either outcome message, so it never
                // stays over the result.
                AlertDialog progressDialog = contactsActivity.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // areEqual treats null like FALSE, so a missing result takes the failure path
                // below.
                if (Intrinsics.areEqual(deleted, Boolean.TRUE)) {
                    String title = contactsActivity.getString(R.string.success);
                    String message = contactsActivity.getString(R.string.deleted_all_local_backups);
                    // On success the message carries a ContactsReloadAction bound to this activity
                    // as its action.
                    BackupUtils.showMessageWithAction(contactsActivity, title, message, new ContactsReloadAction(contactsActivity));
                    return;
                }
                String failureMessage = contactsActivity.getString(R.string.deleting_backups_failed);
                BackupUtils.showMessage(contactsActivity, "", failureMessage);
                return;

            case 7:
                ArchivedSmsFragment archivedSmsFragment = (ArchivedSmsFragment) target;
                List list = (List) data;
                int archivedDefaultId = ArchivedSmsFragment.DEFAULT_ID;
                // The empty view is updated before the null check, so it also sees a null list.
                archivedSmsFragment.updateEmptyView(list);
                if (list != null) {
                    // selectedFiles gets a fresh ArrayList copy, while the adapter receives the
                    // original list instance.
                    archivedSmsFragment.selectedFiles = new ArrayList<>(list);
                    CheckableFileListAdapter checkableFileListAdapter = archivedSmsFragment.adapter;
                    if (checkableFileListAdapter != null) {
                        checkableFileListAdapter.submitList(list);
                        return;
                    }
                    return;
                }
                return;

            default:
                DriveSmsFragment driveSmsFragment = (DriveSmsFragment) target;
                Boolean result = (Boolean) data;
                int driveDefaultId = DriveSmsFragment.DEFAULT_ID;
                // Only TRUE reloads the drive file list; FALSE or null submits a null list, which
                // empties the adapter's contents.
                if (Intrinsics.areEqual(result, Boolean.TRUE)) {
                    driveSmsFragment.loadDriveFiles();
                    return;
                }
                FileListAdapter fileListAdapter = driveSmsFragment.adapter;
                if (fileListAdapter != null) {
                    fileListAdapter.submitList(null);
                    return;
                }
                return;
        }
    }

    @Override
    public Object apply(Object input) {
        // Every checked exception from either branch is rethrown through sneakyThrow, because
        // apply declares none.
        try {
            switch (kind) {
                case 9:
                    TransportBackend backend = (TransportBackend) target;
                    TransportBackend.Request request = (TransportBackend.Request) input;
                    Log2.debug("Making request to: %s", request.url);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30 000 ms; the read timeout comes from the
                    // backend.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed automatically. A 301, 302 or 307 comes back below
                    // with its Location, so the caller decides whether to resend.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                    // This header matches the GZIPOutputStream that wraps the body further down.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    if (apiKey != null) {
                        // The API-key header is sent only when the request carries a key.
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Only writing the compressed body maps failures to 500/400; the response is read afterwards.
                    try {
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
                            try {
                                // The encoder writes request.body as text through the gzip stream
                                // into the connection's output stream.
                                backend.encoder.encode(request.body, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                            } catch (Throwable encodeError) {
                                // The resource is closed by hand in try-with-resources style. A
                                // close failure is attached as a suppressed exception, so the
                                // encode error stays the one thrown.
                                try {
                                    gzipOutputStream.close();
                                } catch (Throwable closeError) {
                                    encodeError.addSuppressed(closeError);
                                }
                                throw encodeError;
                            }
                            // Closing the gzip stream first writes its trailer before the
                            // underlying connection stream is closed.
                            gzipOutputStream.close();
                        } catch (Throwable writeError) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable closeError) {
                                    writeError.addSuppressed(closeError);
                                }
                            }
                            throw writeError;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException connectError) {
                        Log2.error("CctTransportBackend", "Couldn't open connection, returning with 500", connectError);
                        return new TransportBackend.Response(500, null, 0L);
                    } catch (EncodingException | IOException encodingError) {
                        Log2.error("CctTransportBackend", "Couldn't encode request, returning with 400", encodingError);
                        return new TransportBackend.Response(400, null, 0L);
                    }
                    // The status is read only after the body was fully written and closed.
                    int responseCode = httpURLConnection.getResponseCode();
                    Log2.debug("Status Code: %d", responseCode);
                    Log2.debugWithTag("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    Log2.debugWithTag("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    // For example, a 307 with a Location header returns Response(307, that URL,
                    // 0).
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        return new TransportBackend.Response(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                    }
                    // Any other non-200 status, such as 404 or 503, returns that code with no
                    // redirect URL and a wait of 0.
                    if (responseCode != 200) {
                        return new TransportBackend.Response(responseCode, null, 0L);
                    }
                    InputStream inputStream = httpURLConnection.getInputStream();
                    try {
                        // The body is gunzipped only when the server labels it gzip; otherwise it
                        // is parsed as sent.
                        if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))) {
                            inputStream = new GZIPInputStream(inputStream);
                        }
                        // The parsed body's waitMillis becomes the response's third field. The
                        // stream is closed before returning, and a read or parse error closes it
                        // and rethrows.
                        TransportBackend.Response response = new TransportBackend.Response(responseCode, null, ((UploadResponse) UploadResponseParser.parse(new BufferedReader(new InputStreamReader(inputStream)))).waitMillis);
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        return response;
                    } catch (Throwable readError) {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Throwable closeError) {
                                readError.addSuppressed(closeError);
                            }
                        }
                        throw readError;
                    }
                default:
                    // The database function branch takes the SQLiteDatabase it is given and
                    // returns null.
                    EventStore eventStore = (EventStore) target;
                    SQLiteDatabase database = (SQLiteDatabase) input;
                    LogTag logTag = EventStore.LOG_TAG;
                    // It deletes every row of log_event_dropped and then stamps
                    // last_metrics_upload_ms with the store clock's current time.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The time is a number concatenated straight into the SQL, so it needs no
                    // quoting.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
                    return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onPathSelected(FileItem item) {
        FilePickerActivity filePickerActivity = (FilePickerActivity) target;
        int y = FilePickerActivity.Y;
        Log.e("FilePickerActivity", item.toString());
        // R is cut to its entries up to and including item: with [a, b, c, d] and c selected it
        // becomes [a, b, c]. item must be in R; otherwise indexOf gives -1, the list empties, and
        // the remove below throws.
        filePickerActivity.R = new ArrayList<>(filePickerActivity.R.subList(0, filePickerActivity.R.indexOf(item) + 1));
        // J0 runs while R still ends with the selected item.
        filePickerActivity.J0();
        // The selected item is then taken off the end of R and handed to I0, so R holds only the
        // entries before it, [a, b] in the example.
        filePickerActivity.I0(filePickerActivity.R.remove(filePickerActivity.R.size() - 1));
    }

    @Override
    public boolean test(Object input) {
        CampaignCache campaignCache = (CampaignCache) target;
        CampaignsResponse campaignsResponse = (CampaignsResponse) input;
        // An expiration of 0 means the response carries none, which switches to the file-age rule
        // below.
        long expiration = campaignsResponse.getExpirationMillis();
        long now = campaignCache.clock.now();
        File file = new File(campaignCache.application.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
        // Without an expiration the cache file counts as fresh for one day after it was written.
        return expiration != 0 ? now < expiration : !file.exists() || now < TimeUnit.DAYS.toMillis(1L) + file.lastModified();
    }

    @Override
    public void onConsentReady(ConsentPrompt consentPrompt) {
        SplashScreen splashScreen = (SplashScreen) target;
        int noFlags = SplashScreen.NO_FLAGS;
        ConsentConfig consentConfig = splashScreen.configHolder;
        // Status 0 shows the consent form with SplashRetryCallback.
        if (consentConfig.store.preferences.getInt("consent_status", 0) == 0) {
            ConsentFormImpl consentForm = (ConsentFormImpl) consentPrompt;
            consentForm.show(splashScreen, new SplashRetryCallback(splashScreen));
            return;
        }
        ConsentConfig currentConfig = splashScreen.configHolder;
        // Status 2 shows the form with SplashAdCallback; any other stored status only reveals the
        // continue button.
        if (currentConfig.store.preferences.getInt("consent_status", 0) != 2) {
            splashScreen.showContinueButton();
            return;
        }
        ConsentFormImpl consentForm = (ConsentFormImpl) consentPrompt;
        consentForm.show(splashScreen, new SplashAdCallback(splashScreen));
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged and
        // the method never returns. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
