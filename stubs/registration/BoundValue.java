// Stand-in for the value type of ResourceMarkerHelper's merged binder half; the library it comes from
// is not identified.
package registration;

/** A value bound into a registry under a key. */
public interface BoundValue {
}
