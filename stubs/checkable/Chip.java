// Stands for the state of Material's Chip that its internal checked-change listener reads (kept
// private in the real Chip): the group's listener and the user's listener.
package checkable;

import android.content.Context;
import android.widget.CompoundButton;

public class Chip extends android.widget.CheckBox {
    public CheckableItem.OnCheckedChangeListener<Chip> onCheckedChangeListenerInternal;
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public Chip(Context context) {
        super(context);
    }
}
