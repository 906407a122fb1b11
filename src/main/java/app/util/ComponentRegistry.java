/*
 * Shares a singleton whose b method ignores its container and returns r_2.INSTANCE, and snapshots
 * a HashMap into a read-only map.
 */
package app.util;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import jb.q_2;

import kb.r_2;

public final class ComponentRegistry implements jb.f_2 {
    public static final ComponentRegistry instance = new ComponentRegistry();

    public static Map unmodifiableCopy(HashMap map) {
        // Copying first keeps later changes to the argument out of the returned view.
        return Collections.unmodifiableMap(new HashMap<>(map));
    }

    @Override
    public Object b(jb.d_2 container) {
        q_2<ScheduledExecutorService> provider = ExecutorsRegistrar.a_5;
        return r_2.INSTANCE;
    }
}
