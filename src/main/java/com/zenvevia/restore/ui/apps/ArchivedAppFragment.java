/*
 * Shows a selectable, searchable and sortable list of app entries loaded by ApkFilesLoadJob, with
 * install and delete buttons that show the selection count and an empty-state view. onViewCreated
 * binds the views and creates the view model, adapter, listeners and a DownloadEventReceiver.
 * onResume then starts a load through observeData and registers that receiver on the host, and
 * onPause unregisters it. Each receiver callback calls observeData again, which relaunches the
 * load and attaches a single observer to the repository's LiveData. Search text and sort order
 * arrive through SearchQueryListener and are applied to the adapter's filtered or full list.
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
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import backup.restore.contacts.sms.R;

import kotlin.coroutines.EmptyCoroutineContext;

import com.zenvevia.restore.model.AppNode;
import com.zenvevia.restore.model.SortOrder;
import com.zenvevia.restore.ui.base.BaseFragment;
import com.google.android.material.button.MaterialButton;

import app.listeners.SelectAllTouchListener;
import app.listeners.ViewClickListener;
import app.listeners.MenuClickListener;

import app.adapter.AppListAdapter3;
import app.adapter.AppNameFilter;

import apps.callbacks.AppsViewModel;
import apps.callbacks.ArchivedAppSelectionListener;
import apps.callbacks.ArchivedAppContextActionHandler;
import apps.callbacks.SearchQueryListener;


import app.backupui.BackupBaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import app.viewmodel.BackupViewModel;

import databinding.ArchivedAppBinding;

import app.callbacks.DownloadEventReceiver;

import app.drive.CallbackDispatcher;

import app.backup.repo.AppsRepo;
import app.backup.repo.ApkFilesLoadJob;

import app.util.CoroutineUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ArchivedAppFragment extends BaseFragment implements SearchQueryListener {
    public static final int NO_FLAGS = 0;
    public ArchivedAppBinding binder;
    public BackupViewModel viewModel;
    /**
     * Created in onViewCreated, registered in onResume and unregistered in onPause, so it only
     * listens while the fragment is resumed.
     */
    public DownloadEventReceiver refreshReceiver;
    public AppListAdapter3 adapter;
    /**
     * Holds the last query received. onSortOrderChanged reads it to tell an empty search result
     * apart from no search at all.
     */
    public String searchQuery;
    /**
     * Holds the host when it implements AppsViewModel and null otherwise; onAttach sets it.
     */
    public AppsViewModel listener;
    public ArrayList<AppNode> selectedApps = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_archived_app, viewGroup, false);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The receiver was registered on the host, so it is unregistered there too. With no host,
        // nothing is unregistered.
        Context context = this.host;
        if (context != null) {
            context.unregisterReceiver(this.refreshReceiver);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each call starts a fresh load and replaces the observer bound to the view lifecycle.
        observeData();
        BackupBaseActivity backupBaseActivity = this.host;
        // The overload with flags exists only from API 33, where RECEIVER_NOT_EXPORTED keeps
        // broadcasts from other apps from reaching this receiver. Older versions use the
        // two-argument form.
        if (android.os.Build.VERSION.SDK_INT >= 33) backupBaseActivity.registerReceiver(this.refreshReceiver, DownloadEventReceiver.DOWNLOAD_FILTER, Context.RECEIVER_NOT_EXPORTED);
        else backupBaseActivity.registerReceiver(this.refreshReceiver, DownloadEventReceiver.DOWNLOAD_FILTER);
    }

    @Override
    public final void onSearchQueryChanged(String str) {
        // The query is kept even before the adapter exists, but filtering only happens once it
        // does.
        this.searchQuery = str;
        AppListAdapter3 appListAdapter3 = this.adapter;
        if (appListAdapter3 != null) {
            new AppNameFilter(appListAdapter3).filter(str);
        }
    }

    @Override
    public final void onSortOrderChanged(SortOrder sortOrder) {
        AppListAdapter3 appListAdapter3 = this.adapter;
        if (appListAdapter3 != null) {
            appListAdapter3.sortOrder = sortOrder;
            // Re-sorts whatever is on screen: the filtered list when it has entries or a search
            // is active, otherwise allApps.
            Collection filtered = appListAdapter3.mFilteredList;
            // For example, a search with no matches leaves mFilteredList empty with a non-empty
            // query, so the empty list is re-sorted and stays empty instead of showing all apps.
            // An empty list with no query falls back to allApps.
            if (filtered == null || (filtered.isEmpty() && (this.searchQuery == null || this.searchQuery.isEmpty()))) {
                appListAdapter3.updateList(appListAdapter3.allApps, false);
            } else {
                appListAdapter3.updateList(appListAdapter3.mFilteredList, false);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Each lookup stores its ID in i first, so the exception at the end names the first
        // missing view.
        int i = R.id.btnDelete;
        View findViewByIdRecursive = CoroutineUtils.findViewByIdRecursive(view, R.id.btnDelete);
        if (findViewByIdRecursive != null) {
            MaterialButton materialButton = (MaterialButton) findViewByIdRecursive;
            i = R.id.btnInstall;
            View findViewByIdRecursive2 = CoroutineUtils.findViewByIdRecursive(view, R.id.btnInstall);
            if (findViewByIdRecursive2 != null) {
                MaterialButton materialButton2 = (MaterialButton) findViewByIdRecursive2;
                i = R.id.checkBox;
                View findViewByIdRecursive3 = CoroutineUtils.findViewByIdRecursive(view, R.id.checkBox);
                if (findViewByIdRecursive3 != null) {
                    CheckBox checkBox = (CheckBox) findViewByIdRecursive3;
                    i = R.id.llEmpty;
                    View findViewByIdRecursive4 = CoroutineUtils.findViewByIdRecursive(view, R.id.llEmpty);
                    if (findViewByIdRecursive4 != null) {
                        LinearLayout linearLayout = (LinearLayout) findViewByIdRecursive4;
                        i = R.id.rc;
                        View findViewByIdRecursive5 = CoroutineUtils.findViewByIdRecursive(view, R.id.rc);
                        if (findViewByIdRecursive5 != null) {
                            RecyclerView recyclerView = (RecyclerView) findViewByIdRecursive5;
                            this.binder = new ArchivedAppBinding((LinearLayout) view, materialButton, materialButton2, checkBox, linearLayout, recyclerView);
                            // ViewModelProvider(this) scopes the view model to this fragment, so
                            // it survives view recreation but not the fragment itself.
                            this.viewModel = new ViewModelProvider(this).get(BackupViewModel.class);
                            BackupBaseActivity backupBaseActivity = this.host;
                            this.adapter = new AppListAdapter3(backupBaseActivity);
                            getContext();
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                            RecyclerView recyclerView2 = (RecyclerView) getBinder().rc;
                            if (recyclerView2 != null) {
                                recyclerView2.setLayoutManager(linearLayoutManager);
                            }
                            RecyclerView recyclerView3 = (RecyclerView) getBinder().rc;
                            if (recyclerView3 != null) {
                                // Tells the RecyclerView that its own size does not depend on the
                                // adapter contents, so item changes do not force a relayout of the
                                // list.
                                recyclerView3.setHasFixedSize(true);
                            }
                            RecyclerView recyclerView4 = (RecyclerView) getBinder().rc;
                            if (recyclerView4 != null) {
                                // Asks the parent views not to intercept touch events coming from
                                // the list.
                                recyclerView4.requestDisallowInterceptTouchEvent(true);
                            }
                            RecyclerView recyclerView5 = (RecyclerView) getBinder().rc;
                            if (recyclerView5 != null) {
                                recyclerView5.setAdapter(this.adapter);
                            }
                            AppListAdapter3 appListAdapter3 = this.adapter;
                            if (appListAdapter3 != null) {
                                // Selection changes and per-item context actions are routed back
                                // to this fragment through these handlers.
                                appListAdapter3.listener = new ArchivedAppSelectionListener(this);
                            }
                            AppListAdapter3 appListAdapter32 = this.adapter;
                            if (appListAdapter32 != null) {
                                appListAdapter32.actionListener = new ArchivedAppContextActionHandler(this);
                            }
                            ((CheckBox) getBinder().checkBox).setOnTouchListener(new SelectAllTouchListener(this, 1));
                            getBinder().btnInstall.setOnClickListener(new ViewClickListener(this, 2));
                            getBinder().btnDelete.setOnClickListener(new MenuClickListener(this, 1));
                            // A received broadcast calls observeData, which reloads the list and
                            // rebinds the observer.
                            this.refreshReceiver = new DownloadEventReceiver(new Function0() {
                                @Override
                                public final Object invoke() {
                                    ArchivedAppFragment.this.observeData();
                                    return Unit.INSTANCE;
                                }
                            });
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both onAttach overloads set listener the same way, so whichever one the framework calls
        // gives the same result.
        this.listener = activity instanceof AppsViewModel ? (AppsViewModel) activity : null;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.listener = context instanceof AppsViewModel ? (AppsViewModel) context : null;
    }

    public final void clearSelection() {
        ArrayList<String> arrayList;
        AppListAdapter3 appListAdapter3 = this.adapter;
        // The selected IDs are cleared before updateButtons runs, so it reads a count of zero and
        // disables both buttons. notifyDataSetChanged then rebinds every row against the emptied
        // selection.
        if (appListAdapter3 != null && (arrayList = appListAdapter3.selected) != null) {
            arrayList.clear();
        }
        ((CheckBox) getBinder().checkBox).setChecked(false);
        updateButtons();
        RecyclerView.Adapter recyclerAdapter = this.adapter;
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    public final ArchivedAppBinding getBinder() {
        return this.binder;
    }

    public final void observeData() {
        BackupViewModel backupViewModel = this.viewModel;
        if (backupViewModel != null) {
            AppsRepo appsRepo = backupViewModel.backupManager;
            // appsRepo serves as the coroutine scope for a new ApkFilesLoadJob on every call, so
            // repeated calls start repeated loads.
            BuildersKt.launch(appsRepo, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApkFilesLoadJob(appsRepo, null));
            LiveData liveData = appsRepo.result;
            if (liveData != null) {
                // Removing this owner's observers first keeps only one CallbackDispatcher
                // attached. Without it, each onResume or broadcast would add another, and each
                // update would be delivered several times. The view must exist here, since
                // getViewLifecycleOwner throws otherwise.
                liveData.removeObservers(getViewLifecycleOwner());
                liveData.observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 2));
            }
        }
    }

    public final void updateButtons() {
        // A missing adapter or selection list leaves num null, which is treated the same as zero.
        Integer num = null;
        AppListAdapter3 appListAdapter3 = this.adapter;
        if (appListAdapter3 != null) {
            ArrayList<String> arrayList = appListAdapter3.selected;
            if (arrayList != null) {
                num = Integer.valueOf(arrayList.size());
            }
        }
        if (num != null && num.intValue() != 0) {
            TextView installButton = getBinder().btnInstall;
            String installFormat = getString(R.string.install_);
            // The count is the only format argument, so with 3 apps selected both templates are
            // filled with 3 and both buttons are enabled.
            String format = String.format(installFormat, Arrays.copyOf(new Object[]{num}, 1));
            installButton.setText(format);
            TextView deleteButton = getBinder().btnDelete;
            String deleteFormat = getString(R.string.delete_);
            String format2 = String.format(deleteFormat, Arrays.copyOf(new Object[]{num}, 1));
            deleteButton.setText(format2);
            getBinder().btnInstall.setEnabled(true);
            getBinder().btnDelete.setEnabled(true);
            return;
        }
        // With nothing selected, the plain labels come back and both buttons are disabled.
        getBinder().btnInstall.setText(getString(R.string.install));
        getBinder().btnDelete.setText(getString(R.string.delete));
        getBinder().btnInstall.setEnabled(false);
        getBinder().btnDelete.setEnabled(false);
    }

    public final void updateEmptyState(List<?> list) {
        // A null list counts as empty and shows llEmpty. Any entry hides it with GONE so it takes
        // no space, and the list's own visibility is left as it is.
        boolean z = list == null || list.isEmpty();
        if (z) {
            LinearLayout linearLayout = (LinearLayout) getBinder().llEmpty;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        LinearLayout linearLayout2 = (LinearLayout) getBinder().llEmpty;
        if (linearLayout2 != null) {
            linearLayout2.setVisibility(View.GONE);
        }
    }
}
