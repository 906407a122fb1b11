// Stand-in for the consent (UMP) SDK's ConsentDebugSettings (debugGeography 1 = in the EEA); nothing here depends on it.
package consent;

import android.content.Context;

public final class DebugSettings {
    public final int debugGeography;

    public DebugSettings(Builder builder) {
        this.debugGeography = builder.debugGeography;
    }

    public static final class Builder {
        public final Context context;
        public int debugGeography;

        public Builder(Context context) {
            this.context = context;
        }

        public DebugSettings build() {
            return new DebugSettings(this);
        }
    }
}
