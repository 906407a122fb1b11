package functions;

/** Stand-in for the reactive library's Function under another name. */
public interface Mapper extends reactive.Function {
}
