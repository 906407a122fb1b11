// Stand-in for the consent (UMP) SDK's OnConsentFormLoadSuccessListener.
package consent;

public interface ConsentLoadListener {
    void onConsentReady(ConsentPrompt consentPrompt);
}
