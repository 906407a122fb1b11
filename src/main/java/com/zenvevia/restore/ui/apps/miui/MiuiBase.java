/*
 * Base fragment that always inflates the same entry layout. Subclasses get a hook that runs just
 * before inflation and a typed lookup into the finished view.
 */
package com.zenvevia.restore.ui.apps.miui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class MiuiBase extends Fragment {
    /** Called right before the entry layout is inflated. */
    public abstract void prepareViews();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        prepareViews();
        return layoutInflater.inflate(backup.restore.contacts.sms.R.layout.fragment_mi_entry, viewGroup, false);
    }

    /**
     * Goes through requireView, so it throws IllegalStateException when called before onCreateView
     * returns, including from prepareViews.
     */
    public final <T extends View> T findView(int id) {
        return requireView().findViewById(id);
    }
}
