// Stands for Material's package-private CheckableGroup (the checked-state keeper behind ChipGroup
// and MaterialButtonToggleGroup), as the Chip listener merged into app.ui.sms.ConversationCheckListener
// calls it: check, uncheck and the change notice.
package checkable;

import java.util.LinkedHashSet;
import java.util.Set;

public class CheckGroup<T> {
    public boolean selectionRequired;
    private final Set<T> checked = new LinkedHashSet<>();

    /** Marks item checked; true when that changed anything. */
    public boolean check(T item) {
        return checked.add(item);
    }

    /** Unchecks item unless it is the last one and a selection is required; true when it changed. */
    public boolean uncheck(T item, boolean selectionRequired) {
        if (selectionRequired && checked.size() == 1 && checked.contains(item)) {
            return false;
        }
        return checked.remove(item);
    }

    /** Called after a change; the group's own listener hook. */
    public void notifyCheckedStateChanged() {
    }
}
