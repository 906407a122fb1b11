/*
 * Holds one inflated permission row and keeps its view binding, so the adapter reaches the title,
 * image, description and both buttons without looking them up on every bind.
 */
package permission.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemPermissionBinding;

public final class PermissionViewHolder extends RecyclerView.ViewHolder {
    public final ItemPermissionBinding binding;

    public PermissionViewHolder(ItemPermissionBinding archivedAppBinding) {
        super((ConstraintLayout) archivedAppBinding.root);
        this.binding = archivedAppBinding;
    }
}
