package app.callbacks;

/**
 * Stand-in for a second observer interface that R8 merged into ObserverDispatcher; the class shows
 * no member of it beyond onChanged, which androidx's Observer already declares.
 */
public interface ValueObserver {
}
