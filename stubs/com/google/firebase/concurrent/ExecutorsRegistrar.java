// Stand-in for Firebase Common's ExecutorsRegistrar: the shared scheduled executors, made on first use
// (a_5 = the background one, b = the lite one).
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import jb.q_2;

public final class ExecutorsRegistrar {
    public static final q_2<ScheduledExecutorService> a_5 = new q_2<>(() -> Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors()));
    public static final q_2<ScheduledExecutorService> b = new q_2<>(() -> Executors.newSingleThreadScheduledExecutor());

    private ExecutorsRegistrar() {
    }
}
