// Stand-in for Google Sign-In's GoogleSignInAccount: u = e-mail, v = display name, w = photo (none for the local account).
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keeps only e-mail, name and photo; the Play services account also carries an id, ID token and
 * scopes.
 */
public final class GoogleSignInAccount implements Parcelable {
    public final String u;
    public final String v;
    public final Uri w;

    public GoogleSignInAccount(String email, String displayName, Uri photoUrl) {
        this.u = email;
        this.v = displayName;
        this.w = photoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(u);
        dest.writeString(v);
        dest.writeParcelable(w, flags);
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel source) {
            return new GoogleSignInAccount(source.readString(), source.readString(), source.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
