package a6;

/** Stand-in for the data transport's Priority under its R8 name. */
public enum d_2 {
    DEFAULT, VERY_LOW, HIGHEST
}
