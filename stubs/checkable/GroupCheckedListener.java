// Stands for the listener a Material CheckableGroup puts on each of its items: it holds the group.
package checkable;

public class GroupCheckedListener<C> implements CheckableItem.OnCheckedChangeListener<C> {
    public final CheckGroup<C> group;

    public GroupCheckedListener(CheckGroup<C> group) {
        this.group = group;
    }

    @Override
    public void onCheckedChanged(C view, boolean isChecked) {
        if (isChecked ? group.check(view) : group.uncheck(view, group.selectionRequired)) {
            group.notifyCheckedStateChanged();
        }
    }
}
