/*
 * Adapter listener for the conversation selector. Selecting a conversation toggles its plain
 * address in the adapter's selected set and redraws the list. Clicking a conversation opens
 * SmsDetailActivity for it, but only when the activity has a backupHolder.
 */
package app.ui.sms;

import android.content.Intent;

import com.zenvevia.restore.model.Conversation;
import com.zenvevia.restore.ui.sms.ConversationSelectorActivity;
import com.zenvevia.restore.ui.sms.SmsDetailActivity;

import app.adapter.ConversationAdapter;

public final class ConversationSelectionListener implements ConversationAdapter.Listener {

	private final ConversationSelectorActivity activity;

	public ConversationSelectionListener(ConversationSelectorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConversationSelected(Conversation conversation) {
		ConversationAdapter adapter = activity.adapter;
		if (null != adapter) {
			String plainAdress = conversation.getPlainAdress();
			// Selection is keyed by plain address, so conversations that share an address share
			// one checked state.
			if (adapter.selectedAddresses.contains(plainAdress)) {
				adapter.selectedAddresses.remove(plainAdress);
			} else {
				adapter.selectedAddresses.add(plainAdress);
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onConversationClicked(Conversation conversation) {
		ConversationSelectorActivity x = activity;
		if (null != x.backupHolder) {
			// The extra key must be spelled exactly like this where SmsDetailActivity reads it.
			x.startActivity(new Intent(x, SmsDetailActivity.class).putExtra("SELECTED_CONVERTAION", conversation));
		}
	}
}
