package app.crashlytics;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for a Tasks continuation under the name the code uses: maps a finished task to a
 * result.
 */
public interface ResultTransformer {
    Object deliverResult(Task holder);
}
