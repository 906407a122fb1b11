// Stand-in for the ads SDK's AdLoader.Builder factory (obfuscated name): d makes the builder (a v6.f0) for one ad unit.
package v6;

import android.content.Context;

import app.crashlytics.ps;

public final class j_2 {
    public final c.a_2 client;
    public final Context context;
    public final String adUnitId;
    public final ps adapterCreator;

    public j_2(c.a_2 client, Context context, String adUnitId, ps adapterCreator) {
        this.client = client;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    public final Object d(Context context, boolean remote) {
        return new f0(adUnitId);
    }
}
