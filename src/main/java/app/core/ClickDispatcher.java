package app.core;

import android.view.View;

import app.adapter.SmsAdapter;

/**
 * Row click of a list whose adapter and item are chosen by kind. Kind 2 is a message row of
 * SmsAdapter: it tells the adapter's listener, when one is set.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object item;
    public final int kind;
    public final Object owner;

    public ClickDispatcher(Object owner, Object item, int kind) {
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SmsAdapter.SmsActionListener listener = ((SmsAdapter) this.owner).listener;
        if (listener != null) {
            listener.onAction();
        }
    }
}
