/*
 * Groups several small callback roles in one class. These are a static conversion from a
 * PrimitiveGroup's key entries into a KeysetInfo, a supplier reading FlagHolder's current value, a
 * corruption handler that rethrows, a fallback returning an empty string and a non-null check for
 * operation listeners. convertKeyset walks every key entry, maps its stored status to a KeyState,
 * shortens its type URL and adds it to a builder, then sets the primary key id and builds. The
 * shared static instances are created once when the class loads.
 */
package app.crypto.keyset;

import androidx.datastore.core.CorruptionException;

import app.crashlytics.FallbackFunction;
import app.crashlytics.KeyEntry;
import app.crashlytics.KeyInfoEntry;
import app.crashlytics.KeyNames;
import app.crashlytics.KeyState;
import app.crashlytics.KeysetAnnotations;
import app.crashlytics.KeysetInfo;
import app.crashlytics.ObjectPool;
import app.crashlytics.TypeFactory;
import app.crashlytics.ValueConsumer;
import app.crashlytics.ValueHolder;

import builders.KeysetInfoBuilder;

import config.FlagSource;
import config.FlagSources;
import config.ValueSupplier;

import datastore.CorruptionCallback;

import flags.FlagHolder;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import keysets.PrimitiveGroup;

import kotlinx.coroutines.internal.Symbol;

import operations.Operation;

public final class KeysetConverter implements CorruptionCallback, FallbackFunction, ValueConsumer, ValueSupplier {
    public static final TypeFactory factory = new TypeFactory(1);
    public static final KeysetConverter sharedA = new KeysetConverter();
    public static final KeysetConverter sharedB = new KeysetConverter();
    public static final ObjectPool sharedPool = new ObjectPool(1);
    public static final ValueHolder sharedEmpty = new ValueHolder(null);
    public static final Symbol NONE = new Symbol("NONE");
    public static final Symbol PENDING = new Symbol("PENDING");
    public static final KeysetConverter sharedInstance = new KeysetConverter();

    public static KeysetInfo convertKeyset(PrimitiveGroup primitives) {
        // The builder marks itself built by a null entries list. Each step checks this and throws
        // the matching message rather than changing a built builder.
        KeysetInfoBuilder annotations = new KeysetInfoBuilder(2);
        KeysetAnnotations keysetAnnotations = (KeysetAnnotations) primitives.annotations;
        if (((ArrayList) annotations.entries) != null) {
            annotations.keysetAnnotations = keysetAnnotations;
            for (Object group : primitives.allEntries()) {
                for (KeyEntry entry : (List<KeyEntry>) group) {
                    KeyState status;
                    // Stored status values are offset by two from the states checked here
                    int i = entry.status - 2;
                    // A stored 3 gives ENABLED, 4 gives DISABLED and 5 gives DESTROYED. Any other
                    // value, including 2, throws and aborts the whole conversion.
                    if (i == 1) {
                        status = KeyState.ENABLED;
                    } else if (i == 2) {
                        status = KeyState.DISABLED;
                    } else if (i == 3) {
                        status = KeyState.DESTROYED;
                    } else {
                        throw new IllegalStateException("Unknown key status");
                    }
                    int i2 = entry.keyId;
                    // A URL such as type.googleapis.com/google.crypto.X becomes X; other URLs are
                    // kept whole.
                    String str = entry.typeUrl;
                    if (str.startsWith("type.googleapis.com/google.crypto.")) {
                        // Drop the 34-character common type URL prefix
                        str = str.substring(34);
                    }
                    String prefixName = KeyNames.nameOf(entry.prefixType);
                    ArrayList entries = (ArrayList) annotations.entries;
                    if (entries == null) {
                        throw new IllegalStateException("addEntry cannot be called after build()");
                    }
                    entries.add(new KeyInfoEntry(status, i2, str, prefixName));
                }
            }
            KeyEntry primary = (KeyEntry) primitives.primary;
            // A group without a primary entry leaves the primary key id unset.
            if (primary != null) {
                int i3 = primary.keyId;
                if (((ArrayList) annotations.entries) != null) {
                    annotations.primaryKeyId = i3;
                } else {
                    throw new IllegalStateException("setPrimaryKeyId cannot be called after build()");
                }
            }
            try {
                return annotations.build();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        } else {
            throw new IllegalStateException("setAnnotations cannot be called after build()");
        }
    }

    @Override
    public Object get() {
        FlagSource flagSource = FlagSources.shared;
        return FlagHolder.instance.get().value();
    }

    /**
     * Always throws: the corruption exception is rethrown as it is, without wrapping, so no return
     * value is ever produced.
     */
    @Override
    public Object handleCorruption(CorruptionException corruptionException) {
        try {
            throw corruptionException;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public Object toDefaultString(Object obj) {
        Exception exc = (Exception) obj;
        return "";
    }

    /**
     * Throws NullPointerException for null and ClassCastException for a non-listener; otherwise
     * does nothing.
     */
    @Override
    public void validate(Object obj) {
        Objects.requireNonNull((Operation.Listener) obj);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged. The
        // RuntimeException return type lets callers write throw before the call.
        throw (T) thrown;
    }
}
