// Stand-in for the consent (UMP) SDK's OnConsentInfoUpdateSuccessListener under its obfuscated name (a = updated).
package fa;

public interface d_2 {
    void a();
}
