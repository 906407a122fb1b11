package app.backup.repo;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.function.Predicate;

/** Waits for a repo job on Dispatchers.IO: runs the main looper until the LiveData holds a value that passes. */
final class LiveDataWait {
    private LiveDataWait() {
    }

    static <T> T await(LiveData<T> liveData, Predicate<T> done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = liveData.getValue();
            if (value != null && done.test(value)) {
                return value;
            }
            Thread.sleep(10);
        }
        assertNotNull("no value in time", null);
        return null;
    }

    static <T> T await(LiveData<T> liveData) throws InterruptedException {
        return await(liveData, v -> true);
    }
}
