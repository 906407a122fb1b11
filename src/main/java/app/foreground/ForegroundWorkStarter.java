package app.foreground;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.a_2;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao_Impl;

public final class ForegroundWorkStarter implements Runnable {
    public final a_2 processor;
    public final WorkDatabase workDatabase;
    public final String workSpecId;

    public ForegroundWorkStarter(
            a_2 processor,
            WorkDatabase workDatabase,
            String workSpecId
    ) {
        this.processor = processor;
        this.workDatabase = workDatabase;
        this.workSpecId = workSpecId;
    }

    @Override
    public void run() {
        // Only a spec that exists and has constraints is recorded; an unknown id or a spec without
        // constraints returns without touching the processor.
        WorkSpec workSpec = ((WorkSpecDao_Impl) workDatabase.workSpecDao()).getWorkSpec(workSpecId);
        if (workSpec == null || !workSpec.hasConstraints()) {
            return;
        }

        // The map put, list add and z.replace call run under one lock on processor.u, so z.replace sees
        // y with this spec already added.
        synchronized (processor.u) {
            processor.x.put(workSpecId, workSpec);
            processor.y.add(workSpec);
            processor.z.replace(processor.y);
        }
    }
}
