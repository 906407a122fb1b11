package app.foreground;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.a_2;

import app.work.WorkSpec;
import app.work.WorkSpecDao_Impl;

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
        // Only a spec that exists and reports running is recorded; an unknown id or finished work
        // returns without touching the processor.
        WorkSpec workSpec = ((WorkSpecDao_Impl) workDatabase.p()).getWorkSpec(workSpecId);
        if (workSpec == null || !workSpec.isRunning()) {
            return;
        }

        // The map put, list add and z.b call run under one lock on processor.u, so z.b always sees
        // y with this spec already added.
        synchronized (processor.u) {
            processor.x.put(workSpecId, workSpec);
            processor.y.add(workSpec);
            processor.z.b(processor.y);
        }
    }
}
