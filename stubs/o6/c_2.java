// Stand-in for the ads SDK's AdListener under its obfuscated name, as the native-ad loader calls it: b = onAdFailedToLoad.
package o6;

public abstract class c_2 {
    public void b(j_2 error) {
    }
}
