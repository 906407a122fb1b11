/*
 * Runs the same ad-load sequence as AdLoader.loadAd off the caller's thread. It builds an
 * AdManager for the stored context and unit id, applies the load option held in flags, wraps the
 * callback with the unit id and submits a request built from the stored request data. A
 * RemoteException from the manager is logged with the #007 message. An IllegalStateException
 * anywhere in the sequence is recorded through CrashReporter under the load tag instead of leaving
 * run.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import app.adclient.AdManager;
import app.adclient.AdManagerFactory;
import app.adclient.AdRequestData;
import app.adclient.AdSizeSpec;
import app.adclient.ClientRegistry;
import app.adclient.LoadOption;
import app.adclient.RequestParcelFactory;
import app.admodel.AdLoadRequest;
import app.binding.FilePickerBinding;
import app.crashlytics.AdCallbackWrapper;
import app.crashlytics.AdLogger;
import app.crashlytics.AdResponseHolder;
import app.crashlytics.CrashReporter;

public final class LoadAdRunnable
    implements Runnable
{
    public final Context context;
    public final String adUnitId;
    public final AdLoader.AdLoadCallback callback;
    public final AdLoadRequest request;
    /**
     * Load option to apply; the value 3 means no option is set. The only constructor fixes it at
     * 1, so LoadOption(1) is set on every run, matching the inline path in AdLoader.
     */
    public final int flags;

    @Override
    public void run() {
        try {
            AdRequestData requestData
                    = request
                    .requestData;
            {
                {
                    AdManager manager = null;
                    AdResponseHolder token = new AdResponseHolder();
                    RequestParcelFactory factory = RequestParcelFactory.INSTANCE;
                    try {
                        {
                            AdSizeSpec adSize = AdSizeSpec.createDefault();
                            {
                                {
                                    FilePickerBinding binding = ClientRegistry.instance.binding;
                                    // A null manager ends the run with no load and no callback
                                    // from this class.
                                    manager = (AdManager) new AdManagerFactory(binding, context, adSize, adUnitId, token).create(context, false);
                                    if (manager != null) {
                                        if (flags != 3) {
                                            manager.setLoadOption(new LoadOption(flags));
                                        }
                                        manager.setLoadCallback(new AdCallbackWrapper(callback, adUnitId));
                                        manager.loadAd(factory.create(context, requestData));
                                    }
                                }
                            }
                        }
                    } catch (RemoteException e) {
                        AdLogger.error("#007 Could not call remote method.", e);
                    }
                }
            }
        } catch (IllegalStateException e) {
            CrashReporter
                    .get(context)
                    .record(
                            e,
                            "AppOpenAd.load"
                    );
        }
    }

    public LoadAdRunnable(
            Context context, String adUnitId, AdLoadRequest request, AdLoader.AdLoadCallback callback
    ) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.flags = 1;
        this.callback = callback;
    }
}
