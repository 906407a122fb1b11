/*
 * Fields start null and setters take null, unlike protobuf-lite's "" defaults and null checks.
 */
package device;

import com.google.protobuf.GeneratedMessageLite;

/** Stand-in for in-app messaging's ClientAppInfo device fields message (not served). */
public class DeviceInfo extends GeneratedMessageLite {
    public String osVersion;
    public String locale;
    public String timeZone;
    public String appVersion;

    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new DeviceInfo());
    }

    public static void setOsVersion(DeviceInfo info, String value) {
        info.osVersion = value;
    }

    public static void setLocale(DeviceInfo info, String value) {
        info.locale = value;
    }

    public static void setTimeZone(DeviceInfo info, String value) {
        info.timeZone = value;
    }

    public static void setAppVersion(DeviceInfo info, String value) {
        info.appVersion = value;
    }
}
