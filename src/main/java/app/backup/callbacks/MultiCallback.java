package app.backup.callbacks;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

/**
 * Callback shared by several screens, holding a target and an argument; kind selects their types
 * and the action: 4 the settings' night-mode switch (target the switch), applied at once.
 */
public final class MultiCallback implements Preference.OnPreferenceChangeListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public MultiCallback(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /** The switch stores its new value itself (true is returned), so the next start applies it too. */
    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
        boolean night = (Boolean) value;
        ((TwoStatePreference) this.target).setChecked(night);
        AppCompatDelegate.setDefaultNightMode(night ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        return true;
    }
}
