// Stand-in for the ads SDK's NativeAd (ads.LoadedAd under its obfuscated name); none is ever loaded here.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
