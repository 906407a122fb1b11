/*
 * Routes a row click to the listener of the adapter that built the row. The kind given at
 * construction decides both how owner and payload are cast and which callback fires: a
 * conversation click or a file click. Nothing happens when that adapter has no listener set.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;

import com.zenvevia.restore.model.Conversation;
import com.zenvevia.restore.model.FileInfo;

public final class ItemClickListener implements View.OnClickListener {

        // 0 for a conversation row, any other value for a file row.
        public final int kind;
        public final ListAdapter owner;
        public final Object payload;

        public ItemClickListener(ListAdapter owner, Object payload, int kind) {
            this.kind = kind;
            this.owner = owner;
            this.payload = payload;
        }

        @Override
        public final void onClick(View view) {
            // owner and payload must match kind; a kind of 0 with a file adapter, for example,
            // throws ClassCastException only when the row is clicked.
            switch (kind) {
                case 0: {
                    ConversationAdapter conversationAdapter = (ConversationAdapter) owner;
                    Conversation conversation = (Conversation) payload;
                    // The listener is read at click time, so one set after the row was bound still
                    // receives the event.
                    ConversationAdapter.Listener listener = conversationAdapter.listener;
                    if (listener != null) {
                        listener.onConversationClicked(conversation);
                    }
                    return;
                }
                default: {
                    CheckableFileListAdapter fileInfoAdapter = (CheckableFileListAdapter) owner;
                    FileInfo file = (FileInfo) payload;
                    CheckableFileListAdapter.CheckableFileActionListener listener = fileInfoAdapter.listener;
                    if (listener != null) {
                        listener.onFileClick(file);
                    }
                    return;
                }
            }
        }


    }
