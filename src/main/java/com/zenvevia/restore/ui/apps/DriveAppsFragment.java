/*
 * Lists apps for download in a RecyclerView and lets the user select some and press a download
 * button that shows the selection count. onViewCreated builds the binding, adapter and listeners,
 * and creates a DownloadEventReceiver. onResume registers that receiver on the host and onPause
 * unregisters it. An event from the receiver runs RefreshAction, which unregisters it and calls
 * onResume again. onResume shows the connect button when the AppsViewModel host reports no
 * selection, and otherwise starts observing the host's app nodes once a drive account is saved.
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

import app.backupui.BackupBaseActivity;
import app.adapter.AppListAdapter;
import backup.restore.contacts.sms.R;
import apps.callbacks.AppsViewModel;
import apps.callbacks.DriveAppsContextActionHandler;
import apps.callbacks.DriveAppsSelectionListener;
import apps.callbacks.SearchQueryListener;
import app.core.ActionClickListener;
import app.backup.handlers.ItemClickListener;
import app.listeners.ToggleTouchListener;
import app.callbacks.DownloadEventReceiver;
import app.util.CoroutineUtils;
import app.viewmodel.BackupViewModel;

import com.zenvevia.restore.model.AppNode;
import com.zenvevia.restore.model.SortOrder;
import com.zenvevia.restore.ui.base.BaseFragment;
import com.google.android.material.button.MaterialButton;

import databinding.ArchivedAppBinding;

import dispatch.CallbackDispatcher;

import permission.ui.ScreenCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Arrays;

public final class DriveAppsFragment extends BaseFragment implements SearchQueryListener {
    /**
     * Set to 0 in the static initializer.
     */
    public static final int initialSelection;
    /**
     * Null until onViewCreated finds every required view; reach it through getBinder.
     */
    public ArchivedAppBinding binder;
    /**
     * Holds the selected ids that updateDownloadButton counts and the lists that search and sort
     * rework.
     */
    public AppListAdapter adapter;
    /**
     * Starts as an empty list, created in the constructor.
     */
    public ArrayList<AppNode> apps;
    /**
     * Last search query; lets onSortOrderChanged tell an empty search result from an unloaded
     * list.
     */
    public String searchQuery;
    /**
     * Host seen as AppsViewModel between attach and detach, or null.
     */
    public AppsViewModel host3;
    public BackupViewModel viewModel;
    /**
     * Created at the end of onViewCreated, so it exists before the first onResume registers it.
     */
    public DownloadEventReceiver driveReceiver;

    static {
        initialSelection = 0;
    }

    /**
     * The button is enabled only for a non-zero count; a null adapter or a null selectedIds set is
     * handled like zero.
     */
    public final void updateDownloadButton() {
        final AppListAdapter adapter = this.adapter;
        Integer count = adapter != null ? (adapter.selectedIds != null ? adapter.selectedIds.size() : null) : null;
        if (count != null && count != 0) {
            TextView textView = (TextView)this.getBinder().downloadButton;
            String string = this.getString(R.string.download_);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.download_)");
            // With two selected ids, 2 fills the single placeholder of download_.
            string = String.format(string, Arrays.copyOf(new Object[]{count}, 1));
            Intrinsics.checkNotNullExpressionValue(string, "format(format, *args)");
            textView.setText(string);
            this.getBinder().downloadButton.setEnabled(true);
        } else {
            this.getBinder().downloadButton.setText(this.getString(R.string.download));
            // Clearing the selection also unchecks the checkbox.
            this.getBinder().downloadButton.setEnabled(false);
            ((CheckBox)this.getBinder().checkBox).setChecked(false);
        }
    }

    /**
     * Both attach overloads store the host only if it implements AppsViewModel.
     */
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        this.host3 = activity instanceof AppsViewModel ? (AppsViewModel)activity : null;
    }

    @Override
    public void onAttach(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.host3 = context instanceof AppsViewModel ? (AppsViewModel)context : null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so later onResume or observer calls see no host.
        this.host3 = null;
    }

    @Override
    public void onSearchQueryChanged(final String searchQuery) {
        // Kept for onSortOrderChanged before filtering runs.
        this.searchQuery = searchQuery;
        final AppListAdapter adapter = this.adapter;
        if (adapter != null) {
            new AppListAdapter.AppFilter(adapter).filter(searchQuery);
        }
    }

    @Override
    public void onSortOrderChanged(final SortOrder sortOrder) {
        final AppListAdapter adapter = this.adapter;
        if (adapter != null) {
            // Stored on the adapter before updateAppList is called, so the chosen order is in
            // place when the list is set.
            adapter.sortOrder = sortOrder;
            // Falls back to allApps when list is null, or empty with no search active.
            if (adapter.filteredApps == null || (adapter.filteredApps.isEmpty() && (this.searchQuery == null || this.searchQuery.isEmpty()))) {
                adapter.updateAppList(adapter.allApps, false);
            } else {
                adapter.updateAppList(adapter.filteredApps, false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        final Context host = this.host;
        if (host != null) {
            // Pairs with the registration in onResume, so the receiver is registered only while
            // the fragment is resumed.
            host.unregisterReceiver(this.driveReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final AppsViewModel host3 = this.host3;
        // A null host fails this test and takes the else branch, which hides the connect button
        // and checks the saved account; a host with no selection shows the button.
        if (host3 != null && !host3.hasSelection()) {
            this.getBinder().connectButton.setVisibility(View.VISIBLE);
        } else {
            this.getBinder().connectButton.setVisibility(View.GONE);
            final String account = this.getPreferenceManager().getDriveAccount();
            // A null or empty account skips observation, so no app nodes are observed until an
            // account is saved.
            if (account != null && account.length() != 0) {
                this.observeBackupState();
            }
        }
        final BackupBaseActivity host2 = this.host;
        // The base activity must be non-null here, because registration uses it as the Context.
        Intrinsics.checkNotNull((Object)host2);
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts from
        // other apps do not reach it; older releases use the two-argument form.
        if (android.os.Build.VERSION.SDK_INT >= 33) ((Context)host2).registerReceiver(this.driveReceiver, DownloadEventReceiver.DOWNLOAD_FILTER, Context.RECEIVER_NOT_EXPORTED);
        else ((Context)host2).registerReceiver(this.driveReceiver, DownloadEventReceiver.DOWNLOAD_FILTER);
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // n tracks the ID being looked up so the exception at the end can name the missing view.
        int n = R.id.btnConnect;
        final MaterialButton materialButton = (MaterialButton)CoroutineUtils.findViewByIdRecursive(view, R.id.btnConnect);
        if (materialButton != null) {
            n = R.id.btnDownload;
            final MaterialButton materialButton2 = (MaterialButton)CoroutineUtils.findViewByIdRecursive(view, R.id.btnDownload);
            if (materialButton2 != null) {
                n = R.id.checkBox;
                final CheckBox checkBox = (CheckBox)CoroutineUtils.findViewByIdRecursive(view, R.id.checkBox);
                if (checkBox != null) {
                    n = R.id.llEmpty;
                    final LinearLayout linearLayout = (LinearLayout)CoroutineUtils.findViewByIdRecursive(view, R.id.llEmpty);
                    if (linearLayout != null) {
                        n = R.id.rc;
                        final RecyclerView recyclerView = (RecyclerView)CoroutineUtils.findViewByIdRecursive(view, R.id.rc);
                        if (recyclerView != null) {
                            // The fragment's root view is passed as the binding's root
                            // LinearLayout, so the layout's top view must be a LinearLayout.
                            this.binder = new ArchivedAppBinding((LinearLayout)view, materialButton, materialButton2, checkBox, linearLayout, recyclerView);
                            this.viewModel = new ViewModelProvider(this).get(BackupViewModel.class);
                            final BackupBaseActivity host = this.host;
                            // A null base activity throws here, before the adapter is built.
                            Intrinsics.checkNotNull((Object)host);
                            this.adapter = new AppListAdapter((Context)host);
                            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.requireContext());
                            final RecyclerView recyclerView2 = (RecyclerView)this.getBinder().recyclerView;
                            if (recyclerView2 != null) {
                                recyclerView2.setLayoutManager((RecyclerView.LayoutManager)linearLayoutManager);
                            }
                            final RecyclerView recyclerView3 = (RecyclerView)this.getBinder().recyclerView;
                            if (recyclerView3 != null) {
                                // Fixed size lets the RecyclerView skip re-measuring itself when
                                // the adapter's contents change.
                                recyclerView3.setHasFixedSize(true);
                            }
                            final RecyclerView recyclerView4 = (RecyclerView)this.getBinder().recyclerView;
                            if (recyclerView4 != null) {
                                recyclerView4.requestDisallowInterceptTouchEvent(true);
                            }
                            final RecyclerView recyclerView5 = (RecyclerView)this.getBinder().recyclerView;
                            if (recyclerView5 != null) {
                                recyclerView5.setAdapter((RecyclerView.Adapter)this.adapter);
                            }
                            final AppListAdapter adapter = this.adapter;
                            if (adapter != null) {
                                // The selection and context listeners both hold this fragment, so
                                // taps on items come back to it.
                                adapter.itemClickListener = new DriveAppsSelectionListener(this);
                            }
                            final AppListAdapter adapter3 = this.adapter;
                            if (adapter3 != null) {
                                adapter3.contextMenuListener = new DriveAppsContextActionHandler(this);
                            }
                            ((MaterialButton)this.getBinder().connectButton).setOnClickListener((View.OnClickListener)new ActionClickListener(this, 4));
                            final AppsViewModel host2 = this.host3;
                            if (host2 != null) {
                                final LiveData loadingState = host2.getLoadingState();
                                if (loadingState != null) {
                                    // Tied to the view lifecycle, so the observer ends when the
                                    // view is destroyed.
                                    loadingState.observe(this.getViewLifecycleOwner(), new ScreenCallback(this, 3));
                                }
                            }
                            ((TextView)this.getBinder().downloadButton).setOnClickListener((View.OnClickListener)new ItemClickListener(this, 4));
                            ((CheckBox)this.getBinder().checkBox).setOnTouchListener(new ToggleTouchListener(this, 2));
                            // Built last; RefreshAction lets a download event re-run the resume
                            // logic of this fragment.
                            this.driveReceiver = new DownloadEventReceiver(new RefreshAction(this));
                            return;
                        }
                    }
                }
            }
        }
        final String s = "Missing required view with ID: ";
        final String value = String.valueOf(view.getResources().getResourceName(n));
        // Thrown with the resource name of the missing view, for example the name of rc when the
        // list is absent.
        throw new NullPointerException(s.concat(value));
    }

    /**
     * Throws UninitializedPropertyAccessException before onViewCreated; the null return is never
     * reached.
     */
    public final ArchivedAppBinding getBinder() {
        final ArchivedAppBinding binder = this.binder;
        if (binder != null) {
            return binder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binder");
        return null;
    }

    /** Shows llEmpty while the adapter lists no app. */
    public final void updateEmptyState() {
        final AppListAdapter adapter = this.adapter;
        // A null adapter counts as empty, and allApps is checked rather than filteredApps, so a
        // search with no matches leaves the empty view hidden while apps exist.
        final boolean empty = adapter == null || adapter.allApps.isEmpty();
        this.getBinder().emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    public final void observeBackupState() {
        final AppsViewModel host3 = this.host3;
        if (host3 != null) {
            final LiveData appNodes = host3.getAppNodes();
            if (appNodes != null) {
                // Observes the host's app-node LiveData with the view lifecycle owner; nothing
                // happens when there is no host or the LiveData is null.
                appNodes.observe(this.getViewLifecycleOwner(), new CallbackDispatcher(this, 4));
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the container; onViewCreated looks up this layout's views
        // by ID.
        return layoutInflater.inflate(R.layout.fragment_drive_app, viewGroup, false);
    }

    public DriveAppsFragment() {
        // apps starts empty, so it is not null after construction.
        this.apps = new ArrayList<AppNode>();
    }

    // Re-runs the resume logic when the receiver reports an event.
    private static final class RefreshAction extends Lambda<Unit> implements Function0<Unit> {
        /**
         * Reference to the fragment whose receiver and onResume this action uses.
         */
        final DriveAppsFragment fragment;

        public RefreshAction(final DriveAppsFragment fragment) {
            // Arity 0 matches Function0, whose invoke takes no arguments.
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Unit invoke() {
            // Calls onResume directly, which repeats the button update, the backup-state
            // observation and the receiver registration, so the receiver is unregistered first.
            final Context host = this.fragment.host;
            if (host != null) {
                host.unregisterReceiver(this.fragment.driveReceiver);
            }
            this.fragment.onResume();
            return Unit.INSTANCE;
        }
    }
}
