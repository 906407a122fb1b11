// Stand-in for the ads SDK's fallback native-ad loader (obfuscated name), used when building one failed: it has no listener.
package v6;

public final class a3_2 extends c0_2 {
    public final b3_2 stub;

    public a3_2(b3_2 stub) {
        super(null, null, null);
        this.stub = stub;
    }
}
