package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevia.restore.model.AppNode;
import com.zenvevia.restore.ui.apps.ArchivedAppFragment;

import app.adapter.AppListAdapter3;

/**
 * The select-all box of the apps screen's Local tab (kind 1): a tap (finger up) ticks every listed
 * backup, or clears the ticks when the box was checked.
 */
public final class SelectAllTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public SelectAllTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        ArchivedAppFragment fragment = (ArchivedAppFragment) this.target;
        boolean selectAll = !fragment.getBinder().checkBox.isChecked();
        AppListAdapter3 adapter = fragment.adapter;
        if (adapter != null) {
            adapter.selected.clear();
            if (selectAll) {
                for (AppNode node : adapter.mFilteredList) {
                    adapter.selected.add(node.getPackageName());
                }
            }
            adapter.notifyDataSetChanged();
        }
        fragment.getBinder().checkBox.setChecked(selectAll);
        fragment.updateButtons();
        return true;
    }
}
