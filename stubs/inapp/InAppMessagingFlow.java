package inapp;

import time.Clock;

/** Stand-in for in-app messaging's InAppMessageStreamManager under another name (see rc.g0_2). */
public class InAppMessagingFlow extends messaging.InAppMessagingFlow {
    public Settings settings = new Settings();
    public Clock clock = new Clock();

    /** Test settings: bypass skips the time-window check. */
    public static final class Settings {
        public boolean bypass;
    }
}
