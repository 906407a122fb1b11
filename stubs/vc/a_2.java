package vc;

/** Stand-in for in-app messaging's model Action under its R8 name: where a button leads. */
public class a_2 {
    public final String url;

    public a_2(String url) {
        this.url = url;
    }
}
