package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import jb.q_2;

/**
 * Stand-in for firebase-common's executors registrar, whose lazy executors are package-private in
 * the served library: a_5 the background scheduler, b the blocking one, each made on first use.
 */
public final class ExecutorsRegistrar {
    public static final q_2<ScheduledExecutorService> a_5 = new q_2<>(() -> Executors.newScheduledThreadPool(1));
    public static final q_2<ScheduledExecutorService> b = new q_2<>(() -> Executors.newScheduledThreadPool(1));

    private ExecutorsRegistrar() {
    }
}
