// Stand-in for the ads SDK's AdLoader (native ads) under its obfuscated name: a = loadAd.
package o6;

import android.content.Context;

import v6.c0_2;

public final class d_2 {
    public final Context context;
    public final c0_2 loader;

    public d_2(Context context, c0_2 loader) {
        this.context = context;
        this.loader = loader;
    }

    public void a(e_2 request) {
        loader.load(request);
    }
}
