package util;

import java.lang.reflect.Method;

/** Reads the device's system properties (android.os.SystemProperties); "" when unset or unreadable. */
public final class SystemProps {
    private SystemProps() {
    }

    public static String get(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return "";
        }
    }
}
