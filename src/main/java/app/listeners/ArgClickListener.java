package app.listeners;

import android.view.View;

import com.zenvevia.restore.model.AppNode;

import app.adapter.AppListAdapter;

/**
 * A click carrying one argument, chosen by kind. 1: a Drive app's tick box in AppListAdapter tells
 * the adapter's itemClickListener.
 */
public final class ArgClickListener implements View.OnClickListener {
    public final Object target;
    public final Object argument;
    public final int kind;

    public ArgClickListener(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                AppListAdapter adapter = (AppListAdapter) this.target;
                AppListAdapter.OnAppSelectedListener listener = adapter.itemClickListener;
                if (listener != null) {
                    listener.onItemClick((AppNode) this.argument);
                }
                return;
            }
            default:
                return;
        }
    }
}
