/*
 * Logs debug lines unconditionally, unlike the transport's Logging helper, which first checks
 * Log.isLoggable.
 */
package logging;

import android.util.Log;

/** Stand-in for the data transport's Logging helper: formatted log lines under the transport's tags. */
public final class Log2 {
    private static final String TAG = "TransportRuntime.";

    private Log2() {
    }

    public static void debug(String format, Object arg) {
        Log.d(TAG + "CctTransportBackend", String.format(format, arg));
    }

    public static void debugWithTag(String tag, String format, Object arg) {
        Log.d(TAG + tag, String.format(format, arg));
    }

    public static void warn(String tag, String format, Object arg) {
        Log.w(TAG + tag, String.format(format, arg));
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(TAG + tag, message, error);
    }
}
