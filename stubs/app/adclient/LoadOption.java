// Stand-in for the ads SDK's app-open load option (the orientation code the manager is given).
package app.adclient;

public final class LoadOption {
    public final int value;

    public LoadOption(int value) {
        this.value = value;
    }
}
