/*
 * Holds a shared registry instance built with the boolean constructor, plus a volatile slot for
 * another instance.
 */
package flags.config;

import java.util.Collections;
import java.util.HashMap;

public final class EmptyRegistry {
  public static final EmptyRegistry EMPTY = new EmptyRegistry(true);
  public static volatile EmptyRegistry emptyRegistry;

  public EmptyRegistry() {
    new HashMap<>();
  }

  public EmptyRegistry(boolean empty) {
    Collections.emptyMap();
  }
}
