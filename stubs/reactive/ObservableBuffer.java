package reactive;

/**
 * Stand-in for the reactive library's Flowable: a source of several values, taken as one list.
 */
public abstract class ObservableBuffer<T> extends ObservableSource<T> {
}
