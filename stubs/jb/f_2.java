package jb;

/**
 * Stand-in for Firebase components' ComponentFactory: creates a component from the container.
 */
public interface f_2 {
    Object b(d_2 container);
}
