/*
 * Holds the views of the backup-all screen: a status line, a chip group for the target, a row and
 * a checkbox for each of contacts, SMS, call logs and calendars, and the start button. inflate
 * creates the layout and hands it to bind. bind looks up the eleven views in a fixed order and
 * either builds the binding or throws a NullPointerException naming the view it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

/** View binding of layout/activity_backup_all.xml. */
public final class ActivityBackupAllBinding {
    public final LinearLayout rootView;
    public final TextView statusText;
    public final ChipGroup chipGroupTarget;
    /**
     * Each category has a row view separate from its checkbox, and bind requires both.
     */
    public final View contactsRow;
    public final CheckBox contactsCheck;
    public final View smsRow;
    public final CheckBox smsCheck;
    public final View callLogsRow;
    public final CheckBox callLogsCheck;
    public final View calendarsRow;
    public final CheckBox calendarsCheck;
    public final MaterialButton btnStart;

    public ActivityBackupAllBinding(LinearLayout rootView, TextView statusText, ChipGroup chipGroupTarget, View contactsRow, CheckBox contactsCheck, View smsRow, CheckBox smsCheck, View callLogsRow, CheckBox callLogsCheck, View calendarsRow, CheckBox calendarsCheck, MaterialButton btnStart) {
        this.rootView = rootView;
        this.statusText = statusText;
        this.chipGroupTarget = chipGroupTarget;
        this.contactsRow = contactsRow;
        this.contactsCheck = contactsCheck;
        this.smsRow = smsRow;
        this.smsCheck = smsCheck;
        this.callLogsRow = callLogsRow;
        this.callLogsCheck = callLogsCheck;
        this.calendarsRow = calendarsRow;
        this.calendarsCheck = calendarsCheck;
        this.btnStart = btnStart;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityBackupAllBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBackupAllBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and then added by hand, so the returned root is the
        // layout root and not the parent.
        View root = inflater.inflate(R.layout.activity_backup_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each bound view; the first one missing is named in the exception. */
    public static ActivityBackupAllBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the view just
        // searched for. Only a complete set reaches the return inside the block, so the throw
        // after it runs only on failure.
        missingId: {
            id = R.id.statusText;
            // A view found under this id but of another type fails the cast with a
            // ClassCastException instead of the missing-view error.
            TextView statusText = (TextView) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.chipGroupTarget;
            ChipGroup chipGroupTarget = (ChipGroup) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (chipGroupTarget == null) {
                break missingId;
            }
            id = R.id.contactsRow;
            View contactsRow = (View) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (contactsRow == null) {
                break missingId;
            }
            // The lookups run in a fixed order, so when several views are missing only the first
            // is reported. If smsRow and btnStart are both absent, the block stops at smsRow and
            // the message names it.
            id = R.id.contactsCheck;
            CheckBox contactsCheck = (CheckBox) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (contactsCheck == null) {
                break missingId;
            }
            id = R.id.smsRow;
            View smsRow = (View) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (smsRow == null) {
                break missingId;
            }
            id = R.id.smsCheck;
            CheckBox smsCheck = (CheckBox) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (smsCheck == null) {
                break missingId;
            }
            id = R.id.callLogsRow;
            View callLogsRow = (View) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (callLogsRow == null) {
                break missingId;
            }
            id = R.id.callLogsCheck;
            CheckBox callLogsCheck = (CheckBox) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (callLogsCheck == null) {
                break missingId;
            }
            id = R.id.calendarsRow;
            View calendarsRow = (View) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (calendarsRow == null) {
                break missingId;
            }
            id = R.id.calendarsCheck;
            CheckBox calendarsCheck = (CheckBox) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (calendarsCheck == null) {
                break missingId;
            }
            id = R.id.btnStart;
            MaterialButton btnStart = (MaterialButton) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (btnStart == null) {
                break missingId;
            }
            // The root itself must be a LinearLayout for this cast.
            return new ActivityBackupAllBinding((LinearLayout) rootView, statusText, chipGroupTarget, contactsRow, contactsCheck, smsRow, smsCheck, callLogsRow, callLogsCheck, calendarsRow, calendarsCheck, btnStart);
        }
        // getResourceName turns the numeric id back into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
