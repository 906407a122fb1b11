// Stand-in for one of the ads SDK's client flags (obfuscated name); e is its value. k: rewarded ads may load in the background.
package app.crashlytics;

public final class pk {
    public static final pk k = new pk(Boolean.FALSE);

    private final Object value;

    public pk(Object value) {
        this.value = value;
    }

    public Object e() {
        return value;
    }
}
