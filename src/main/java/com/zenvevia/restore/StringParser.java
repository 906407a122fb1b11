/*
 * An activity that checks string formatting when it is created. It reads each listed string in the
 * current locale, finds its format placeholders, and builds a sample argument of the matching type
 * for each one. It then formats the same resource as loaded for each language code, through
 * BackupUtils.getLocalizedString, and logs the result. All the work happens in onCreate and runs
 * once.
 */
package com.zenvevia.restore;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import backup.restore.contacts.sms.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.BackupUtils;

// Logs each listed string in every language, filled with sample arguments.
public final class StringParser extends AppCompatActivity {

    /**
     * Each code becomes a Locale with no country part.
     */
    public final List<String> languageCodes = Arrays.asList("de", "es", "fr", "id", "it", "ja", "pt", "th", "zh", "ar");
    /**
     * Index order matters: enArgs and the lookups by index in the loop pair each string with its
     * id through this list.
     */
    public final List<Integer> stringResIds = Arrays.asList(R.string._cal_events_saved_at_, R.string._call_logs_saved_at_,
            R.string._contacts_saved_at_, R.string._contacts_saved_at_drive_, R.string._delete,
            R.string._upload_to_gdrive, R.string.backing_up_apps_to_local_storage_,
            R.string.backing_up_to_local_storage_, R.string.backup_, R.string.backup_ended_, R.string.buy_,
            R.string.default_app, R.string.delete_, R.string.download_, R.string.download_ended,
            R.string.downloaded_file_, R.string.downloading_app, R.string.downloading_apps, R.string.duration_string,
            R.string.fetching_contacts_for_sms, R.string.get_all_for_s_less, R.string.install_, R.string.job_,
            R.string.logged_in_as_, R.string.parsing_sms_, R.string.permission_rational, R.string.restored_,
            R.string.restored_revert, R.string.restoring_cal_events_, R.string.restoring_call_logs_,
            R.string.restoring_contacts_, R.string.restoring_sms_, R.string.sms_saved_at_, R.string.sms_saved_at_drive_,
            R.string.start_backup_from_, R.string.uninstall_app_, R.string.upload_ended, R.string.uploading_app,
            R.string.uploading_apps, R.string.uploading_file_to_gdrive_, R.string.call_duration,
            R.string.mi_continue_countdown);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_string_parser);
        // Current-locale text, used only to find placeholders; the localized formats are read
        // again for each language below.
        ArrayList<String> enArgs = new ArrayList<>();
        for (Integer resId : stringResIds) {
            enArgs.add(getString(resId));
        }

        for (int index = 0; index < stringResIds.size(); index++) {
            String enArg = enArgs.get(index);
            // Bare %s, %d and %f (with a precision such as %.0f) are matched, and positional forms
            // such as %1$s.
            Pattern pattern = Pattern.compile("%(\\d+\\$)?(\\.\\d+)?[sdf]");
            // For example, "%1$s saved at %2$d" yields ["%1$s", "%2$d"]; forms such as %,d or %x
            // do not match and get no argument.
            Matcher matcher = pattern.matcher(enArg);
            ArrayList<String> placeholders = new ArrayList<>();

            while (matcher.find()) {
                placeholders.add(matcher.group());
            }

            // Types follow the conversion letter, because String.format throws when %d gets a
            // String; ["%1$s", "%.0f"] gives ["string", 100.0].
            ArrayList<Object> args = new ArrayList<>();
            for (String placeholder : placeholders) {
                if (placeholder.endsWith("s")) {
                    args.add("string");
                    continue;
                }
                if (placeholder.endsWith("f")) {
                    args.add(100.0);
                    continue;
                }
                args.add(100);
            }

            for (String languageCode : languageCodes) {
                String localized;
                // Up to three arguments are passed one by one. Any other count, none included,
                // falls to the last branch, which passes them all.
                if (args.size() == 1) {
                    // Arguments come from the current-locale text, so String.format ignores any
                    // extra ones but throws if a translation needs more arguments or another type.
                    Locale locale = new Locale(String.valueOf(languageCode));
                    String format = BackupUtils.getLocalizedString(this, locale, stringResIds.get(index));
                    localized = String.format(format, new Object[]{args.get(0)});
                } else if (args.size() == 2) {
                    Locale locale = new Locale(String.valueOf(languageCode));
                    String format = BackupUtils.getLocalizedString(this, locale, stringResIds.get(index));
                    localized = String.format(format, new Object[]{args.get(0), args.get(1)});
                } else if (args.size() == 3) {
                    Locale locale = new Locale(String.valueOf(languageCode));
                    String format = BackupUtils.getLocalizedString(this, locale, stringResIds.get(index));
                    localized = String.format(format, new Object[]{args.get(0), args.get(1), args.get(2)});
                } else {
                    Locale locale = new Locale(String.valueOf(languageCode));
                    String format = BackupUtils.getLocalizedString(this, locale, stringResIds.get(index));
                    // Covers both an empty list, where the format is used with no arguments, and
                    // four or more placeholders.
                    localized = String.format(format, args.toArray());
                }
                // Logged at error level, one line per language for each string.
                Log.e("StringParser", localized);
            }
        }

    }
}
