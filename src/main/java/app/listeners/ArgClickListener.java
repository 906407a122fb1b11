package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zenvevia.restore.ui.MainMenu;
import com.zenvevia.restore.model.AppNode;
import app.adapter.AppListAdapter;

/**
 * Click listener holding a target and an argument; kind selects their types and the action: 0 the
 * exit dialog's submit button (target the dialog, argument the main menu), which leaves.
 *
 * A click carrying one argument, chosen by kind. 1: a Drive app's tick box in AppListAdapter tells
 * the adapter's itemClickListener.
 */
public final class ArgClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ArgClickListener(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainMenu.confirmExit((AlertDialog) this.target, (MainMenu) this.arg);
                return;
            case 1: {
                AppListAdapter adapter = (AppListAdapter) this.target;
                AppListAdapter.OnAppSelectedListener listener = adapter.itemClickListener;
                if (listener != null) {
                    listener.onItemClick((AppNode) this.arg);
                }
                return;
            }
            default:
        }
    }
}
