package files;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The names of the app's backup files: contacts, SMS, call logs and calendar events, each a zip
 * named by its kind's suffix.
 */
public final class BackupFileNames {
    public static final String[] SUFFIXES = {".contacts.zip", ".sms.zip", ".calllog.zip", ".callevent.zip"};

    private BackupFileNames() {
    }

    /** True when name ends with one of the backup suffixes, compared case-sensitively. */
    public static boolean isBackupFileName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        for (String suffix : SUFFIXES) {
            if (StringsKt.endsWith(name, suffix, false)) {
                return true;
            }
        }
        return false;
    }
}
