package pe;

/** Stand-in for the reactive library's Action under another name. */
public interface ChangeListener extends reactive.Action {
}
