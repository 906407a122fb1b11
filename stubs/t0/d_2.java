package t0;

/**
 * Stand-in for a library callback interface that R8 merged into ObservingCallback; the class shows
 * none of its members, so it declares none.
 */
public interface d_2 {
}
