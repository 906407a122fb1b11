package app.constraints;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import androidx.work.Logger;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * The base class to use to track "constraints".
 * It keeps the current state and notifies its listeners whenever setState() changes it.
 */
public abstract class ConstraintTracker<T> {
    public static final String TAG = Logger.tagWithPrefix("ConstraintTracker");

    public final TaskExecutor taskExecutor;

    public final Context appContext;

    public final Object lock = new Object();

    public final LinkedHashSet<ConstraintListener<T>> listeners = new LinkedHashSet<>();

    public T state;

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public abstract T getState();

    public abstract void startTracking();

    public abstract void stopTracking();



    public final void setState(final T newState) {
        synchronized (lock) {
            if (state != newState && (state == null || !state.equals(newState))) {
                state = newState;

                final List<ConstraintListener<T>> currentListeners =
                        new ArrayList<>(listeners);
                taskExecutor.getMainThreadExecutor().execute(() -> {
                    for (ConstraintListener<T> listener : currentListeners) {
                        listener.onConstraintChanged(state);
                    }
                });
            }
        }
    }

    /**
     * Removes a {@link ConstraintListener} from the set.  If the set is empty
     * after removal, this {@link ConstraintTracker} will stop listening for updates.
     *
     * @param listener The {@link ConstraintListener} to remove.
     */
    public final void removeListener(ConstraintListener<T> listener) {
        synchronized (lock) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }
}
