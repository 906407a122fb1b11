package app.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.a_2;
import androidx.fragment.app.d0;
import androidx.fragment.app.j0_2;
import androidx.fragment.app.l0_2;
import androidx.fragment.app.m_2;

import java.util.ArrayList;

public final class FragmentTabAdapter extends l0_2 {
    public d0 fragmentManager;
    public final ArrayList fragments;
    public final ArrayList titles;

    public FragmentTabAdapter(d0 manager) {
        super(manager);
        this.fragmentManager = manager;
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
        if (this.fragmentManager.L() != null) {
            this.fragmentManager.L().clear();
        }
    }

    // Saves the removed fragment's state and drops it from the pending transaction.
    @Override
    public final void a(ViewGroup viewGroup, int i, Object obj) {
        Fragment fragment = (Fragment) obj;
        if (this.d == null) {
            d0 manager = this.b;
            this.d = new a_2(manager);
        }
        // Pads the list with nulls until index i exists. Without this, ArrayList.set below would
        // throw IndexOutOfBoundsException.
        while (this.e.size() <= i) {
            this.e.add(null);
        }
        ArrayList arrayList = this.e;
        Fragment.e_2 savedState = null;
        if (fragment.M()) {
            d0 manager2 = this.b;
            j0_2 stateManager = manager2.c.h(fragment.w);
            if (stateManager == null || !stateManager.c.equals(fragment)) {
                manager2.l0(new IllegalStateException(m_2.b("Fragment ", fragment, " is not currently in the FragmentManager")));
                throw null;
            } else if (stateManager.c.r > -1) {
                Bundle state = stateManager.o();
                if (state != null) {
                    savedState = new Fragment.e_2(state);
                }
            }
        }
        arrayList.set(i, savedState);
        // Nothing pads this list, so it must already hold more than i entries.
        this.f.set(i, null);
        this.d.n(fragment);
        Fragment fragment2 = this.g;
        // Clears g when it refers to the fragment being removed, so g never keeps a reference to
        // it.
        if (fragment.equals(fragment2)) {
            this.g = null;
        }
    }

    /**
     * fragments and titles are kept parallel. c() counts fragments and e(i) reads titles at the
     * same index.
     */
    public final void addFragment(Fragment fragment, String str) {
        this.fragments.add(fragment);
        this.titles.add(str);
    }

    @Override
    public final int c() {
        return this.fragments.size();
    }

    @Override
    public final int d(Object obj) {
        // Returns -2 for every object, whatever it is.
        return -2;
    }

    @Override
    public final CharSequence e(int i) {
        return (CharSequence) this.titles.get(i);
    }
}
