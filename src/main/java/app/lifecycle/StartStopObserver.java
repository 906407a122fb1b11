/*
 * Keeps a FileAdapter's started flag in step with a lifecycle: it becomes true on ON_START and
 * false on ON_STOP, and every other event leaves it unchanged.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class StartStopObserver implements LifecycleEventObserver {
    public final FileAdapter owner;


    public StartStopObserver(FileAdapter session) {
        this.owner = session;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        FileAdapter session = owner;
        // The sending owner is ignored and only the event matters, so one observer can serve any
        // lifecycle it is added to.
        Intrinsics.checkNotNullParameter(session, "this$0");
        if (event == Lifecycle.Event.ON_START) {
            session.started = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            session.started = false;
        }
    }
}
