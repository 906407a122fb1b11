package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.core.BackupUtils;
import app.core.ClickDispatcher;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.model.Conversation;
import com.zenvevia.restore.model.Sms;

public final class SmsAdapter extends ListAdapter<Sms, SmsAdapter.SmsViewHolder> {
    public static final DiffUtil.ItemCallback<Sms> DIFF_CALLBACK = new DiffUtil.ItemCallback<Sms>() {
        @Override
        public boolean areItemsTheSame(Sms oldItem, Sms newItem) {
            // areEqual compares null-safely, so two messages with null processed addresses also
            // count as the same row.
            return Intrinsics.areEqual(oldItem.getProcessedAdress(), newItem.getProcessedAdress());
        }

        @Override
        public boolean areContentsTheSame(Sms oldItem, Sms newItem) {
            return oldItem.equals(newItem);
        }
    };
    /**
     * Listener set from outside; its single method takes no arguments, so it is not told which
     * message was involved.
     */
    public SmsActionListener listener;
    /**
     * Conversation whose name labels type 1 messages; while it is null those rows get a null
     * title, which a TextView shows as empty.
     */
    public Conversation todo;

    public final class SmsViewHolder extends RecyclerView.ViewHolder {
        public TextView date;
        public TextView description;
        public View itemView;
        public TextView title;

        public SmsViewHolder(View view) {
            super(view);
            this.itemView = view;
            View findViewById = view.findViewById(R.id.tvTitle);
            Intrinsics.checkNotNullExpressionValue(findViewById, "main.findViewById(R.id.tvTitle)");
            this.title = (TextView) findViewById;
            View findViewById2 = this.itemView.findViewById(R.id.tvDescription);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "main.findViewById(R.id.tvDescription)");
            this.description = (TextView) findViewById2;
            View findViewById3 = this.itemView.findViewById(R.id.tvDate);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "main.findViewById(R.id.tvDate)");
            this.date = (TextView) findViewById3;
        }
    }

    public SmsAdapter(Context context) {
        super(DIFF_CALLBACK);
        // The context is only null-checked and not stored.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public SmsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sms_details, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n   \u2026s_details, parent, false)");
        return new SmsViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SmsViewHolder smsViewHolder, int i) {
        Object j = getItem(i);
        Intrinsics.checkNotNullExpressionValue(j, "getItem(position)");
        Sms sms = (Sms) j;
        // Any type other than 1 gets the shared self label from Sms.Companion.
        if (sms.getType() != 1) {
            smsViewHolder.title.setText(Sms.Companion.get_SELF());
        } else {
            TextView title = smsViewHolder.title;
            Conversation conversation = this.todo;
            title.setText(conversation != null ? conversation.getName() : null);
        }
        smsViewHolder.description.setText(sms.getBody());
        smsViewHolder.date.setText(BackupUtils.formatDateTime(sms.getTime()));
        // A new ClickDispatcher is made on every bind so it carries the message now shown in this
        // recycled row.
        smsViewHolder.itemView.setOnClickListener(new ClickDispatcher(this, sms, 2));
    }

    public interface SmsActionListener {
        void onAction();
    }
}
