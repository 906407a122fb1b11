/*
 * On ACTION_UP, decides the drive switch state itself. An unchecked switch becomes checked only
 * when the fragment's driveSelected flag is set; otherwise the view model's refresh is called and
 * the switch stays unchecked. A checked switch is unchecked.
 */
package app.ui.sms;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevia.restore.ui.sms.BackupSmsFragment;

/**
 * 抬起手指时自行处理勾选框的状态，并消费该事件。
 */
public final class BackupSmsTouchListener implements View.OnTouchListener {

	private final BackupSmsFragment fragment;

	public BackupSmsTouchListener(BackupSmsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (!fragment.getBinder().switchDrive.isChecked()) {
				if (fragment.driveSelected) {
					fragment.getBinder().switchDrive.setChecked(true);
				} else {
					SmsViewModel listener = fragment.listener;
					if (listener != null) {
						listener.refresh();
					}
				}
			} else {
				fragment.getBinder().switchDrive.setChecked(false);
			}
			// Consuming the up event keeps the view's own touch handling from also toggling the
			// switch. Other actions return false and reach the view normally.
			return true;
		} else {
			return false;
		}
	}
}
