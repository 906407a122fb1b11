// Stand-in for the ads SDK's AdRequest: a request carries nothing the local stand-in needs.
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
