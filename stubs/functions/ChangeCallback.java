package functions;

/** Stand-in for the reactive library's Function under another name. */
public interface ChangeCallback extends reactive.Function {
}
