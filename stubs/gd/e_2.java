package gd;

/** Stand-in for Remote Config's ConfigContainer under its R8 name: the fetched config values. */
public class e_2 {
    public final java.util.Map<String, String> configs = new java.util.HashMap<>();
}
