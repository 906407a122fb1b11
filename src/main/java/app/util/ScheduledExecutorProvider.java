/*
 * Shares a singleton whose b method ignores its container and returns the ScheduledExecutorService
 * from ExecutorsRegistrar.b.get(), cast on each call.
 */
package app.util;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledExecutorProvider implements jb.f_2 {
    public static final ScheduledExecutorProvider instance = new ScheduledExecutorProvider();

    @Override
    public Object b(jb.d_2 container) {
        return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
    }
}
