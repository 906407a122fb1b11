// Stand-in for the ads SDK's client (obfuscated name) that a native-ad loader builder is made with; it holds nothing here.
package c;

public final class a_2 {
}
