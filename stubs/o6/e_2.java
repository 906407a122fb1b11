// Stand-in for the ads SDK's AdRequest and AdRequest.Builder (a_2) under their obfuscated names; a is the request data.
package o6;

import com.google.android.gms.ads.AdRequest;

import app.adclient.AdRequestData;

public class e_2 extends AdRequest {
    public final AdRequestData a;

    public e_2(a_2 builder) {
        super(builder);
        this.a = new AdRequestData();
    }

    public static class a_2 extends AdRequest.Builder {
        @Override
        public e_2 build() {
            return new e_2(this);
        }
    }
}
