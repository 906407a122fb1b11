package app.calllogs.callbacks;

import android.widget.CompoundButton;

import app.adapter.CheckableFileListAdapter;

import com.zenvevia.restore.ui.calllogs.ArchivedCallLogsFragment;

/** The local tab's "select all" box: ticks every backup, or none, then relabels the buttons. */
public final class ArchivedCallLogsCheckListener implements CompoundButton.OnCheckedChangeListener {
	private final ArchivedCallLogsFragment fragment;

	public ArchivedCallLogsCheckListener(ArchivedCallLogsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		CheckableFileListAdapter adapter = this.fragment.adapter;
		if (adapter != null) {
			adapter.selectAll(isChecked);
		}
		this.fragment.updateButtons();
	}
}
