// Stand-in for the ads SDK's native AdLoader.Builder (obfuscated name): G1 = forNativeAd, F3 = withAdListener, d = build.
package v6;

import android.os.RemoteException;

import app.crashlytics.jv;

public final class f0 {
    public final String adUnitId;
    private jv nativeAdListener;
    private s3 adListener;

    public f0(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void G1(jv listener) throws RemoteException {
        this.nativeAdListener = listener;
    }

    public final void F3(s3 listener) throws RemoteException {
        this.adListener = listener;
    }

    public final c0_2 d() throws RemoteException {
        return new c0_2(adUnitId, nativeAdListener, adListener);
    }
}
