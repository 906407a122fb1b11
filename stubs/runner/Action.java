package runner;

/** Stand-in for the reactive library's Action under another name. */
public interface Action extends reactive.Action {
}
