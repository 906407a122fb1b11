package com.google.protobuf;

/** Stand-in for protobuf-lite's ExtensionRegistryLite under its R8 name: no extensions are known. */
public final class i_2 {
    public static final i_2 EMPTY = new i_2();
}
