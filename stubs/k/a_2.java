// Stand-in for an R8-outlined arithmetic helper of the animation library's rounded corners (not a
// served library type).
package k;

public final class a_2 {
    private a_2() {
    }

    /** (from - to) * fraction + base: the point fraction of the way from base towards from, when to is base. */
    public static float a(float from, float to, float fraction, float base) {
        return (from - to) * fraction + base;
    }
}
