// Stand-in for the value that Pair's second form pairs with a name: the class R8 merged into the
// animation library's MutablePair there is not identified.
package app.values;

/** A value kept under a name. */
public interface ValueSource {
}
