/*
 * Flag whose stored string is Base64 text of a BlockedPackagesMessage; parse decodes and parses
 * it, and on bad input logs the error and returns null.
 */
package flags.config;

import android.util.Base64;
import android.util.Log;

import java.io.IOException;

public final class BytesFlag extends Flag<Object> {

  public BytesFlag(FlagSource flagSource, Object obj) {
   super(flagSource, "getTokenRefactor__blocked_packages", obj);
  }

  @Override
  public final Object parse(Object obj) {
    try {
      // Flags 3 combine NO_PADDING and NO_WRAP; malformed text makes decode throw
      // IllegalArgumentException.
      return BlockedPackagesMessage.parseFrom(Base64.decode((String) obj, 3));
    } catch (IOException | IllegalArgumentException e) {
      String flagName = getFlagName();
      Log.e(
          "PhenotypeFlag",
          new StringBuilder(
              String.valueOf(flagName).length()
                  + 27
                  + String.valueOf((String) obj).length())
              .append("Invalid byte[] value for ")
              .append(flagName)
              .append(": ")
              .append((String) obj)
              .toString());
      return null;
    }
  }
}
