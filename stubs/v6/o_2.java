// Stand-in for the ads SDK's client registry (obfuscated name): f is the one instance, b its ad client.
package v6;

public final class o_2 {
    public static final o_2 f = new o_2();

    public final c.a_2 b = new c.a_2();
}
