/*
 * Shows a list of apps with icon, name, version, install date, size and an installed label, and
 * supports checking rows, a per-row popup menu, name search and sorting. allApps is the full set
 * and mFilteredList is what the RecyclerView displays, so every position refers to mFilteredList.
 * updateList sorts its input by sortOrder and refills mFilteredList, and allApps too when asked.
 * The name filter searches allApps and sends its matches back through updateList with updateAll
 * false. Checked rows are tracked by package name in selected, not by position.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.core.BackupUtils;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.model.AppContextAction;
import com.zenvevia.restore.model.AppNode;
import com.zenvevia.restore.model.SortOrder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppListAdapter3 extends RecyclerView.Adapter<AppListAdapter3.AppViewHolder> implements Filterable {
    /**
     * Receives delete, install and share choices from the row popup menu; while it is null those
     * menu choices do nothing.
     */
    public Function2<? super AppContextAction, ? super AppNode, Unit> actionListener;
    /**
     * Full set that the name filter searches; updateList replaces it when updateAll is true, and
     * removeApp deletes from it.
     */
    public ArrayList<AppNode> allApps = new ArrayList<>();
    public Context context;
    public AppActionListener listener;
    /**
     * Backs getItemCount and onBindViewHolder; the filter assigns a new object to this field, so a
     * reference kept elsewhere can go stale.
     */
    public ArrayList<AppNode> mFilteredList = new ArrayList<>();
    /**
     * Package names of checked apps; every bind reads the checkbox state from here, so a recycled
     * row does not show another app's tick.
     */
    public ArrayList<String> selected = new ArrayList<>();
    /**
     * Read only when updateList runs, so a change takes effect at the next updateList call.
     */
    public SortOrder sortOrder = SortOrder.NAME_ASC;

    public interface AppActionListener {
        void onAppAction(AppNode appNode);
    }

    /**
     * Field names differ from the views they hold: title shows apk_version, description shows
     * apk_date, and date shows apk_size.
     */
    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public TextView appName;
        public CheckBox checkBox;
        public TextView date;
        public TextView description;
        public ImageView imgIcon;
        public View itemView;
        public ImageView menuOpen;
        public TextView status;
        public TextView title;

        public AppViewHolder(View view) {
            super(view);
            this.itemView = view;
            View findViewById = view.findViewById(R.id.app_name);
            // Each lookup is null-checked, so a layout lacking any of these ids fails here with an
            // exception rather than later during bind.
            Intrinsics.checkNotNullExpressionValue(findViewById, "main.findViewById(R.id.app_name)");
            this.appName = (TextView) findViewById;
            View findViewById2 = this.itemView.findViewById(R.id.app_icon);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "main.findViewById(R.id.app_icon)");
            this.imgIcon = (ImageView) findViewById2;
            View findViewById3 = this.itemView.findViewById(R.id.apk_version);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "main.findViewById(R.id.apk_version)");
            this.title = (TextView) findViewById3;
            View findViewById4 = this.itemView.findViewById(R.id.apk_date);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "main.findViewById(R.id.apk_date)");
            this.description = (TextView) findViewById4;
            View findViewById5 = this.itemView.findViewById(R.id.apk_status);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "main.findViewById(R.id.apk_status)");
            this.status = (TextView) findViewById5;
            View findViewById6 = this.itemView.findViewById(R.id.imgAction);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "main.findViewById(R.id.imgAction)");
            this.menuOpen = (ImageView) findViewById6;
            View findViewById7 = this.itemView.findViewById(R.id.apk_size);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "main.findViewById(R.id.apk_size)");
            this.date = (TextView) findViewById7;
            View findViewById8 = this.itemView.findViewById(R.id.checkBox);
            Intrinsics.checkNotNullExpressionValue(findViewById8, "main.findViewById(R.id.checkBox)");
            this.checkBox = (CheckBox) findViewById8;
        }
    }

    public AppListAdapter3(Context context2) {
        this.context = context2;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_apps, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n   \u2026item_apps, parent, false)");
        return new AppViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(AppViewHolder appViewHolder, int i) {
        Object obj = this.mFilteredList.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "mFilteredList.get(index)");
        AppNode appNode = (AppNode) obj;
        appViewHolder.appName.setText(appNode.getName());
        // The holder's date field shows the APK size, formatted by BackupUtils.formatSize.
        appViewHolder.date.setText(BackupUtils.formatSize(this.context, appNode.getApkSize()));
        Drawable icon = appNode.getIcon();
        if (icon != null) {
            appViewHolder.imgIcon.setImageDrawable(icon);
        }
        // Without an icon the generic APK drawable is set; both branches set an image so a
        // recycled holder cannot keep the previous app's icon.
        if (appNode.getIcon() == null) {
            appViewHolder.imgIcon.setImageResource(R.drawable.ic_apk_file);
        }
        // The position is fixed at bind time; the menu listener looks the app up in mFilteredList
        // by that number when the menu is used.
        appViewHolder.menuOpen.setOnClickListener(new AppMenuOpenListener(this, i));
        appViewHolder.checkBox.setOnClickListener(new DispatchClickListener(this, appNode, 0));
        appViewHolder.checkBox.setChecked(this.selected.contains(appNode.getPackageName()));
        appViewHolder.title.setText(appNode.getVersionName());
        TextView textView = appViewHolder.description;
        long installationDate = appNode.getInstallationDate();
        String format = BackupUtils.readableDate.format(Long.valueOf(installationDate));
        Intrinsics.checkNotNullExpressionValue(format, "readableDate.format(this)");
        textView.setText(format);
        if (appNode.getInstalled()) {
            appViewHolder.status.setText(this.context.getString(R.string.installed));
        } else {
            appViewHolder.status.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return this.mFilteredList.size();
    }

    @Override
    public Filter getFilter() {
        return new AppNameFilter(this);
    }

    /**
     * Walks mFilteredList, so checked apps hidden by the current search are left out, and the
     * result follows display order.
     */
    public final ArrayList<AppNode> getSelectedApps() {
        ArrayList<AppNode> arrayList = new ArrayList<>();
        for (AppNode next : this.mFilteredList) {
            if (this.selected.contains(next.getPackageName())) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    /**
     * Removes the node from both lists by equals and drops its package name from selected once;
     * notifying the RecyclerView is left to the caller.
     */
    public final void removeApp(AppNode appNode) {
        Intrinsics.checkNotNullParameter(appNode, "appNode");
        this.allApps.remove(appNode);
        this.mFilteredList.remove(appNode);
        this.selected.remove(appNode.getPackageName());
    }

    // Sorts the list by the current sort order; updateAll also replaces the unfiltered list.
    public final void updateList(List<AppNode> list, boolean updateAll) {
        Comparator comparator;
        List<AppNode> list2;
        // A null list empties both lists and refreshes, ignoring updateAll and skipping the sort.
        if (list == null) {
            this.allApps.clear();
            this.mFilteredList.clear();
            notifyDataSetChanged();
            return;
        }
        if (this.sortOrder == SortOrder.NAME_ASC) {
            comparator = new NameAscComparator2();
        } else if (this.sortOrder == SortOrder.NAME_DSC) {
            comparator = new NameDescComparator2();
        } else if (this.sortOrder == SortOrder.SIZE_ASC) {
            comparator = new SizeAscComparator();
        } else if (this.sortOrder == SortOrder.SIZE_DSC) {
            comparator = new SizeDescComparator();
        } else if (this.sortOrder == SortOrder.DATE_ASC) {
            comparator = new DateAscComparator();
        } else {
            comparator = new DateDescComparator();
        }
        // sortedWith builds a new sorted list before the clears below, which matters because the
        // filter calls this method with mFilteredList itself as input. With NAME_ASC, names "beta"
        // and "Alpha" come out as "Alpha", "beta", since case is ignored.
        list2 = CollectionsKt.sortedWith(list, comparator);
        if (updateAll) {
            this.allApps.clear();
            this.allApps.addAll(list2);
        }
        this.mFilteredList.clear();
        this.mFilteredList.addAll(list2);
        notifyDataSetChanged();
    }
}
