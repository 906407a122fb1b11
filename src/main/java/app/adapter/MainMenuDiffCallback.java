/*
 * Tells ListAdapter that two main menu items are the same row when their menuTarget codes match,
 * and unchanged only when MainMenuItem.equals holds.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

public final class MainMenuDiffCallback extends DiffUtil.ItemCallback<MainMenuItem> {
    MainMenuDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(MainMenuItem oldItem, MainMenuItem newItem) {
        return oldItem.menuTarget == newItem.menuTarget;
    }

    @Override
    public boolean areContentsTheSame(MainMenuItem oldItem, MainMenuItem newItem) {
        return oldItem.equals(newItem);
    }
}
