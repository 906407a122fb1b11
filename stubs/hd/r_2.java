package hd;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Firebase Sessions' SessionEvent under its R8 name: the event's fields. */
public class r_2 {
    public final Map<String, Object> fields = new LinkedHashMap<>();
}
