// Stand-in for Google Sign-In's GoogleSignInApi (the app only holds it).
package com.google.android.gms.auth.api.signin;

public interface GoogleSignInApi {
}
