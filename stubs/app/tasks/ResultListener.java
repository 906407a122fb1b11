package app.tasks;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for a Tasks continuation under the name the code uses: called with the finished
 * settings fetch.
 */
public interface ResultListener {
    Object onSettingsFetched(Task result);
}
