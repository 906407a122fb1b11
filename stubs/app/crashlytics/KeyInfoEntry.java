package app.crashlytics;

/**
 * Stand-in for an entry of Tink's monitoring keyset info: status, key id, key type and prefix.
 */
public final class KeyInfoEntry {
    public final KeyState status;
    public final int keyId;
    public final String keyType;
    public final String keyPrefix;

    public KeyInfoEntry(KeyState status, int keyId, String keyType, String keyPrefix) {
        this.status = status;
        this.keyId = keyId;
        this.keyType = keyType;
        this.keyPrefix = keyPrefix;
    }
}
