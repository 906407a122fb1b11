/*
 * Base for typed configuration flags read from a content provider URI, with optional overrides and
 * a default. getValue reloads only when the shared static generation counter has moved past the
 * flag's cachedGeneration, so raising that counter invalidates every flag's cache at once.
 * globalConfig must be set before the first read. Subclasses supply parse, which turns the stored
 * string into T.
 */
package flags.config;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public abstract class Flag<T> {
  public static final Object LOCK = new Object();
  public final T defaultValue;
  public static volatile ContentInfoWrapper globalConfig;
  /**
   * Starts at -1 while generation starts at 0, so the first getValue always loads.
   */
  public volatile int cachedGeneration;
  public volatile T cachedValue;
  public static final AtomicInteger generation;
  public final String name;
  public final FlagSource source;

  static {
    new AtomicReference<>();
    generation = new AtomicInteger();
  }

  public final T getValue() {
    FlagSource flagSource = source;
    int i = generation.get();
    // Double-checked locking: the volatile read skips the lock on the common path, and the recheck
    // inside stops two threads from both loading.
    if (cachedGeneration < i) {
      synchronized (this) {
        if (cachedGeneration < i) {
          ContentInfoWrapper contentInfoWrapper = globalConfig;
          if (contentInfoWrapper == null) {
            throw new IllegalStateException("Must call PhenotypeFlag.init() first");
          }
          Objects.requireNonNull(flagSource);
          String bypassValue = BypassSettingLoader.getInstance(contentInfoWrapper.context).getValue();
          Object obj = null;

          // A matching setting skips reading values from the content provider.
          if (bypassValue != null && SettingPatterns.BYPASS_PATTERN.matcher(bypassValue).matches()) {
            if (Log.isLoggable("PhenotypeFlag", 3)) {
              String valueOf2 = String.valueOf(getFlagName());
              Log.d("PhenotypeFlag", valueOf2.length() != 0 ? "Bypass reading Phenotype values for flag: ".concat(valueOf2) : new String("Bypass reading Phenotype values for flag: "));
            }
          } else {
            Uri uri = flagSource.uri;
            if (uri == null) {
              throw null;
            }

            ContentProviderLoader loader = null;
            // One loader per URI is kept in LOADERS and created under the class lock, so flags on
            // the same URI share it; a SecurityException while creating it leaves the loader null,
            // and the flag falls back to its default.
            if (CalenderEventsRepo.canUseContentProvider(contentInfoWrapper.context, uri)) {
              Objects.requireNonNull(flagSource);
              ContentResolver contentResolver = contentInfoWrapper.context.getContentResolver();
              Uri loaderUri = flagSource.uri;
              synchronized (ContentProviderLoader.class) {
                loader = (ContentProviderLoader) ContentProviderLoader.LOADERS.getOrDefault(loaderUri, null);
                if (loader == null) {
                  try {
                      loader = new ContentProviderLoader(contentResolver, loaderUri);
                      try {
                          ContentProviderLoader.LOADERS.put(loaderUri, loader);
                      } catch (SecurityException ignored) {

                      }
                  } catch (SecurityException e3) {
                      loader = null;
                  }
                }
              }
            }

            if (loader != null) {
              Object a2 = loader.getFlag(getFlagName());
              if (a2 != null) {
                obj = parse(a2);
              }
            }
          }

          // A missing provider value and an unparseable one both end up as the default.
          if (obj == null) {
            Objects.requireNonNull(flagSource);
            obj = defaultValue;
          }
          OptionalValue<FlagOverrides> overrides = contentInfoWrapper.configSupplier.get();
          Object obj2 = obj;
          // When overrides are present they replace the provider result entirely: the value
          // becomes the parsed override for this URI and flag name, or the default if there is
          // none, even when the provider had a value.
          if (overrides.isPresent()) {
            FlagOverrides flagOverrides = overrides.get();
            Uri overrideUri = flagSource.uri;
            String str2 = name;
            Objects.requireNonNull(flagOverrides);
            String str3 = null;
            if (overrideUri != null) {
              Map<String, String> map = flagOverrides.flagsByUri.get(overrideUri.toString());
              if (map != null) {
                String key = String.valueOf(str2);
                str3 = map.get(key.length() != 0 ? "".concat(key) : new String(""));
              }
            }
            obj2 = str3 == null ? defaultValue : parse(str3);
          }

          // The value is written before the generation, so a thread that sees the new generation
          // outside the lock also sees the new value.
          cachedValue = (T) obj2;
          cachedGeneration = i;
        }
      }
    }
    return cachedValue;
  }

  public abstract T parse(Object obj);

  /**
   * A source without a URI is rejected with IllegalArgumentException, so every constructed flag
   * has one.
   */
  public Flag(FlagSource source, String name, Object defaultValue) {
    cachedGeneration = -1;
    if (source.uri == null) {
        throw new IllegalArgumentException("Must pass a valid SharedPreferences file name or ContentProvider URI");
    } else {
        this.source = source;
        this.name = name;
        this.defaultValue = (T) defaultValue;
    }
  }

  public final String getFlagName() {
    Objects.requireNonNull(source);
    return name;
  }
}
