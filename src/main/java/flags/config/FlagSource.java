/*
 * Names the URI that flags read from; longFlag and booleanFlag create flags bound to this source
 * and its URI.
 */
package flags.config;

import android.net.Uri;

public final class FlagSource {
  public final Uri uri;

  public final Flag<Long> longFlag(String flagName, long defaultValue) {
    return new LongFlag(this, flagName, defaultValue);
  }

  public final Flag<Boolean> booleanFlag(String flagName, boolean z) {
    return new BooleanFlag(this, flagName, z);
  }

  public FlagSource(Uri uri, boolean z) {
   this.uri = uri;
  }
}
