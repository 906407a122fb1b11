// Stand-in for an interface that R8 left on ResourceMarkerHelper from one of the classes merged into
// it; which one, and its members, are not identified (none is called).
package lookup;

public interface ValueLookup {
}
