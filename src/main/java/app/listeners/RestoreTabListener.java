package app.listeners;

import com.google.android.material.tabs.TabLayout;
import com.zenvevia.restore.ui.RestoreActivity;

/**
 * The restore / manage screen's kinds tabs: choosing one shows that kind's Local and Drive pages.
 */
public final class RestoreTabListener implements TabLayout.OnTabSelectedListener {
    public final RestoreActivity activity;

    public RestoreTabListener(RestoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        this.activity.setupViewPagerTabs(tab.getPosition());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
