package app.lifecycle;

/**
 * Stand-in for the saved-state registry that StartStopObserver drives (androidx.savedstate keeps
 * this flag private): whether its owner is between ON_START and ON_STOP.
 */
public class FileAdapter {
    public boolean started;
}
