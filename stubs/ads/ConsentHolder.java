// Stand-in for the consent (UMP) SDK's ConsentInformation as the app holds it; loader runs its updates.
package ads;

import android.content.Context;

import consentinternal.ConsentConfig;

public final class ConsentHolder extends ConsentConfig {
    public final ConsentLoader loader;

    public ConsentHolder(Context context) {
        super(context);
        this.loader = new ConsentLoader(this);
    }
}
