/*
 * Checks MainMenuItem as the menu grid's diff and its printed form see it, and that the
 * constructor rejects a target of zero. Each item is built from three ints: target, title and
 * icon, in that order.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainMenuItemTest {
    /** The grid's diff keeps a tile (same target) whose title changed, and redraws it. */
    @Test
    public void tileIsTheSameItemByTargetAndRedrawnOnOtherContent() {
        MainMenuDiffCallback diff = new MainMenuDiffCallback();
        MainMenuItem apps = new MainMenuItem(2, 10, 20);
        MainMenuItem renamed = new MainMenuItem(2, 11, 20);
        assertTrue(diff.areItemsTheSame(apps, renamed));
        assertFalse(diff.areContentsTheSame(apps, renamed));
        // Changing only the target, from 2 to 3, makes a different tile even though the title and
        // icon are equal.
        assertFalse(diff.areItemsTheSame(apps, new MainMenuItem(3, 10, 20)));
        // toString shows the target by its name, so 2 prints as APPS, while the title and icon
        // stay as numbers.
        assertEquals("MainMenuItem(menuTarget=APPS, title=10, icon=20)", apps.toString());
    }

    @Test(expected = NullPointerException.class)
    public void targetZeroStandsForNoTargetAndIsRefused() {
        new MainMenuItem(0, 10, 20);
    }
}
