package app.callbacks;

import app.adapter.CallLogAdapter;

/**
 * Row taps of the call-log viewer. A row already shows everything its entry holds, so a tap does
 * nothing more.
 */
public final class CallLogClickListener implements CallLogAdapter.Listener {
    @Override
    public void onAction() {
    }
}
