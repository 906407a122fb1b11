package observers;

import androidx.lifecycle.Observer;

/**
 * MainFragment's observer of the host's sign-in status. It holds nothing of the fragment, so the
 * status changes nothing on that page.
 */
public final class StatusObserver implements Observer {
    public static final StatusObserver INSTANCE = new StatusObserver();

    @Override
    public final void onChanged(Object value) {
    }
}
