package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Rows of SMS conversations. In backup mode a row shows a check box and a tap toggles its address
 * in selectedAddresses; in browse mode a tap opens the conversation. conversations keeps the
 * unfiltered list that ConversationFilter narrows.
 */
public final class ConversationAdapter extends ListAdapter<Conversation, ConversationAdapter.ConversationViewHolder> {
    public static final DiffUtil.ItemCallback<Conversation> DIFF_CALLBACK = new DiffUtil.ItemCallback<Conversation>() {
        @Override
        public boolean areItemsTheSame(Conversation oldItem, Conversation newItem) {
            return Intrinsics.areEqual(oldItem.getPlainAdress(), newItem.getPlainAdress());
        }

        @Override
        public boolean areContentsTheSame(Conversation oldItem, Conversation newItem) {
            return areItemsTheSame(oldItem, newItem) && Intrinsics.areEqual(oldItem.getCount(), newItem.getCount())
                    && Intrinsics.areEqual(oldItem.getConversation(), newItem.getConversation());
        }
    };
    public final Context context;
    public final boolean isBackupMode;
    public Listener listener;
    public List<Conversation> conversations;
    public final ArrayList<String> selectedAddresses = new ArrayList<>();

    public ConversationAdapter(Context context, boolean isBackupMode) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.isBackupMode = isBackupMode;
    }

    /** What a row reports: a tap in backup mode selects, in browse mode it opens. */
    public interface Listener {
        void onConversationSelected(Conversation conversation);

        void onConversationClicked(Conversation conversation);
    }

    public final class ConversationViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final TextView count;
        public final TextView description;
        public final TextView round;
        public final TextView title;

        public ConversationViewHolder(View view) {
            super(view);
            this.round = (TextView) view.findViewById(R.id.tvRound);
            this.title = (TextView) view.findViewById(R.id.tvTitle);
            this.description = (TextView) view.findViewById(R.id.tvDescription);
            this.count = (TextView) view.findViewById(R.id.tvCount);
            this.checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        }
    }

    @Override
    public ConversationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ConversationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false));
    }

    @Override
    public void onBindViewHolder(ConversationViewHolder holder, int position) {
        Conversation conversation = getItem(position);
        holder.round.setText(conversation.getFirstChar());
        holder.title.setText(conversation.getProcessedAdress());
        holder.description.setText(conversation.getConversation());
        holder.count.setText(String.valueOf(conversation.getCount()));
        holder.checkBox.setVisibility(this.isBackupMode ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(this.selectedAddresses.contains(conversation.getPlainAdress()));
        // The check box and the row report the same tap.
        View.OnClickListener onTap = this.isBackupMode ? new ItemSelectListener(this, conversation, 0) : new ItemClickListener(this, conversation, 0);
        holder.itemView.setOnClickListener(onTap);
        holder.checkBox.setOnClickListener(onTap);
    }

    /** The addresses ticked so far, in the order they were ticked. */
    public final List<String> getSelectedAddress() {
        return this.selectedAddresses;
    }

    /** Ticks every conversation, or none, and redraws the rows. */
    public final void checkAll(boolean checked) {
        this.selectedAddresses.clear();
        if (checked && this.conversations != null) {
            for (Conversation conversation : this.conversations) {
                this.selectedAddresses.add(conversation.getPlainAdress());
            }
        }
        notifyDataSetChanged();
    }

    /** Shows list and keeps it as the unfiltered source. */
    public final void submitItems(List<Conversation> list) {
        this.conversations = list;
        submitList(list);
    }

    /** Narrows the rows to the conversations whose name or address holds the query. */
    public static final class ConversationFilter extends Filter {
        private final ConversationAdapter adapter;

        public ConversationFilter(ConversationAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence query) {
            String pattern = query == null ? "" : StringsKt.trim((CharSequence) query.toString()).toString();
            List<Conversation> source = this.adapter.conversations;
            List<Conversation> matches = source;
            if (pattern.length() != 0 && source != null) {
                matches = new ArrayList<>();
                for (Conversation conversation : source) {
                    if (StringsKt.contains(conversation.getProcessedAdress(), pattern, true)) {
                        matches.add(conversation);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = matches;
            return results;
        }

        @Override
        protected void publishResults(CharSequence query, FilterResults results) {
            this.adapter.submitList((List<Conversation>) results.values);
        }
    }
}
