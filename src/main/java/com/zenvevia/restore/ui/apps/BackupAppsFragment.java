/*
 * Shows an app list for backup in a RecyclerView, with local and drive switches that choose the
 * destination and a button whose label carries the selection count. onViewCreated builds the
 * binding, view model and AppListAdapter2, and wires listeners that call back into this fragment.
 * Everything that touches views goes through getBinder, so it must run after onViewCreated. The
 * host activity, when it implements AppsViewModel, is kept in host2 between attach and detach. It
 * supplies the loading state and the selection flag that onResume uses to turn the drive switch
 * on, while search and sort events arrive through SearchQueryListener and go to the adapter.
 */
package com.zenvevia.restore.ui.apps;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.backupui.BackupBaseActivity;
import app.adapter.AppListAdapter2;
import backup.restore.contacts.sms.R;
import apps.callbacks.AppsViewModel;
import apps.callbacks.BackupAppsContextActionHandler;
import apps.callbacks.BackupAppsSelectionListener;
import apps.callbacks.ObserverHub;
import apps.callbacks.SearchQueryListener;
import app.listeners.ObservingCallback;
import app.listeners.ToggleTouchListener;
import app.listeners.ToggleTouchListener2;
import app.listeners.ViewActionListener;
import app.listeners.ViewClickHandler;
import app.util.CoroutineUtils;
import app.viewmodel.BackupViewModel;

import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.model.SortOrder;
import com.zenvevia.restore.ui.base.BaseFragment;
import com.google.android.material.button.MaterialButton;

import databinding.BackupAppsBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class BackupAppsFragment extends BaseFragment implements SearchQueryListener {
    /**
     * Set to 0 in the static initializer and not changed afterwards.
     */
    public static final int initialSelection;
    /**
     * Created in onViewCreated; onResume reads its apps LiveData and skips observation while the
     * view model is still null.
     */
    public BackupViewModel viewModel;
    /**
     * Null until onViewCreated has found every required view; read it through getBinder, which
     * throws instead of returning null.
     */
    public BackupAppsBinding binder;
    /**
     * Holds the selected packages that updateBackupButton counts and the lists that search and
     * sort rework; null before onViewCreated.
     */
    public AppListAdapter2 adapter;
    /**
     * Last query from onSearchQueryChanged; onSortOrderChanged uses it to tell an empty search
     * result from an unfiltered empty list.
     */
    public String searchQuery;
    public boolean isSyncPending;
    /**
     * Host activity seen as AppsViewModel, or null when detached or when the host does not
     * implement it; each use checks for null.
     */
    public AppsViewModel host2;

    /**
     * Both switches are read on each call, so the result follows the current UI: both on gives
     * DUAL, only local gives LOCAL, only drive gives DRIVE, and neither gives NONE.
     */
    public final BackupActionType getBackupActionType() {
        return (this.getBinder().localSwitch.isChecked() && this.getBinder().driveSwitch.isChecked()) ? BackupActionType.DUAL : (this.getBinder().localSwitch.isChecked() ? BackupActionType.LOCAL : (this.getBinder().driveSwitch.isChecked() ? BackupActionType.DRIVE : BackupActionType.NONE));
    }

    /**
     * Enables the button only when at least one package is selected.
     */
    public final void updateBackupButton() {
        AppListAdapter2 adapter2 = this.adapter;
        // A null adapter or a null selectedPackages set yields a null count, which the check below
        // handles like zero.
        Integer count = adapter2 != null ? (adapter2.selectedPackages != null ? adapter2.selectedPackages.size() : null) : null;
        if (count != null && count != 0) {
            TextView textView = (TextView)this.getBinder().backupButton;
            String string = this.getString(R.string.backup_);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.backup_)");
            // With three packages selected, 3 is substituted into the backup_ format string; the
            // one-element array is just the varargs argument.
            string = String.format(string, Arrays.copyOf(new Object[]{count}, 1));
            Intrinsics.checkNotNullExpressionValue(string, "format(format, *args)");
            textView.setText(string);
            this.getBinder().backupButton.setEnabled(true);
        } else {
            this.getBinder().backupButton.setText(this.getString(R.string.backup));
            this.getBinder().backupButton.setEnabled(false);
            // With nothing selected the checkbox is also cleared, keeping it in step with the
            // empty selection.
            this.getBinder().checkBox.setChecked(false);
        }
    }

    /**
     * Older Activity overload; it records the host the same way as the Context overload, so host2
     * is set whichever one the framework calls.
     */
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        this.host2 = activity instanceof AppsViewModel ? (AppsViewModel)activity : null;
    }

    @Override
    public void onAttach(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A host that does not implement AppsViewModel leaves host2 null, which turns off the
        // loading-state observer and the drive-switch preset.
        this.host2 = context instanceof AppsViewModel ? (AppsViewModel)context : null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so callbacks arriving after detach see no host instead of the old activity.
        this.host2 = null;
    }

    @Override
    public void onSearchQueryChanged(final String searchQuery) {
        // Stored before filtering so that a later sort change knows whether a search is active.
        this.searchQuery = searchQuery;
        final AppListAdapter2 adapter = this.adapter;
        if (adapter != null) {
            // A new AppFilter is built for each query and runs over this adapter's lists.
            new AppListAdapter2.AppFilter(adapter).filter(searchQuery);
        }
    }

    /**
     * Reapplies the new order to the current list, falling back to allApps when list is null, or
     * empty with no search active.
     */
    @Override
    public void onSortOrderChanged(final SortOrder sortOrder) {
        final AppListAdapter2 adapter = this.adapter;
        if (adapter != null) {
            // Stored on the adapter first, so setApps, called next, works with the new order.
            adapter.sortOrder = sortOrder;
            // With a query such as "xyz" that matches nothing, filteredApps is empty but the query
            // is not, so the empty result is re-sorted rather than the full list reappearing.
            if (adapter.filteredApps == null || (adapter.filteredApps.isEmpty() && (this.searchQuery == null || this.searchQuery.isEmpty()))) {
                adapter.setApps(adapter.allApps, false);
            } else {
                adapter.setApps(adapter.filteredApps, false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final BackupViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // The apps LiveData comes from the view model's backupManager and may be null, in
            // which case nothing is observed.
            final LiveData appsData = viewModel.backupManager.appsLiveData;
            if (appsData != null) {
                // Existing observers for this view owner are removed first; without that, each
                // resume would add another ObservingCallback to the same LiveData.
                appsData.removeObservers(this.getViewLifecycleOwner());
                appsData.observe(this.getViewLifecycleOwner(), new ObservingCallback(this, 2));
            }
        }
        final AppsViewModel host2 = this.host2;
        // When the host reports a selection, the drive switch is turned on at every resume; this
        // method never turns it off.
        if (host2 != null && host2.hasSelection()) {
            this.getBinder().driveSwitch.setChecked(true);
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // n always holds the ID of the view being looked up, so when any lookup returns null the
        // exception at the end names that ID.
        int n = R.id.backup_location;
        final CardView cardView = (CardView)CoroutineUtils.findViewByIdRecursive(view, R.id.backup_location);
        if (cardView != null) {
            n = R.id.btnBackupSelected;
            final MaterialButton materialButton = (MaterialButton)CoroutineUtils.findViewByIdRecursive(view, R.id.btnBackupSelected);
            if (materialButton != null) {
                n = R.id.btnEditLocalPath;
                final AppCompatImageButton afterLabel = (AppCompatImageButton)CoroutineUtils.findViewByIdRecursive(view, R.id.btnEditLocalPath);
                if (afterLabel != null) {
                    n = R.id.checkBox;
                    final CheckBox checkBox = (CheckBox)CoroutineUtils.findViewByIdRecursive(view, R.id.checkBox);
                    if (checkBox != null) {
                        n = R.id.llEmpty;
                        final LinearLayout linearLayout = (LinearLayout)CoroutineUtils.findViewByIdRecursive(view, R.id.llEmpty);
                        if (linearLayout != null) {
                            n = R.id.rc;
                            final RecyclerView recyclerView = (RecyclerView)CoroutineUtils.findViewByIdRecursive(view, R.id.rc);
                            if (recyclerView != null) {
                                n = R.id.switchDrive;
                                final Switch switch1 = (Switch)CoroutineUtils.findViewByIdRecursive(view, R.id.switchDrive);
                                if (switch1 != null) {
                                    n = R.id.switchLocal;
                                    final Switch switch2 = (Switch)CoroutineUtils.findViewByIdRecursive(view, R.id.switchLocal);
                                    if (switch2 != null) {
                                        n = R.id.textView2;
                                        // textView2, tvDrive, tvDriveDetails and tvLocal are only
                                        // checked for presence; they are not kept in the binding.
                                        if ((TextView)CoroutineUtils.findViewByIdRecursive(view, R.id.textView2) != null) {
                                            n = R.id.tvDrive;
                                            if ((TextView)CoroutineUtils.findViewByIdRecursive(view, R.id.tvDrive) != null) {
                                                n = R.id.tvDriveDetails;
                                                if ((TextView)CoroutineUtils.findViewByIdRecursive(view, R.id.tvDriveDetails) != null) {
                                                    n = R.id.tvLocal;
                                                    if ((TextView)CoroutineUtils.findViewByIdRecursive(view, R.id.tvLocal) != null) {
                                                        n = R.id.tvLocalDescription;
                                                        final TextView tvLocalDescription = (TextView)CoroutineUtils.findViewByIdRecursive(view, R.id.tvLocalDescription);
                                                        if (tvLocalDescription != null) {
                                                            final LinearLayout root = (LinearLayout)view;
                                                            // All lookups succeeded, so the binding is built
                                                            // before anything else, because every later step
                                                            // reads views through getBinder.
                                                            this.binder = new BackupAppsBinding(materialButton, afterLabel, checkBox, linearLayout, recyclerView, switch1, switch2, tvLocalDescription);
                                                            // ViewModelProvider scoped to this fragment returns
                                                            // the same BackupViewModel for as long as the
                                                            // fragment's view model store lives.
                                                            this.viewModel = new ViewModelProvider(this).get(BackupViewModel.class);
                                                            final BackupBaseActivity host = this.host;
                                                            // The base activity must be set by now; a null host
                                                            // throws here, before the adapter is created.
                                                            Intrinsics.checkNotNull((Object)host);
                                                            this.adapter = new AppListAdapter2((Context)host);
                                                            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.requireContext());
                                                            final RecyclerView recyclerView2 = (RecyclerView)this.getBinder().recyclerView;
                                                            if (recyclerView2 != null) {
                                                                recyclerView2.setLayoutManager((RecyclerView.LayoutManager)linearLayoutManager);
                                                            }
                                                            final RecyclerView recyclerView3 = (RecyclerView)this.getBinder().recyclerView;
                                                            if (recyclerView3 != null) {
                                                                // Fixed size lets the RecyclerView skip re-measuring
                                                                // itself when the adapter's contents change.
                                                                recyclerView3.setHasFixedSize(true);
                                                            }
                                                            final RecyclerView recyclerView4 = (RecyclerView)this.getBinder().recyclerView;
                                                            if (recyclerView4 != null) {
                                                                // Asks the parents of the list not to intercept the
                                                                // current touch gesture.
                                                                recyclerView4.requestDisallowInterceptTouchEvent(true);
                                                            }
                                                            final RecyclerView recyclerView5 = (RecyclerView)this.getBinder().recyclerView;
                                                            if (recyclerView5 != null) {
                                                                recyclerView5.setAdapter((RecyclerView.Adapter)this.adapter);
                                                            }
                                                            final AppListAdapter2 adapter = this.adapter;
                                                            if (adapter != null) {
                                                                // Both adapter listeners hold this fragment, so item
                                                                // taps and context actions come back to it.
                                                                adapter.itemClickListener = new BackupAppsSelectionListener(this);
                                                            }
                                                            final AppListAdapter2 adapter3 = this.adapter;
                                                            if (adapter3 != null) {
                                                                adapter3.actionListener = new BackupAppsContextActionHandler(this);
                                                            }
                                                            ((CheckBox)this.getBinder().checkBox).setOnTouchListener(new ToggleTouchListener(this, 1));
                                                            ((TextView)this.getBinder().backupButton).setOnClickListener((View.OnClickListener)new ViewClickHandler(this, 1));
                                                            this.getBinder().editLocalPathButton.setOnClickListener((View.OnClickListener)new ViewActionListener(this, 2));
                                                            // The local path text is filled from getSavedPath
                                                            // each time the view is created.
                                                            this.getBinder().localDescription.setText((CharSequence)this.getSavedPath());
                                                            final AppsViewModel host2 = this.host2;
                                                            if (host2 != null) {
                                                                final LiveData loadingState = host2.getLoadingState();
                                                                if (loadingState != null) {
                                                                    // Observed with the view lifecycle owner, so the
                                                                    // observer is dropped when the view is destroyed.
                                                                    loadingState.observe(this.getViewLifecycleOwner(), new ObserverHub(this, 0));
                                                                }
                                                            }
                                                            ((Switch)this.getBinder().driveSwitch).setOnTouchListener(new ToggleTouchListener2(this, 1));
                                                            // Returning here skips the missing-view exception
                                                            // below.
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        final String s = "Missing required view with ID: ";
        // getResourceName turns the failing ID into its resource name for the message, for example
        // the name of llEmpty when that view is absent.
        final String value = String.valueOf(view.getResources().getResourceName(n));
        throw new NullPointerException(s.concat(value));
    }

    /**
     * Returns the binding, or throws UninitializedPropertyAccessException when called before
     * onViewCreated; the null return after it is never reached.
     */
    public final BackupAppsBinding getBinder() {
        final BackupAppsBinding binder = this.binder;
        if (binder != null) {
            return binder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binder");
        return null;
    }

    static {
        initialSelection = 0;
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the container, since the fragment manager attaches it;
        // onViewCreated then looks up this layout's views by ID.
        return layoutInflater.inflate(R.layout.fragment_backup_apps, viewGroup, false);
    }
}
