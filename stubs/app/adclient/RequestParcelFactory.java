// Stand-in for the ads SDK's request-parcel factory: create turns a request's data into what AdManager.loadAd takes.
package app.adclient;

import android.content.Context;

public final class RequestParcelFactory {
    public static final RequestParcelFactory INSTANCE = new RequestParcelFactory();

    public AdRequestData create(Context context, AdRequestData requestData) {
        return requestData;
    }
}
