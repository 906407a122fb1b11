// Stand-in for Firebase Cloud Messaging's RemoteMessage under its obfuscated name, read from the message's extras:
// K = data (every string extra not starting with "google." or "gcm."), L = the notification part
// ("gcm.notification.title" / ".body" / ".image"), null when the message has none.
package cd;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class y_2 {
    private static final String NOTIFICATION = "gcm.notification.";

    private final Bundle extras;

    public y_2(Bundle extras) {
        this.extras = extras;
    }

    public Map<String, String> K() {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public a_2 L() {
        String title = extras.getString(NOTIFICATION + "title");
        String body = extras.getString(NOTIFICATION + "body");
        if (title == null && body == null) {
            return null;
        }
        return new a_2(title, body, extras.getString(NOTIFICATION + "image"));
    }

    /** RemoteMessage.Notification: a = title, b = body, c = image URL. */
    public static final class a_2 {
        public final String a;
        public final String b;
        public final String c;

        public a_2(String title, String body, String imageUrl) {
            this.a = title;
            this.b = body;
            this.c = imageUrl;
        }
    }
}
