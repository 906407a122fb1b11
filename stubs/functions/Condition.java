package functions;

/** Stand-in for the reactive library's Predicate under another name. */
public interface Condition extends reactive.Predicate {
}
