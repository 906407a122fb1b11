/*
 * Groups the five category buttons and the close icon of the advanced backup sheet. It performs no
 * lookup, keeps no root and checks nothing, so whatever views the caller passes, null included,
 * are stored as given.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import com.google.android.material.button.MaterialButton;

/** View binding of layout/advanced_backup_selection.xml; the sheet looks its views up itself and hands them in. */
public final class AdvancedBackupSelectionBinding {
    public final MaterialButton btnApps;
    public final MaterialButton btnCalendar;
    public final MaterialButton btnCallLogs;
    public final MaterialButton btnContacts;
    public final MaterialButton btnSms;
    public final ImageView imgClose;

    public AdvancedBackupSelectionBinding(MaterialButton btnApps, MaterialButton btnCalendar, MaterialButton btnCallLogs, MaterialButton btnContacts, MaterialButton btnSms, ImageView imgClose) {
        this.btnApps = btnApps;
        this.btnCalendar = btnCalendar;
        this.btnCallLogs = btnCallLogs;
        this.btnContacts = btnContacts;
        this.btnSms = btnSms;
        this.imgClose = imgClose;
    }
}
