package jb;

/**
 * Stand-in for Firebase components' ComponentContainer (what a component factory is handed).
 */
public interface d_2 {
}
