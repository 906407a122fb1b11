package pe;

/** Stand-in for the reactive library's Action under its R8 name. */
public interface a_2 extends reactive.Action {
}
