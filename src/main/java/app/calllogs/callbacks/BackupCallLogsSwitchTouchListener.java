package app.calllogs.callbacks;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;

import com.zenvevia.restore.ui.calllogs.BackupCallLogsFragment;

/**
 * The backup tab's Drive switch: turning it on needs a signed-in account, so without one the tap
 * starts the sign-in instead and the switch stays off. Only ACTION_UP is consumed.
 */
public final class BackupCallLogsSwitchTouchListener implements View.OnTouchListener {
	private final BackupCallLogsFragment fragment;

	public BackupCallLogsSwitchTouchListener(BackupCallLogsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_UP) {
			return false;
		}
		Switch driveSwitch = this.fragment.getBinder().driveSwitch;
		if (driveSwitch.isChecked()) {
			driveSwitch.setChecked(false);
		} else if (this.fragment.autoCheck) {
			driveSwitch.setChecked(true);
		} else {
			CallLogsViewModel callback = this.fragment.callback;
			if (callback != null) {
				callback.refresh();
			}
		}
		return true;
	}
}
