// Stands for Material's MaterialCheckable (a view whose checked state a CheckableGroup keeps):
// only its change-listener type, which ConversationCheckListener's merged Chip code names.
package checkable;

public interface CheckableItem {
    interface OnCheckedChangeListener<C> {
        void onCheckedChanged(C view, boolean isChecked);
    }
}
