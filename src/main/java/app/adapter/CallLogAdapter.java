/*
 * Shows call log entries in a RecyclerView and lets them be narrowed by a text query.
 * onCreateViewHolder inflates the call_log_row layout, CallLogViewHolder looks up its six views
 * once, and onBindViewHolder fills them from a CallLogItem, hiding each optional field that is
 * null or empty. Lists pass through submitList, which keeps the first non-null one as allItems.
 * getFilter returns a CallLogFilter that reads allItems, writes filteredItems and submits its
 * result back through submitList, where CallLogDiffCallback decides which rows changed.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import backup.restore.contacts.sms.R;

import app.core.BackupUtils;

import com.zenvevia.restore.model.CallLogItem;
import com.zenvevia.restore.model.CallLogItemKt;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CallLogAdapter extends ListAdapter
        implements Filterable {
    /**
     * One stateless diff callback is shared by every adapter instance.
     */
    public static final CallLogDiffCallback diffCallback = new CallLogDiffCallback();
    public final Context context;
    /**
     * The unfiltered source for filtering, set only once by submitList.
     */
    public List<CallLogItem> allItems;
    /**
     * Written by CallLogFilter; stays null until a filter has run.
     */
    public List<CallLogItem> filteredItems;

    public Listener listener;

    public CallLogAdapter(Context context) {
        // Passing the callback to ListAdapter lets each submitted list be diffed against the rows
        // shown instead of redrawing the whole list.
        super(diffCallback);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CallLogViewHolder viewHolder = (CallLogViewHolder) holder;
        // getItem reads the list last submitted, which after filtering is the filtered list, so
        // positions refer to visible rows.
        Object current = getItem(position);
        Intrinsics.checkNotNullExpressionValue(current, "getItem(position)");
        CallLogItem item = (CallLogItem) current;


        viewHolder.titleView.setText(item.getName());
        viewHolder.roundView.setText(item.getChar());
        // A new listener is set on every bind so that a recycled row reports the item now bound to
        // it, not the one it showed before.
        viewHolder.itemView.setOnClickListener(new ActionClickListener(this, item, 0));

        String number = item.getNumber();
        // empty is a 0/1 flag: 1 when the number is null or has length 0.
        int empty = 1;
        if (number != null && number.length() != 0) {
            empty = 0;
        }

        if (empty != 0) {
            viewHolder.numberView.setVisibility(View.GONE);
        } else {
            viewHolder.numberView.setText(number);
            // VISIBLE must be set again because a recycled holder may have had this view hidden
            // for an earlier item.
            viewHolder.numberView.setVisibility(View.VISIBLE);
        }

        String date = item.getDate();
        empty = 0;
        if (date == null || date.length() == 0) {
            empty = 1;
        }

        if (empty != 0) {
            viewHolder.dateView.setVisibility(View.GONE);
        } else {
            // The date string is parsed as a long before formatting, so it must hold only a
            // decimal number such as "12345"; any other text makes Long.parseLong throw
            // NumberFormatException while binding.
            viewHolder.dateView.setText(BackupUtils.formatDateTime(Long.parseLong(date)));
            viewHolder.dateView.setVisibility(View.VISIBLE);
        }


        String duration = item.getDuration();
        empty = 0;
        if (duration == null || duration.length() == 0) {
            empty = 1;
        }


        if (empty != 0) {
            viewHolder.durationView.setVisibility(View.GONE);
        } else {
            // The raw duration string and the context go to CallLogItemKt for the displayed text.
            viewHolder.durationView.setText(CallLogItemKt.parsedDuration(context, duration));
            viewHolder.durationView.setVisibility(View.VISIBLE);
        }


        String type = item.getType();
        empty = 0;
        if (type == null || type.length() == 0) {
            empty = 1;
        }

        if (empty != 0) {
            viewHolder.typeView.setVisibility(View.GONE);
        } else {
            // Same pattern as the duration: the raw type string is turned into display text by
            // CallLogItemKt.
            viewHolder.typeView.setText(CallLogItemKt.getParseType(context, type));
            viewHolder.typeView.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // applies its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.call_log_row, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   …l_log_row, parent, false)");
        return new CallLogViewHolder(view);
    }
    public interface Listener {
        void onAction();
    }


    // The first non-null list submitted is kept as the unfiltered source.
    @Override
    public final void submitList(List items) {
        super.submitList(items);
        // Filter results submitted later leave allItems untouched, so clearing the query restores
        // the first full list.
        if (this.allItems == null && items != null) {
            this.allItems = items;
        }
    }

    public static final class CallLogDiffCallback extends DiffUtil.ItemCallback {


        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            CallLogItem oldCallLog = (CallLogItem) oldItem;
            CallLogItem newCallLog = (CallLogItem) newItem;
            // Two entries count as the same row only when both date and number match, so a change
            // in name, duration or type is handled as a content change rather than a removal plus
            // insertion.
            return Intrinsics.areEqual(oldCallLog.getDate(), newCallLog.getDate()) && Intrinsics.areEqual(oldCallLog.getNumber(), newCallLog.getNumber());
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            CallLogItem oldCallLog = (CallLogItem) oldItem;
            CallLogItem newCallLog = (CallLogItem) newItem;
            // Compares whole items through CallLogItem equality; Intrinsics.areEqual also accepts
            // nulls.
            return Intrinsics.areEqual(oldCallLog, newCallLog);
        }

        CallLogDiffCallback() {
        }
    }

    @Override
    public final Filter getFilter() {
        // Each call builds a fresh filter bound to this adapter; no filter state is cached here.
        return new CallLogFilter(this);
    }

    /**
     * Each lookup is checked for null, so a row layout missing any of these ids fails when the
     * holder is created rather than later while binding.
     */
    public final class CallLogViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView titleView;
        public TextView numberView;
        public TextView roundView;
        public TextView dateView;
        public TextView durationView;
        public TextView typeView;

        public CallLogViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            View findViewById = itemView.findViewById(R.id.tvTitle);
            Intrinsics.checkNotNullExpressionValue(findViewById, "main.findViewById(R.id.tvTitle)");
            this.titleView = (TextView) findViewById;
            findViewById = this.itemView.findViewById(R.id.tvNumber);
            Intrinsics.checkNotNullExpressionValue(findViewById, "main.findViewById(R.id.tvNumber)");
            this.numberView = (TextView) findViewById;
            findViewById = this.itemView.findViewById(R.id.tvRound);
            Intrinsics.checkNotNullExpressionValue(findViewById, "main.findViewById(R.id.tvRound)");
            this.roundView = (TextView) findViewById;
            findViewById = this.itemView.findViewById(R.id.tvDate);
            Intrinsics.checkNotNullExpressionValue(findViewById, "main.findViewById(R.id.tvDate)");
            this.dateView = (TextView) findViewById;
            findViewById = this.itemView.findViewById(R.id.tvDuration);
            Intrinsics.checkNotNullExpressionValue(findViewById, "main.findViewById(R.id.tvDuration)");
            this.durationView = (TextView) findViewById;
            findViewById = this.itemView.findViewById(R.id.tvType);
            Intrinsics.checkNotNullExpressionValue(findViewById, "main.findViewById(R.id.tvType)");
            this.typeView = (TextView) findViewById;
        }
    }


}
