package reactive;

/** Stand-in for the reactive library's Action (RxJava-style): a step with no input or result. */
public interface Action {
    void run();
}
