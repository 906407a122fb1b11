// Stand-in for the binder interface of ResourceMarkerHelper's merged binder half; the library it
// comes from is not identified.
package registration;

import app.crashlytics.ValueRegistry;

/** Binds a value into a registry and returns that registry. */
public interface RegistryBinder {
    ValueRegistry bind(BoundValue value);
}
