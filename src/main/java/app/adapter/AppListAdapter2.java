/*
 * Shows app entries in a RecyclerView with a checkbox, size, version, install date and archived
 * status, and supports sorting and name search. setApps sorts an incoming list by sortOrder and
 * fills filteredApps, which backs getItemCount and binding; with updateAll it also replaces
 * allApps, the master list. getFilter returns an AppFilter that matches names against allApps on
 * the Filter's worker thread. The filter hands the matches back through setApps without touching
 * allApps, so each search starts from the full list. Checkbox state is looked up in
 * selectedPackages by package name.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.model.AppContextAction;
import com.zenvevia.restore.model.AppNode;
import com.zenvevia.restore.model.SortOrder;
import de.hdodenhof.circleimageview.CircleImageView;

import app.core.BackupUtils;
import databinding.AppItemBinding;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import app.util.CoroutineUtils;

import java.util.ArrayList;
import java.util.List;
import kotlin.text.StringsKt;
import java.util.Iterator;

public final class AppListAdapter2 extends RecyclerView.Adapter implements Filterable {
    public AppClickListener itemClickListener;
    public Function2<? super AppContextAction, ? super AppNode, Unit> actionListener;
    /**
     * Holds the package names of checked apps. Because onBindViewHolder sets each checkbox from
     * this list, a check follows the app rather than the row position across sorting and
     * filtering.
     */
    public ArrayList<String> selectedPackages = new ArrayList<>();
    /**
     * Master list, sorted when stored. Only setApps with updateAll true replaces it, and AppFilter
     * reads it as the search source.
     */
    public ArrayList<AppNode> allApps;
    /**
     * Holds the rows currently shown. getItemCount and onBindViewHolder index into it, and every
     * setApps call replaces its contents.
     */
    public ArrayList<AppNode> filteredApps;
    /**
     * Read only inside setApps, so changing it re-sorts nothing until the next setApps call.
     */
    public SortOrder sortOrder = SortOrder.NAME_ASC;
    public Context context;

    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public AppItemBinding binding;

        public AppViewHolder(AppItemBinding binding2) {
            super(binding2.root);
            binding = binding2;
        }
    }

    public AppListAdapter2(Context context2) {
        this.filteredApps = new ArrayList<>();
        this.allApps = new ArrayList<>();
        this.context = context2;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apps, parent, false);
        // i2 always holds the id being looked up. When a lookup returns null the nesting falls
        // through, and the exception at the end names exactly that missing view.
        int i2 = R.id.apk_date;
        TextView apkDate = (TextView) CoroutineUtils.findViewByIdRecursive(itemView, i2);
        if (apkDate != null) {
            i2 = R.id.apk_size;
            TextView apkSize = (TextView) CoroutineUtils.findViewByIdRecursive(itemView, i2);
            if (apkSize != null) {
                i2 = R.id.apk_status;
                TextView apkStatus = (TextView) CoroutineUtils.findViewByIdRecursive(itemView, i2);
                if (apkStatus != null) {
                    i2 = R.id.apk_version;
                    TextView apkVersion = (TextView) CoroutineUtils.findViewByIdRecursive(itemView, i2);
                    if (apkVersion != null) {
                        i2 = R.id.app_icon;
                        CircleImageView appIcon = (CircleImageView) CoroutineUtils.findViewByIdRecursive(itemView, i2);
                        if (appIcon != null) {
                            i2 = R.id.app_name;
                            TextView appName = (TextView) CoroutineUtils.findViewByIdRecursive(itemView, i2);
                            if (appName != null) {
                                // The item_apps root must be a CardView; any other root makes this
                                // cast throw ClassCastException.
                                CardView cardView = (CardView) itemView;
                                i2 = R.id.checkBox;
                                CheckBox checkBox = (CheckBox) CoroutineUtils.findViewByIdRecursive(itemView, i2);
                                if (checkBox != null) {
                                    i2 = R.id.imgAction;
                                    ImageView imgAction = (ImageView) CoroutineUtils.findViewByIdRecursive(itemView, i2);
                                    if (imgAction != null) {
                                        AppItemBinding appItemBinding = new AppItemBinding(cardView, apkDate, apkSize, apkStatus, apkVersion, appIcon, appName, checkBox, imgAction);
                                        return new AppViewHolder(appItemBinding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(i2)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        // Positions index filteredApps, not allApps, to match getItemCount.
        Object obj = this.filteredApps.get(i);
        final AppNode appNode = (AppNode) obj;
        appViewHolder.binding.appName.setText(appNode.getName());
        appViewHolder.binding.apkSize.setText(BackupUtils.formatSize(this.context, appNode.getApkSize()));
        appViewHolder.binding.appIcon.setImageDrawable(appNode.getIcon());
        // The menu button listener receives the bound position, while the checkbox listener
        // receives the AppNode itself.
        appViewHolder.binding.imgAction.setOnClickListener(new MenuButtonClickListener(this, i));
        appViewHolder.binding.checkBox.setOnClickListener(new AdapterClickListener(this, appNode, 0));
        appViewHolder.binding.checkBox.setChecked(this.selectedPackages.contains(appNode.getPackageName()));
        appViewHolder.binding.apkVersion.setText(appNode.getVersionName());
        TextView textView = appViewHolder.binding.apkDate;
        // readableDate formats the install time, which is passed as a boxed Long.
        String format = BackupUtils.readableDate.format(Long.valueOf(appNode.getInstallationDate()));
        textView.setText(format);
        // Both branches set the status text because holders are recycled. Without the else branch,
        // a row could keep a stale archived label from an earlier app.
        if (BackupUtils.isArchived(this.context, appNode)) {
            appViewHolder.binding.apkStatus.setText(this.context.getString(R.string.archived));
        } else {
            appViewHolder.binding.apkStatus.setText("");
        }
    }

    @Override
    public final Filter getFilter() {
        return new AppFilter(this);
    }

    @Override
    public final int getItemCount() {
        return this.filteredApps.size();
    }

    // Sorts the given list by the current order; updateAll also replaces the unfiltered list.
    public final void setApps(List<AppNode> list, boolean updateAll) {
        List list2;
        // A null list clears both lists, whatever updateAll says, and skips sorting.
        if (list == null) {
            this.allApps.clear();
            this.filteredApps.clear();
            notifyDataSetChanged();
            return;
        }
        // Picks the comparator for the current order. Any value other than the five named ones
        // falls through to newest-first install date.
        SortOrder sortOrder2 = this.sortOrder;
        if (sortOrder2 == SortOrder.NAME_ASC) {
            list2 = CollectionsKt.sortedWith(list, new NameAscComparator());
        } else if (sortOrder2 == SortOrder.NAME_DSC) {
            list2 = CollectionsKt.sortedWith(list, new NameDescSortComparator());
        } else if (sortOrder2 == SortOrder.SIZE_ASC) {
            list2 = CollectionsKt.sortedWith(list, new ApkSizeAscComparator());
        } else if (sortOrder2 == SortOrder.SIZE_DSC) {
            list2 = CollectionsKt.sortedWith(list, new ApkSizeDescSortComparator());
        } else if (sortOrder2 == SortOrder.DATE_ASC) {
            list2 = CollectionsKt.sortedWith(list, new InstallDateAscComparator());
        } else {
            list2 = CollectionsKt.sortedWith(list, new DateDescComparator());
        }
        // Filter results pass false, so a search narrows only filteredApps and allApps stays the
        // full list.
        if (updateAll) {
            this.allApps.clear();
            ArrayList<AppNode> arrayList = this.allApps;
            arrayList.addAll(list2);
        }
        // Clearing is safe even when list is filteredApps or allApps itself, because sortedWith
        // made list2 a separate sorted copy.
        this.filteredApps.clear();
        ArrayList<AppNode> arrayList2 = this.filteredApps;
        arrayList2.addAll(list2);
        // Rebinds every row; no per-item diff is computed.
        notifyDataSetChanged();
    }

    public interface AppClickListener {
        void onAppSelected(AppNode appNode);
    }

    /**
     * Filter for AppListAdapter2 that searches allApps by app name.
     */
    public static final class AppFilter extends Filter {
        public final AppListAdapter2 adapter;

        public AppFilter(AppListAdapter2 adapter2) {
            this.adapter = adapter2;
        }

        @Override
        public final Filter.FilterResults performFiltering(CharSequence charSequence) {
            // Leading and trailing whitespace is dropped, so a query made only of spaces counts as
            // empty and shows everything.
            String query = StringsKt.trim(charSequence.toString()).toString();
            // This is only a fallback result, kept when the query is non-empty and allApps is
            // null.
            ArrayList<AppNode> result = this.adapter.filteredApps;
            // An empty query shows every app by returning allApps as the result.
            if ((query.length() == 0 ? 1 : 0) != 0) {
                AppListAdapter2 appListAdapter2 = this.adapter;
                ArrayList<AppNode> allList = appListAdapter2.allApps;
                result = allList;
            } else if (this.adapter.allApps != null) {
                ArrayList arrayList = new ArrayList();
                ArrayList<AppNode> arrayList2 = this.adapter.allApps;
                Iterator<AppNode> it = arrayList2.iterator();
                while (it.hasNext()) {
                    AppNode next = it.next();
                    // BackupUtils.matchesQuery is applied to the app name only; the package name
                    // is not searched.
                    if (BackupUtils.matchesQuery(next.getName(), query)) {
                        arrayList.add(next);
                    }
                }
                // The matches keep allApps order; setApps re-sorts them by the current order
                // anyway.
                result = arrayList;
            }
            Filter.FilterResults filterResults = new Filter.FilterResults();
            // The list itself is passed as values; count is left unset.
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            // Filter calls this on the UI thread. setApps with false re-sorts the result into
            // filteredApps and leaves allApps untouched.
            AppListAdapter2 appListAdapter2 = this.adapter;
            appListAdapter2.setApps((List<AppNode>) filterResults.values, false);
        }
    }
}
