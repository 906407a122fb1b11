// Stand-in for the consent (UMP) SDK's consent form: there is no form to show here, so show reports it dismissed at once.
package consentinternal;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import consent.ConsentPrompt;

public final class ConsentFormImpl implements ConsentPrompt {
    @Override
    public void show(Activity activity, fa.b_2.a_2 onDismissed) {
        new Handler(Looper.getMainLooper()).post(onDismissed::a);
    }
}
