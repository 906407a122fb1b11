package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import com.google.android.material.button.MaterialButton;

/** View binding of layout/backup_target_dialog.xml; the sheet looks its views up itself and hands them in. */
public final class BackupTargetBinding {
    public final AppCompatImageButton btnEditLocalPath;
    public final MaterialButton btnStart;
    public final ImageView imgClose;
    public final Switch switchApps;
    public final Switch switchCalendar;
    public final Switch switchCallLogs;
    public final Switch switchContacts;
    public final Switch switchDrive;
    public final Switch switchLocal;
    public final Switch switchSms;
    public final TextView tvLocalDescription;
    public final View viewDev2;
    public final View viewDev3;
    public final View viewDev4;
    public final View viewDiv1;

    public BackupTargetBinding(AppCompatImageButton btnEditLocalPath, MaterialButton btnStart, ImageView imgClose, Switch switchApps, Switch switchCalendar, Switch switchCallLogs, Switch switchContacts, Switch switchDrive, Switch switchLocal, Switch switchSms, TextView tvLocalDescription, View viewDev2, View viewDev3, View viewDev4, View viewDiv1) {
        this.btnEditLocalPath = btnEditLocalPath;
        this.btnStart = btnStart;
        this.imgClose = imgClose;
        this.switchApps = switchApps;
        this.switchCalendar = switchCalendar;
        this.switchCallLogs = switchCallLogs;
        this.switchContacts = switchContacts;
        this.switchDrive = switchDrive;
        this.switchLocal = switchLocal;
        this.switchSms = switchSms;
        this.tvLocalDescription = tvLocalDescription;
        this.viewDev2 = viewDev2;
        this.viewDev3 = viewDev3;
        this.viewDev4 = viewDev4;
        this.viewDiv1 = viewDiv1;
    }
}
