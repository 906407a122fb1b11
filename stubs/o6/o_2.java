// Stand-in for the rewarded ad's full-screen content callback under its obfuscated name.
package o6;

import com.google.android.gms.ads.FullScreenContentCallback;

public class o_2 extends FullScreenContentCallback {
}
