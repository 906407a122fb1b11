/*
 * Binds the auto-backup screen, activity_auto_backup, to typed fields. These are a
 * ConstraintLayout root and nineteen children: two buttons, a close image, a Spinner, nine
 * switches, two text views and four plain views. The inflate overloads build the layout and pass
 * its root to bind. bind looks up the children in a fixed order inside a labelled block, leaves
 * that block at the first missing view, and throws with that view's name. If every lookup
 * succeeds, it casts the root to ConstraintLayout and returns a binding whose fields are all set.
 * getRoot hands back that root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;
import com.google.android.material.button.MaterialButton;

/** View binding of layout/activity_auto_backup.xml. */
public final class AutoBackupBinding {
    /**
     * The inflated root, which getRoot returns; bind fills it by casting the searched view, so the
     * layout must have a ConstraintLayout at its top.
     */
    public final ConstraintLayout rootView;
    public final MaterialButton btnEditLocalPath;
    public final MaterialButton btnStart;
    public final ImageView imgClose;
    /**
     * A Spinner the screen can read its selection from; bind requires it to exist under the
     * spnrCycle id.
     */
    public final Spinner spnrCycle;
    public final Switch switchApps;
    public final Switch switchCalendar;
    public final Switch switchCallLogs;
    public final Switch switchContacts;
    public final Switch switchDrive;
    public final Switch switchLocal;
    public final Switch switchSms;
    public final Switch switchWifiOnly;
    public final Switch batterySwitch;
    public final TextView statusText;
    public final TextView tvLocalDescription;
    /**
     * These four fields are typed only as View, so any widget under their ids is accepted by bind.
     */
    public final View viewDev2;
    public final View viewDev3;
    public final View viewDev4;
    public final View viewDiv1;

    /**
     * Takes twenty references in the same order bind passes them; no null checks are done here, so
     * only bind guarantees a complete binding.
     */
    public AutoBackupBinding(ConstraintLayout rootView, MaterialButton btnEditLocalPath, MaterialButton btnStart, ImageView imgClose, Spinner spnrCycle, Switch switchApps, Switch switchCalendar, Switch switchCallLogs, Switch switchContacts, Switch switchDrive, Switch switchLocal, Switch switchSms, Switch switchWifiOnly, Switch batterySwitch, TextView statusText, TextView tvLocalDescription, View viewDev2, View viewDev3, View viewDev4, View viewDiv1) {
        this.rootView = rootView;
        this.btnEditLocalPath = btnEditLocalPath;
        this.btnStart = btnStart;
        this.imgClose = imgClose;
        this.spnrCycle = spnrCycle;
        this.switchApps = switchApps;
        this.switchCalendar = switchCalendar;
        this.switchCallLogs = switchCallLogs;
        this.switchContacts = switchContacts;
        this.switchDrive = switchDrive;
        this.switchLocal = switchLocal;
        this.switchSms = switchSms;
        this.switchWifiOnly = switchWifiOnly;
        this.batterySwitch = batterySwitch;
        this.statusText = statusText;
        this.tvLocalDescription = tvLocalDescription;
        this.viewDev2 = viewDev2;
        this.viewDev3 = viewDev3;
        this.viewDev4 = viewDev4;
        this.viewDiv1 = viewDiv1;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AutoBackupBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    public static AutoBackupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand only when asked; attachToParent set to true needs
        // a non-null parent, or addView fails.
        View root = inflater.inflate(R.layout.activity_auto_backup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each bound view; the first one missing is named in the exception. */
    public static AutoBackupBinding bind(View rootView) {
        // id is declared outside the labelled block so the throw after it can still read the id of
        // the lookup that failed.
        int id;
        // Every failed check leaves this block through break, and the only other exit is the
        // return at its end, so control reaches the throw only when a view is missing.
        missingId: {
            // The lookup order below sets which id is reported when several views are missing; for
            // example, if both btnStart and statusText are absent, the loop stops at btnStart and
            // statusText is never searched.
            id = R.id.btnEditLocalPath;
            MaterialButton btnEditLocalPath = (MaterialButton) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (btnEditLocalPath == null) {
                break missingId;
            }
            id = R.id.btnStart;
            MaterialButton btnStart = (MaterialButton) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (btnStart == null) {
                break missingId;
            }
            id = R.id.imgClose;
            ImageView imgClose = (ImageView) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (imgClose == null) {
                break missingId;
            }
            id = R.id.spnrCycle;
            // The cast happens before the null check, so a view of another type under this id
            // throws ClassCastException rather than the missing-view exception; the same holds for
            // every typed lookup here.
            Spinner spnrCycle = (Spinner) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (spnrCycle == null) {
                break missingId;
            }
            id = R.id.switchApps;
            Switch switchApps = (Switch) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (switchApps == null) {
                break missingId;
            }
            id = R.id.switchCalendar;
            Switch switchCalendar = (Switch) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (switchCalendar == null) {
                break missingId;
            }
            id = R.id.switchCallLogs;
            Switch switchCallLogs = (Switch) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (switchCallLogs == null) {
                break missingId;
            }
            id = R.id.switchContacts;
            Switch switchContacts = (Switch) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (switchContacts == null) {
                break missingId;
            }
            id = R.id.switchDrive;
            Switch switchDrive = (Switch) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (switchDrive == null) {
                break missingId;
            }
            id = R.id.switchLocal;
            Switch switchLocal = (Switch) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (switchLocal == null) {
                break missingId;
            }
            id = R.id.switchSms;
            Switch switchSms = (Switch) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (switchSms == null) {
                break missingId;
            }
            id = R.id.switchWifiOnly;
            Switch switchWifiOnly = (Switch) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (switchWifiOnly == null) {
                break missingId;
            }
            // The batterySwitch id is looked up after the eight switch-prefixed ids, so it is
            // reported only if all of those were found.
            id = R.id.batterySwitch;
            Switch batterySwitch = (Switch) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (batterySwitch == null) {
                break missingId;
            }
            id = R.id.statusText;
            TextView statusText = (TextView) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.tvLocalDescription;
            TextView tvLocalDescription = (TextView) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (tvLocalDescription == null) {
                break missingId;
            }
            id = R.id.viewDev2;
            // The cast to View always succeeds for any found view, so for these four ids only
            // absence can make bind fail.
            View viewDev2 = (View) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (viewDev2 == null) {
                break missingId;
            }
            id = R.id.viewDev3;
            View viewDev3 = (View) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (viewDev3 == null) {
                break missingId;
            }
            id = R.id.viewDev4;
            View viewDev4 = (View) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (viewDev4 == null) {
                break missingId;
            }
            id = R.id.viewDiv1;
            View viewDiv1 = (View) CoroutineUtils.findViewByIdRecursive(rootView, id);
            if (viewDiv1 == null) {
                break missingId;
            }
            // Runs only after all nineteen lookups pass; the root cast comes last, so a root that
            // is not a ConstraintLayout throws ClassCastException here even though every child was
            // found.
            return new AutoBackupBinding((ConstraintLayout) rootView, btnEditLocalPath, btnStart, imgClose, spnrCycle, switchApps, switchCalendar, switchCallLogs, switchContacts, switchDrive, switchLocal, switchSms, switchWifiOnly, batterySwitch, statusText, tvLocalDescription, viewDev2, viewDev3, viewDev4, viewDiv1);
        }
        // getResourceName expands the id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
