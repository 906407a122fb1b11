/*
 * Decides at construction whether to run a once-per-second tick or to zero a five-step countdown
 * at once, and exposes the count through LiveData. The decision combines a version comparison on
 * Build.VERSION.INCREMENTAL, a system property and a reflective MIUI call. A single-thread
 * scheduler is started only when all three come out negative, and onCleared stops it.
 */
package app.viewmodel;

import android.app.Application;
import android.os.Build;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.callbacks.RunnableDispatcher;
import app.core.VersionParser;
import util.SystemProps;

import java.lang.reflect.Method;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TimerViewModel
        extends AndroidViewModel {

    public int countdown = 5;
    public AtomicBoolean running = new AtomicBoolean(false);
    public ScheduledFuture refreshFuture;
    private ScheduledExecutorService refreshExecutor;

    /**
     * Field initializers run in order, so the LiveData starts at 5, taken from countdown above.
     */
    public MutableLiveData<Integer> countdownLiveData = new MutableLiveData<>(countdown);


    public TimerViewModel(
            Application application
    ) {
        super(application);

        // True when the incremental build version is at least 20.2.20, compared part by part.
        boolean isAfterSV = true;

        // Worked cases: parts 20,3,1 give true at the second part since 3 > 2. Parts 20,1,99 give
        // false since 1 < 2. Parts 20,2 give false because they run out before the third part.
        // Parts 20,2,20,5 keep true after three equal parts.
        if (!Build.VERSION.INCREMENTAL.equals("20.2.20")) {
            int[] current = VersionParser
                    .parse(Build.VERSION.INCREMENTAL);
            int[] target = VersionParser.
                    parse("20.2.20");
            for (int i = 0; i
                    < target.length; i++) {
                if (i >= current.length) {
                    isAfterSV = false;
                    break;
                }
                if (current[i] >= target[i]) {
                    if (current[i] > target[i]) {
                        isAfterSV = true;
                        break;
                    }
                } else {
                    isAfterSV = false;
                    break;
                }
            }
        }

        boolean isMiuiFlaggedAsNotUpdated = false;

        if (isAfterSV) {
            isMiuiFlaggedAsNotUpdated = true;
        } else {

            // Calling equals on the literal treats a null property value as not matching.
            boolean isMiuiO = "0"
                    .equals(SystemProps.get("persist.sys.miui_optimization"));
            if (isMiuiO) {
                isMiuiFlaggedAsNotUpdated = true;
            } else {
                boolean xOptMode = false;
                try {
                    Method isXOptModeMethod = Class.
                            forName("android.miui.AppOpsUtils")
                            .getDeclaredMethod("isXOptMode");
                    // invoke(null) calls a static method. A missing class, a missing method or a
                    // null result being unboxed all end in the catch, leaving xOptMode false.
                    xOptMode = (Boolean) isXOptModeMethod.invoke(null);
                } catch (Exception exception) {
                    // Not available on this device; treated as off.
                }

                if (xOptMode) {
                    isMiuiFlaggedAsNotUpdated = true;
                }

            }
        }
        if (!isMiuiFlaggedAsNotUpdated) {
            refreshExecutor = Executors
                    .newScheduledThreadPool(1);
            refreshFuture = refreshExecutor
                    .scheduleAtFixedRate(
                            new RunnableDispatcher(
                                    this, 2),
                            0, 1, TimeUnit.SECONDS
                    );
        } else {
            // LiveData.setValue must run on the main thread, so this view model has to be created
            // there.
            countdown = 0;
            countdownLiveData.setValue(countdown);
        }
    }

    @Override
    public final void onCleared() {
        if (refreshFuture != null) {
            // cancel(false) lets a tick that is already running finish. Both fields stay null on
            // the zeroed path, which is why they are checked.
            refreshFuture.cancel(false);
        }
        if (refreshExecutor != null) {
            refreshExecutor.shutdown();
        }
    }
}
