package gd;

/** Stand-in for Remote Config's ConfigContainer under its R8 name; only its type is used. */
public class e_2 {
}
