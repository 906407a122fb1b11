package mb;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for Crashlytics' CrashlyticsNativeComponentDeferredProxy under its R8 name: the component once there. */
public class c_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}
