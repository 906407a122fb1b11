package app.crashlytics;

/**
 * Stand-in for an entry of Tink's primitive set: the key's stored status, id, type URL and output
 * prefix type.
 */
public final class KeyEntry {
    public final int status;
    public final int keyId;
    public final String typeUrl;
    public final int prefixType;

    public KeyEntry(int status, int keyId, String typeUrl, int prefixType) {
        this.status = status;
        this.keyId = keyId;
        this.typeUrl = typeUrl;
        this.prefixType = prefixType;
    }
}
