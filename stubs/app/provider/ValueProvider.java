// Stand-in for the provider that PassthroughTranscoder's merged factory half asks; the library it
// comes from is not identified.
package app.provider;

import app.values.ValueDefaults;
import app.values.ValueRegistry;

/** Hands out the registry's defaults. */
public final class ValueProvider {
    public static final ValueProvider INSTANCE = new ValueProvider();

    public ValueDefaults get() {
        return ValueRegistry.DEFAULTS;
    }
}
