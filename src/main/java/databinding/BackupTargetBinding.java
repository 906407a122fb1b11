/*
 * Carries the views of the backup target sheet as final fields, so the sheet's code shares one set
 * of references. It has no inflate or bind, so every view comes in through the constructor and
 * none is checked for null here.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout/backup_target_dialog.xml; the sheet looks its views up itself and hands
 * them in. The kind switches are named as the sheet's listeners read them.
 */
public final class BackupTargetBinding {
    public final AppCompatImageButton btnEditLocalPath;
    public final MaterialButton btnStart;
    public final ImageView imgClose;
    /**
     * Seven of the fields are Switches, so only their positions in the constructor keep each field
     * tied to the right view.
     */
    public final Switch switchApps;
    public final Switch calendarOption;
    public final Switch callLogsToggle;
    public final Switch contactsToggle;
    public final Switch accountOption;
    public final Switch switchLocal;
    public final Switch smsToggle;
    public final TextView tvLocalDescription;
    public final View viewDev2;
    public final View viewDev3;
    public final View viewDev4;
    public final View viewDiv1;

    /**
     * Every argument is stored as given. A null passed here stays null in the field, and mixing up
     * two Switch or four plain View arguments compiles without error.
     */
    public BackupTargetBinding(AppCompatImageButton btnEditLocalPath, MaterialButton btnStart, ImageView imgClose, Switch switchApps, Switch calendarOption, Switch callLogsToggle, Switch contactsToggle, Switch accountOption, Switch switchLocal, Switch smsToggle, TextView tvLocalDescription, View viewDev2, View viewDev3, View viewDev4, View viewDiv1) {
        this.btnEditLocalPath = btnEditLocalPath;
        this.btnStart = btnStart;
        this.imgClose = imgClose;
        this.switchApps = switchApps;
        this.calendarOption = calendarOption;
        this.callLogsToggle = callLogsToggle;
        this.contactsToggle = contactsToggle;
        this.accountOption = accountOption;
        this.switchLocal = switchLocal;
        this.smsToggle = smsToggle;
        this.tvLocalDescription = tvLocalDescription;
        this.viewDev2 = viewDev2;
        this.viewDev3 = viewDev3;
        this.viewDev4 = viewDev4;
        this.viewDiv1 = viewDiv1;
    }
}
