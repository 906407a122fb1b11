// Stand-in for an R8-outlined hash step of the animation library's font character key (not a served
// library type).
package app.hashing;

public final class HashUtils {
    private HashUtils() {
    }

    /** (hash + text's hash code) * multiplier: one step of a 31-based hash; text must not be null. */
    public static int combine(String text, int hash, int multiplier) {
        return (hash + text.hashCode()) * multiplier;
    }
}
