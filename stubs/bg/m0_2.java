package bg;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Stand-in for kotlinx.coroutines' package-private DispatcherExecutor: an Executor that hands each
 * task to a coroutine dispatcher.
 */
public final class m0_2 implements Executor {
    public final CoroutineDispatcher dispatcher;

    public m0_2(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void execute(Runnable command) {
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, command);
    }
}
