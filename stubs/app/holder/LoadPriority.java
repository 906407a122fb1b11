package app.holder;

/**
 * Stand-in for an unidentified library enum that PreloadHolder walks: each constant says whether
 * it is enabled.
 */
public enum LoadPriority {
    ;

    public boolean enabled;
}
