// Stand-in for the ads SDK's LoadAdError under its obfuscated name; b is the message.
package o6;

import com.google.android.gms.ads.LoadAdError;

public class j_2 extends LoadAdError {
    public final String b;

    public j_2(LoadAdError error) {
        super(error.getCode(), error.getMessage(), error.getDomain());
        this.b = error.getMessage();
    }
}
