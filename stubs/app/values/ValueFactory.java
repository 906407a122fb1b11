// Stand-in for the factory half that R8 merged into PassthroughTranscoder; the library it comes from
// is not identified.
package app.values;

/** Makes a value on each call. */
public interface ValueFactory {
    Object createValue();
}
