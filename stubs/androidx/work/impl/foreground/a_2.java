package androidx.work.impl.foreground;

import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkSpec;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the state of work-runtime's SystemForegroundDispatcher that the app's copy reads
 * (package-private there): its lock, the tracked specs by id, and the constraints tracker they
 * are handed to.
 */
public final class a_2 {
    public final Object u = new Object();
    public final Map<String, WorkSpec> x = new HashMap<>();
    public final Set<WorkSpec> y = new LinkedHashSet<>();
    public final WorkConstraintsTracker z;

    public a_2(WorkConstraintsTracker tracker) {
        this.z = tracker;
    }
}
