// Stand-in for the ads SDK's AdRequest as app.ads.AdLoader takes it: requestData is what is sent.
package app.admodel;

import app.adclient.AdRequestData;

public class AdLoadRequest {
    public final AdRequestData requestData = new AdRequestData();
}
