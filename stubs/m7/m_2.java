// Stand-in for Google Sign-In's Auth entry points under their obfuscated name: a = the sign-in API.
package m7;

public final class m_2 {
    public static final u7.a_2 a = new u7.a_2() {
    };

    private m_2() {
    }
}
