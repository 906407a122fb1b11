// Stand-in for the Drive API's scope constants under their obfuscated name: d = drive.file.
package z7;

import com.google.android.gms.common.api.Scope;

public final class a_2 {
    public static final Scope d = new Scope("https://www.googleapis.com/auth/drive.file");

    private a_2() {
    }
}
