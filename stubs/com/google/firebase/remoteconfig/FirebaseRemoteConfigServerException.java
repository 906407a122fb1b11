// Stand-in for Firebase Remote Config's FirebaseRemoteConfigServerException: the HTTP status and the error code.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigServerException extends Exception {
    private final int httpStatusCode;
    private final int code;

    public FirebaseRemoteConfigServerException(int httpStatusCode, String message, int code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }
}
