/*
 * Ties each fragment to its hosting backup activity and the app preferences, and lets subclasses
 * ask that activity to pick a backup folder. Attaching sets host and preferenceManager,
 * onViewCreated refreshes the preferences from the host, and detaching drops host. pickPath sends
 * the chosen folder through the preferences and a folder check before it reaches the caller.
 */
package com.zenvevia.restore.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.backupui.BackupBaseActivity;

import app.core.AppPreferences;

import app.core.BackupUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Base for fragments that need a BackupBaseActivity host. host is non-null only while attached to
 * such an activity, and preferenceManager is set once the fragment is attached.
 */
public abstract class BaseFragment extends Fragment {
    public BackupBaseActivity host;
    public AppPreferences preferenceManager;

    /**
     * Never returns null. Before the fragment is attached, this goes through
     * throwUninitializedPropertyAccessException and throws instead.
     */
    public final AppPreferences getPreferenceManager() {
        AppPreferences appPreferences = this.preferenceManager;
        if (appPreferences != null) {
            return appPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
        throw null;
    }

    /**
     * Reads through getPreferenceManager, so it throws before the fragment is attached.
     */
    public final String getSavedPath() {
        return getPreferenceManager().getBackupFolder();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.host = activity instanceof BackupBaseActivity ? (BackupBaseActivity) activity : null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.host = context instanceof BackupBaseActivity ? (BackupBaseActivity) context : null;
        this.preferenceManager = AppPreferences.Companion.getInstance(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.host = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Only a BackupBaseActivity host refreshes the preferences here; otherwise the value set
        // at attach stays.
        BackupBaseActivity backupBaseActivity = this.host;
        if (backupBaseActivity != null) {
            AppPreferences companion = AppPreferences.Companion.getInstance(backupBaseActivity);
            this.preferenceManager = companion;
        }
    }


    public final void pickPath(Function1<? super String, Unit> function1) {
        BackupBaseActivity backupBaseActivity = this.host;
        // With no backup host the request is dropped and the caller's callback never runs.
        if (backupBaseActivity != null) {
            // Stores the chosen folder, applies it and hands it on to the caller.
            final class OnFolderChosen extends Lambda implements Function1 {
                public OnFolderChosen() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    String str = (String) obj;
                    // The folder is saved and then checked before the caller's callback runs, so
                    // the caller already finds it in the preferences. requireContext throws if the
                    // fragment has been detached by the time a folder comes back.
                    BaseFragment.this.getPreferenceManager().setBackupFolder(str);
                    Function1<? super String, Unit> function12 = function1;
                    BackupUtils.checkBackupFolder(str, BaseFragment.this.requireContext());
                    function12.invoke(str);
                    return Unit.INSTANCE;
                }
            }
            backupBaseActivity.chooseBackupDirectory(new OnFolderChosen());
        }
    }
}
