package a6;

/** Stand-in for the data transport's Transport under its R8 name: sends events. */
public interface f_2 {
    void b(c_2 event);
}
