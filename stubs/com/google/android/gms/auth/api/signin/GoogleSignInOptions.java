// Stand-in for Google Sign-In's GoogleSignInOptions: what the sign-in asks for (e-mail, scopes).
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.LinkedHashSet;
import java.util.Set;

public final class GoogleSignInOptions {
    /**
     * Asks for no e-mail and no scopes; the real default requests the user id and basic profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new Builder().build();

    public final boolean email;
    public final Set<Scope> scopes;

    private GoogleSignInOptions(Builder builder) {
        this.email = builder.email;
        this.scopes = new LinkedHashSet<>(builder.scopes);
    }

    public static final class Builder {
        private boolean email;
        private final Set<Scope> scopes = new LinkedHashSet<>();

        public Builder() {
        }

        public Builder(GoogleSignInOptions options) {
            this.email = options.email;
            this.scopes.addAll(options.scopes);
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public Builder requestScopes(Scope scope, Scope... more) {
            scopes.add(scope);
            for (Scope other : more) {
                scopes.add(other);
            }
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(this);
        }
    }
}
