/*
 * Supplies the Android context and the provider of optional flag overrides.
 */
package flags.config;

import android.content.Context;

public abstract class FlagContext {
  public abstract Context getContext();
  public abstract ValueSupplier<OptionalValue<FlagOverrides>> getConfigProvider();
}
