package app.metrics;

import android.util.Log;

/**
 * Stand-in for the data transport's TransportImpl under its R8 name. The transport's backend
 * (Google's servers) can't be had here, so a sent event is only logged.
 */
public class t implements a6.f_2 {
    @Override
    public void b(a6.c_2 event) {
        Log.d("Transport", "event of " + event.payload.length + " bytes, priority " + event.priority);
    }
}
