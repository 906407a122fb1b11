package operators;

import reactive.ReactiveSource;
import reactive.ValueSource;
import reactive.WorkScheduler;

/** Stand-in for the reactive library's Maybe.subscribeOn: takes the value on the scheduler. */
public final class SubscribeOnOperator<T> extends ValueSource<T> {
    public SubscribeOnOperator(ReactiveSource source, WorkScheduler scheduler) {
        super(() -> scheduler.call(source));
    }
}
