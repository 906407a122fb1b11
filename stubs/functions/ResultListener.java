package functions;

/** Stand-in for the reactive library's Predicate under another name. */
public interface ResultListener extends reactive.Predicate {
}
