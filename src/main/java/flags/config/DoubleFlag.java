/*
 * Flag holding a double parsed from its stored string; unparseable text is logged and yields null.
 */
package flags.config;

import android.util.Log;

public final class DoubleFlag extends Flag {

  public DoubleFlag(FlagSource source, String name, Double defaultValue) {
   super(source, name, defaultValue);
  }

  @Override
  public final Object parse(Object obj) {
    try {
      return Double.parseDouble((String) obj);
    } catch (NumberFormatException e) {
      String flagName = getFlagName();
      // Capacity 27 covers the fixed text, "Invalid double value for " (25 chars) plus ": " (2),
      // on top of the name and value lengths.
      Log.e(
          "PhenotypeFlag",
          new StringBuilder(
              String.valueOf(flagName).length()
                  + 27
                  + String.valueOf((String) obj).length())
              .append("Invalid double value for ")
              .append(flagName)
              .append(": ")
              .append((String) obj)
              .toString());
      return null;
    }
  }
}
