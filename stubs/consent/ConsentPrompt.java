// Stand-in for the consent (UMP) SDK's ConsentForm: show it, and hear when it is dismissed.
package consent;

import android.app.Activity;

public interface ConsentPrompt extends fa.b_2 {
    void show(Activity activity, fa.b_2.a_2 onDismissed);
}
