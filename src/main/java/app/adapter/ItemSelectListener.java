/*
 * Routes a row's select action to the listener of the adapter that built the row. The kind given
 * at construction decides how owner and payload are cast and which callback fires: conversation
 * selection or file upload. Nothing happens when that adapter has no listener set.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;

import com.zenvevia.restore.model.Conversation;
import com.zenvevia.restore.model.FileInfo;

public final class ItemSelectListener implements View.OnClickListener {

        // 0 for a conversation row, any other value for a file row.
        public final int kind;
        public final ListAdapter owner;
        public final Object payload;

        public ItemSelectListener(ListAdapter owner, Object payload, int kind) {
            this.kind = kind;
            this.owner = owner;
            this.payload = payload;
        }

        @Override
        public final void onClick(View view) {
            // owner and payload must match kind; a mismatch throws ClassCastException only at
            // click time.
            switch (kind) {
                case 0: {
                    ConversationAdapter conversationAdapter = (ConversationAdapter) owner;
                    Conversation conversation = (Conversation) payload;
                    // Read at click time, so a listener attached after binding is still used.
                    ConversationAdapter.Listener listener = conversationAdapter.listener;
                    if (listener != null) {
                        listener.onConversationSelected(conversation);
                    }
                    return;
                }
                default: {
                    CheckableFileListAdapter fileInfoAdapter = (CheckableFileListAdapter) owner;
                    FileInfo file = (FileInfo) payload;
                    CheckableFileListAdapter.CheckableFileActionListener listener = fileInfoAdapter.listener;
                    if (listener != null) {
                        listener.onFileUpload(file);
                    }
                    return;
                }
            }
        }


    }
