/*
 * Checks that findViewByIdRecursive searches a view's descendants at any depth, passing over
 * siblings that do not match, but never matches the view the search starts from.
 */
package app.util;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoroutineUtilsTest {

    @Test
    public void findViewByIdRecursiveFindsNestedChildrenButNotTheRootItself() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout root = new LinearLayout(context);
        FrameLayout group = new FrameLayout(context);
        TextView title = new TextView(context);
        int titleId = View.generateViewId();
        title.setId(titleId);
        group.addView(title);
        // A sibling with no id comes before the group, so the search has to pass over it to reach
        // the nested title.
        root.addView(new View(context));
        root.addView(group);
        int rootId = View.generateViewId();
        root.setId(rootId);

        assertSame(title, CoroutineUtils.findViewByIdRecursive(root, titleId));
        assertNull(CoroutineUtils.findViewByIdRecursive(root, rootId));
        // A leaf view has no children to search, so even its own id gives null.
        assertNull(CoroutineUtils.findViewByIdRecursive(title, titleId));
    }
}
