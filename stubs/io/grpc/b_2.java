package io.grpc;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** Stand-in for gRPC's CallOptions under its R8 name: a call's deadline, executor and options. */
public final class b_2 {
    public static final b_2 DEFAULT = new b_2(new a_2());

    public final be.o_2 deadline;
    public final Executor executor;
    public final Map<Object, Object> options;

    public b_2(a_2 builder) {
        this.deadline = builder.a;
        this.executor = builder.b;
        this.options = Collections.unmodifiableMap(new HashMap<>(builder.options));
    }

    /** A builder holding the options of source. */
    public static a_2 c(b_2 source) {
        a_2 builder = new a_2();
        builder.a = source.deadline;
        builder.b = source.executor;
        builder.options.putAll(source.options);
        return builder;
    }

    /** withOption: these options plus key set to value. */
    public b_2 f(Object key, Object value) {
        a_2 builder = c(this);
        builder.options.put(key, value);
        return new b_2(builder);
    }

    /** The options builder: a is the deadline, b the executor. */
    public static final class a_2 {
        public be.o_2 a;
        public Executor b;
        final Map<Object, Object> options = new HashMap<>();
    }
}
