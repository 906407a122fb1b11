// Stand-in for the ads SDK's wrapper (obfuscated name) that hands an AdListener (o6.c_2) to the native-ad loader.
package v6;

public final class s3 {
    public final o6.c_2 listener;

    public s3(o6.c_2 listener) {
        this.listener = listener;
    }
}
