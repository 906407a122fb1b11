package hd;

/** Stand-in for Firebase Sessions' EventGDTLogger under its R8 name; only its type is used. */
public class j_2 {
}
