package za;

import java.util.concurrent.Future;

/** Stand-in for Guava's ListenableFuture under its R8 name. */
public interface c_2<V> extends Future<V> {
}
