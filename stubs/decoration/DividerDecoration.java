// Stand-in for the folder-picker library's item divider: a line between the rows of a vertical list.
package decoration;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

public final class DividerDecoration extends DividerItemDecoration {
    public DividerDecoration(Context context) {
        super(context, VERTICAL);
    }
}
