/*
 * Wraps two untyped fields that each method casts to the types it needs. The Context constructor
 * stores a Resources object and its package name, which getResourceString uses to look up strings
 * by name. createMarkerFile and getMarkerFile need resources to be a String name and packageName
 * to be a MarkerFileStore. bind needs resources to be a ValueRegistry and packageName to be a
 * String key. Calling a method on an instance built with other field types fails with
 * ClassCastException.
 */
package app.registry;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import backup.restore.contacts.sms.R;

import app.crashlytics.ValueRegistry;

import lookup.ValueLookup;
import androidx.collection.ArrayMap;
import registration.BoundValue;
import registration.RegistryBinder;
import storage.MarkerFileStore;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

// The two fields hold different values depending on which constructor built the instance.
public final class ResourceMarkerHelper implements ValueLookup, RegistryBinder {

    public final Object packageName;

    public final Object resources;

    public ResourceMarkerHelper(Object resources, Object packageName) {
        this.resources = resources;
        this.packageName = packageName;
    }

    public ResourceMarkerHelper(Context context) {
        Objects.requireNonNull(context, "null reference");
        Resources resources = context.getResources();
        this.resources = resources;
        // The package that owns this known string resource becomes the package searched by
        // getResourceString, so names resolve against the app's own resources.
        this.packageName = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    public ResourceMarkerHelper() {
        this.resources = new AtomicReference();
        this.packageName = new ArrayMap();
    }

    /**
     * Returns true only if the file did not exist yet and was created. It returns false if the
     * file already exists, and it logs and returns false on an IOException.
     */
    public final boolean createMarkerFile() {
        boolean created;
        try {
            created = getMarkerFile().createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", new StringBuilder("Error creating marker: ").append((String) this.resources).toString(), e);
            created = false;
        }
        return created;
    }

    public final String getResourceString(String str) {
        // getIdentifier returns 0 when no string of that name exists in the package. That case
        // maps to null rather than throwing.
        int identifier = ((Resources) this.resources).getIdentifier(str, "string", (String) this.packageName);
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.resources).getString(identifier);
    }

    @Override
    public final ValueRegistry bind(BoundValue value) {
        ValueRegistry registry = (ValueRegistry) this.resources;
        registry.put((String) this.packageName, value);
        return registry;
    }

    public final File getMarkerFile() {
        return ((MarkerFileStore) this.packageName).getFile((String) this.resources);
    }
}
