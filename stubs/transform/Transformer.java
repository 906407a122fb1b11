package transform;

/** Stand-in for the reactive library's Function under another name. */
public interface Transformer extends reactive.Function {
}
