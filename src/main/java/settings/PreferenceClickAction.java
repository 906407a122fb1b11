/*
 * A one-argument callback, bound to one settings fragment and one preference, that the folder
 * picker invokes with the chosen path.
 */
package settings;

import androidx.preference.Preference;

import com.zenvevia.restore.ui.fragments.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Receives the folder picked for the backup-folder preference: stores it and shows it as the summary. */
public final class PreferenceClickAction extends Lambda implements Function1 {
    public final SettingsFragment fragment;
    public final Preference preference;

    public PreferenceClickAction(SettingsFragment fragment, Preference preference) {
        super(1);
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public final Object invoke(Object obj) {
        // The path comes in untyped through Function1, so the cast throws ClassCastException if
        // anything but a String is passed.
        String folder = (String) obj;
        this.fragment.getSettingsManager().setBackupFolder(folder);
        this.preference.setSummary(folder);
        return Unit.INSTANCE;
    }
}
