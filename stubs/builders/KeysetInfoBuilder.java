package builders;

import app.crashlytics.KeyInfoEntry;
import app.crashlytics.KeysetAnnotations;
import app.crashlytics.KeysetInfo;

import java.security.GeneralSecurityException;
import java.util.ArrayList;

/**
 * Stand-in for the builder of Tink's monitoring keyset info. entries is null once build() has run;
 * build() refuses a primary key id that no entry has.
 */
public final class KeysetInfoBuilder {
    public Object entries = new ArrayList<KeyInfoEntry>();
    public KeysetAnnotations keysetAnnotations;
    public Integer primaryKeyId;

    /** The argument is a kind number of the merged class; it is not kept. */
    public KeysetInfoBuilder(int kind) {
    }

    @SuppressWarnings("unchecked")
    public KeysetInfo build() throws GeneralSecurityException {
        ArrayList<KeyInfoEntry> list = (ArrayList<KeyInfoEntry>) entries;
        if (list == null) {
            throw new IllegalStateException("cannot call build() twice");
        }
        if (primaryKeyId != null) {
            boolean found = false;
            for (KeyInfoEntry entry : list) {
                found |= entry.keyId == primaryKeyId;
            }
            if (!found) {
                throw new GeneralSecurityException("primary key ID is not present in entries");
            }
        }
        KeysetInfo info = new KeysetInfo(keysetAnnotations, list, primaryKeyId);
        entries = null;
        return info;
    }
}
