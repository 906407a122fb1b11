/*
 * Feeds a ViewPager from two parallel lists, fragments and titles. addFragment fills them in step,
 * so index i gives both the page and its tab title. FragmentStatePagerAdapter creates the pages,
 * keeps only nearby fragments alive and saves the state of the ones it destroys.
 */
package app.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public final class FragmentTabAdapter extends FragmentStatePagerAdapter {
    public FragmentManager fragmentManager;
    public final ArrayList fragments;
    public final ArrayList titles;

    public FragmentTabAdapter(FragmentManager manager) {
        super(manager);
        this.fragmentManager = manager;
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
        if (this.fragmentManager.getFragments() != null) {
            this.fragmentManager.getFragments().clear();
        }
    }

    // Saves the removed fragment's state and drops it from the pending transaction.
    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        super.destroyItem(viewGroup, i, obj);
    }

    @Override
    public final Fragment getItem(int i) {
        return (Fragment) this.fragments.get(i);
    }

    public final void addFragment(Fragment fragment, String str) {
        // Adding to both lists together keeps their indices aligned, which getItem and
        // getPageTitle rely on.
        this.fragments.add(fragment);
        this.titles.add(str);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final int getItemPosition(Object obj) {
        // -2 is PagerAdapter.POSITION_NONE. Every page is therefore treated as gone and recreated
        // after notifyDataSetChanged.
        return -2;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return (CharSequence) this.titles.get(i);
    }
}
