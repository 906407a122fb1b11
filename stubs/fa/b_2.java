// Stand-in for the consent (UMP) SDK's ConsentForm under its obfuscated name; a_2 is OnConsentFormDismissedListener (a = dismissed).
package fa;

public interface b_2 {
    interface a_2 {
        void a();
    }
}
