package com.google.protobuf;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for protobuf-lite's MapFieldLite under its R8 name: the map behind a map field. */
public final class w_2<K, V> extends LinkedHashMap<K, V> {
    public w_2() {
    }

    public w_2(Map<K, V> entries) {
        super(entries);
    }
}
