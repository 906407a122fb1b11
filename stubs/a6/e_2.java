package a6;

/** Stand-in for the data transport's Transformer under its R8 name: turns an object into a payload. */
public interface e_2 {
    Object apply(Object value);
}
