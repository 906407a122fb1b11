// Stand-in for the ads SDK's empty loader stub (obfuscated name) that the fallback loader v6.a3_2 wraps.
package v6;

public final class b3_2 {
}
