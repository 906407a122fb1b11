package hd;

/** Stand-in for Firebase Sessions' EventGDTLogger under its R8 name: the transport it logs to. */
public class j_2 {
    public a6.f_2 transport;
}
