// Stand-in for Google Sign-In's GoogleSignInApi under its obfuscated name (the app only holds it).
package u7;

public interface a_2 {
}
