package hd;

import org.json.JSONObject;

/** Stand-in for Firebase Sessions' SessionEvents under its R8 name: b is the JSON encoder of events. */
public class s_2 {
    public static final s_2 b = new s_2();

    /** The event as JSON. */
    public String a(r_2 event) {
        return new JSONObject(event.fields).toString();
    }
}
