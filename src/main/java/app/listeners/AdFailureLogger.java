/*
 * Logs the error's b field under the onAdFailedToLoad tag at error level.
 */
package app.listeners;

import android.util.Log;

public final class AdFailureLogger extends o6.c_2 {
    @Override // o6.c_2
    public final void b(o6.j_2 error) {
        Log.e("onAdFailedToLoad", error.b);
    }
}
