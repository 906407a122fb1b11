package app.metrics;

/**
 * Stand-in for the transport runtime that the metrics component builds: holds its scheduler,
 * uploader and work initializer.
 */
public final class v_2 {
    public final Object scheduler;
    public final Object uploader;
    public final Object initializer;

    public v_2(Object scheduler, Object uploader, Object initializer) {
        this.scheduler = scheduler;
        this.uploader = uploader;
        this.initializer = initializer;
    }
}
