package pe;

/** Stand-in for the reactive library's Consumer (RxJava-style) under its R8 name: takes one value. */
public interface b_2 {
    void accept(Object value);
}
