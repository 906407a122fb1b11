/*
 * Lacks the value class's equals and hashCode, so instances compare by identity.
 */
package flags.config;

import android.content.Context;

/**
 * Stand-in for Phenotype's flag context value class: the context and the overrides supplier.
 */
public final class ContentInfoWrapper extends FlagContext {
    public final Context context;
    public final ValueSupplier<OptionalValue<FlagOverrides>> configSupplier;

    public ContentInfoWrapper(Context context, ValueSupplier<OptionalValue<FlagOverrides>> configSupplier) {
        this.context = context;
        this.configSupplier = configSupplier;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public ValueSupplier<OptionalValue<FlagOverrides>> getConfigProvider() {
        return configSupplier;
    }
}
