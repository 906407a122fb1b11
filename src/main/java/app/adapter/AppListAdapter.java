/*
 * Shows AppNode rows in a RecyclerView and filters them by name. updateAppList sorts incoming apps
 * by sortOrder, stores them in allApps as the master list when asked, and always copies them into
 * filteredApps, which drives the row count and binding. AppFilter searches allApps and sends its
 * result back through updateAppList with refreshOriginal false, so filtering never replaces the
 * master list. Checkbox and action clicks are sent back to this adapter through listener objects
 * built for each row from its position or node.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.PositionClickListener;

import kotlin.collections.CollectionsKt;

import app.core.BackupUtils;

import app.listeners.ArgClickListener;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.model.AppContextAction;
import com.zenvevia.restore.model.AppNode;
import com.zenvevia.restore.model.SortOrder;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class AppListAdapter extends RecyclerView.Adapter implements Filterable {
    public OnAppSelectedListener itemClickListener;

    public interface OnAppSelectedListener {
        void onItemClick(AppNode app);
    }
    /**
     * Read by FilteredAppMenuItemClickListener; while it is null, popup menu choices are dropped.
     */
    public Function2<? super AppContextAction, ? super AppNode, Unit> contextMenuListener;
    /**
     * Master list, replaced only by updateAppList with refreshOriginal true, or emptied when
     * updateAppList gets null.
     */
    public ArrayList<AppNode> allApps;
    /**
     * Visible rows; positions passed to getAppNode and onBindViewHolder index this list, not
     * allApps.
     */
    public ArrayList<AppNode> filteredApps;
    /**
     * A row shows as checked when its node id is in this list.
     */
    public ArrayList<String> selectedIds = new ArrayList<String>();
    public Context context;
    /**
     * Only read inside updateAppList, so a new order takes effect on the next call to it.
     */
    public SortOrder sortOrder;

    public AppListAdapter(Context c) {
        allApps = new ArrayList<>();
        filteredApps = new ArrayList<>();
        sortOrder = SortOrder.NAME_ASC;
        context = c;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drive_apps, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position is looked up in filteredApps, so it follows the current filter result.
        AppNode node = getAppNode(position);
        AppViewHolder appHolder = (AppViewHolder) holder;
        appHolder.appNameView.setText(node.getName());
        appHolder.sizeView.setText(BackupUtils.formatSize(context, node.getApkSize()));
        // A new listener is built on every bind so that it carries this row's current position.
        appHolder.actionView.setOnClickListener(new PositionClickListener(this, position, 1));
        // An app that is already installed gets a disabled checkbox and a visible status label;
        // any other app gets an enabled checkbox and a hidden label.
        boolean installed = BackupUtils.isInstalled(context, node);
        appHolder.checkBox.setEnabled(!installed);
        if (installed) {
            appHolder.statusView.setVisibility(View.VISIBLE);
        }
        else {
            appHolder.statusView.setVisibility(View.GONE);
        }
        appHolder.checkBox.setOnClickListener(new ArgClickListener(this, node, 1));
        // The checked state is set on every bind because a recycled holder still shows the state
        // of the row it last displayed.
        boolean selected = selectedIds.contains(node.getId());
        appHolder.checkBox.setChecked(selected);
        appHolder.versionView.setText(node.getVersionName());
        TextView textView = appHolder.dateView;
        long dateMillis = node.getInstallationDate();
        String str = BackupUtils.readableDateTime.format(Long.valueOf(dateMillis));
        textView.setText(str);
    }

    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView appNameView;
        public TextView versionView;
        public TextView dateView;
        public TextView statusView;
        public ImageView actionView;
        public TextView sizeView;
        public CheckBox checkBox;
        public AppViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            View appNameText = this.itemView.findViewById(R.id.app_name);
            this.appNameView = (TextView) appNameText;
            View appIconView = this.itemView.findViewById(R.id.app_icon);
            ImageView appIcon = (ImageView) appIconView;
            View versionText = this.itemView.findViewById(R.id.apk_version);
            this.versionView = (TextView) versionText;
            View dateText = this.itemView.findViewById(R.id.apk_date);
            this.dateView = (TextView) dateText;
            View appStatus = this.itemView.findViewById(R.id.apk_status);
            this.statusView = (TextView) appStatus;
            View actionBtn = this.itemView.findViewById(R.id.imgAction);
            this.actionView = (ImageView) actionBtn;
            View appSize = this.itemView.findViewById(R.id.apk_size);
            this.sizeView = (TextView) appSize;
            View selectBox = this.itemView.findViewById(R.id.checkBox);
            this.checkBox = (CheckBox) selectBox;
        }
    }

    /**
     * A null list empties both lists and refreshes. Otherwise sortedWith returns a new sorted
     * list, so clearing filteredApps below cannot empty the input even when the input is
     * filteredApps itself, as it is when AppFilter publishes. A sortOrder that matches none of the
     * first five branches sorts with InstallDateDescComparator.
     */
    public final void updateAppList(List<AppNode> apps, boolean refreshOriginal) {
        if (apps == null) {
            allApps.clear();
            filteredApps.clear();
            notifyDataSetChanged();
            return;
        }
        List<AppNode> sorted;
        if (sortOrder == SortOrder.NAME_ASC) {
            sorted = CollectionsKt.sortedWith(apps, new AppNameComparator<>());
        }
        else if (sortOrder == SortOrder.NAME_DSC) {
            sorted = CollectionsKt.sortedWith(apps, new NameDescComparator<>());
        }
        else if (sortOrder == SortOrder.SIZE_ASC) {
            sorted = CollectionsKt.sortedWith(apps, new ApkSizeComparator<>());
        }
        else if (sortOrder == SortOrder.SIZE_DSC) {
            sorted = CollectionsKt.sortedWith(apps, new ApkSizeDescComparator<>());
        }
        else if (sortOrder == SortOrder.DATE_ASC) {
            sorted = CollectionsKt.sortedWith(apps, new InstallDateComparator<>());
        }
        else {
            sorted = CollectionsKt.sortedWith(apps, new InstallDateDescComparator<>());
        }

        if (refreshOriginal) {
            allApps.clear();
            allApps.addAll(sorted);
        }
        // filteredApps is always replaced, whether or not allApps was.
        filteredApps.clear();
        filteredApps.addAll(sorted);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return filteredApps.size();
    }

    @Override
    public final Filter getFilter() {
        // Each call returns a new AppFilter bound to this adapter.
        return new AppFilter(this);
    }

    public final AppNode getAppNode(int position) {
        // ArrayList.get throws IndexOutOfBoundsException for a position outside filteredApps.
        Object obj = filteredApps.get(position);
        return (AppNode) obj;
    }

    /**
     * As an android.widget.Filter, performFiltering runs on a worker thread and publishResults on
     * the UI thread.
     */
    public static final class AppFilter extends Filter {
        public final AppListAdapter adapter;

        @Override
        public final Filter.FilterResults performFiltering(CharSequence charSequence) {
            // The query is trimmed first, so a query of only spaces counts as empty and shows
            // allApps.
            String query = StringsKt.trim(charSequence.toString()).toString();
            boolean emptyQuery = (query.length() == 0);
            // If the query is non-empty but allApps is null, the current filteredApps is kept
            // unchanged.
            ArrayList<AppNode> shown = adapter.filteredApps;
            if (emptyQuery) {
                shown = adapter.allApps;
            }
            else {
                if (adapter.allApps != null) {
                    ArrayList<AppNode> matched = new ArrayList<>();
                    ArrayList<AppNode> allList = adapter.allApps;
                    for (AppNode node : allList) {
                        // Only the app name is tested against the query; apps are added in allApps
                        // order, and updateAppList re-sorts them on publish.
                        boolean matches = BackupUtils.matchesQuery(node.getName(), query);
                        if (matches) {
                            matched.add(node);
                        }
                    }
                    shown = matched;
                }
            }
            Filter.FilterResults results = new Filter.FilterResults();
            results.values = shown;
            return results;
        }

        @Override
        public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            // For an empty query the value is allApps itself, so after this assignment both fields
            // refer to one list until a later filter result replaces filteredApps.
            adapter.filteredApps = (ArrayList<AppNode>) filterResults.values;
            adapter.updateAppList(adapter.filteredApps, false);
        }

        public AppFilter(AppListAdapter adapter) {
            super();
            this.adapter = adapter;
        }
    }
}
