// Stand-in for Google Sign-In's GoogleSignInResult under its obfuscated name: s = account, r = status.
package l7;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class b_2 {
    public final GoogleSignInAccount s;
    public final Status r;

    public b_2(GoogleSignInAccount account, Status status) {
        this.s = account;
        this.r = status;
    }
}
