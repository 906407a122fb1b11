package pe;

/** Stand-in for the reactive library's Function under its R8 name. */
public interface c_2 extends reactive.Function {
}
