package ca;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

/**
 * Stand-in for Material's DropdownMenuEndIconDelegate under its R8 name (package-private in the
 * served material library): shows or hides the exposed dropdown of its text field when the end
 * icon is touched.
 */
public class l_2 {
    /** The dropdown's text field. */
    public AutoCompleteTextView editText;
    /** dropdownPopupDirty: the popup was just dismissed by this touch. */
    public boolean m;
    private long dropdownPopupActivatedAt = Long.MAX_VALUE;

    /** isDropdownPopupActivatedRecently: whether the popup changed less than 300 ms ago. */
    public boolean u() {
        long elapsed = SystemClock.uptimeMillis() - dropdownPopupActivatedAt;
        return elapsed >= 0 && elapsed <= 300;
    }

    /** showHideDropdown: toggles the dropdown unless the touch only dismissed it. */
    public void w() {
        if (editText == null) {
            return;
        }
        if (u()) {
            m = false;
        }
        if (!m) {
            if (editText.isPopupShowing()) {
                editText.dismissDropDown();
            } else {
                editText.requestFocus();
                editText.showDropDown();
            }
        } else {
            m = false;
        }
    }

    /** updateDropdownPopupDirty: marks the popup as just changed. */
    public void x() {
        m = true;
        dropdownPopupActivatedAt = SystemClock.uptimeMillis();
    }
}
