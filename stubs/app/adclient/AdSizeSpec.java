// Stand-in for the ads SDK's ad-size parcel; createDefault is the full-screen size of an app-open ad.
package app.adclient;

public final class AdSizeSpec {
    public final int width;
    public final int height;

    public AdSizeSpec(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** -1 x -1: fills the screen. */
    public static AdSizeSpec createDefault() {
        return new AdSizeSpec(-1, -1);
    }
}
