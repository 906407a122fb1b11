// Stand-in for the ads SDK's client-side settings holder (obfuscated name): d is the one instance, c its flag reader.
package v6;

import app.crashlytics.pk;

public final class q_2 {
    public static final q_2 d = new q_2();

    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(pk flag) {
            return flag.e();
        }
    }
}
