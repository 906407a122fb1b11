/*
 * Checked-change listener whose target type depends on type. With 0, the target is a
 * ConversationSelectorActivity, and the button selects or clears every conversation address in its
 * adapter. Any other value treats the target as a Chip: the change is first applied to the chip's
 * CheckGroup, and then forwarded to the chip's own listener.
 */
package app.ui.sms;

import android.widget.CompoundButton;

import com.zenvevia.restore.model.Conversation;
import com.zenvevia.restore.ui.sms.ConversationSelectorActivity;
import checkable.Chip;

import app.adapter.ConversationAdapter;

import checkable.CheckGroup;
import checkable.CheckableItem;
import checkable.GroupCheckedListener;

/**
 * type 为 0 时处理会话全选开关，否则转发 Chip 的勾选变化。
 */
public final class ConversationCheckListener implements CompoundButton.OnCheckedChangeListener {
	private final int type;
	private final Object target;

	public ConversationCheckListener(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (type) {
			case 0:
				// A target that does not match the type throws ClassCastException.
				ConversationSelectorActivity refresh = (ConversationSelectorActivity) target;
				ConversationAdapter adapter = refresh.adapter;
				if (adapter != null) {
					if (isChecked) {
						// Clearing first makes the selection exactly the current conversations,
						// with no stale addresses. A null conversation list leaves the selection
						// empty.
						adapter.selectedAddresses.clear();
						Iterable conversations = adapter.conversations;
						if (conversations != null) {
							for (Conversation conversation : (Iterable<Conversation>) conversations) {
								adapter.selectedAddresses.add(conversation.getPlainAdress());
							}
						}
					} else {
						adapter.selectedAddresses.clear();
					}
					// Redraws every row so all check marks follow the new selection.
					adapter.notifyDataSetChanged();
				}
				break;
			default:
				Chip ch = (Chip) target;
				final CheckableItem.OnCheckedChangeListener<Chip> checkedListener = ch.onCheckedChangeListenerInternal;
				if (checkedListener != null) {
					// The internal listener must be a GroupCheckedListener, otherwise this cast
					// throws.
					GroupCheckedListener groupListener = (GroupCheckedListener) (Object) checkedListener;

					if (isChecked) {
						// The group is notified only when check reports a change.
						if (groupListener.group.check(ch)) {
							groupListener.group.notifyCheckedStateChanged();
						}
					} else {
						final CheckGroup helper = groupListener.group;
						// Passes the group's selectionRequired flag to uncheck, and notifies only
						// when uncheck returns true.
						boolean shouldUncheck =
								helper.uncheck(
										ch,
										helper.selectionRequired
								);
						if (shouldUncheck) {
							groupListener.group.notifyCheckedStateChanged();
						}
					}
				}
				// The chip's own listener runs after the group update, and also runs when the chip
				// has no internal listener.
				CompoundButton.OnCheckedChangeListener listener = ch.onCheckedChangeListener;
				if (listener != null) {
					listener.onCheckedChanged(buttonView, isChecked);
				}
		}
	}
}
