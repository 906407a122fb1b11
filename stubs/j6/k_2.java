package j6;

/** Stand-in for the data transport's Uploader under its R8 name: i is the client-health metrics store. */
public class k_2 {
    public k6.s_2 i;
}
