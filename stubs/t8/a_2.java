package t8;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

/**
 * Stand-in for Play services' ProviderInstaller under its R8 name: installs the security provider
 * that Play services ships. Play services is not on this device, so it reports it as missing.
 */
public final class a_2 {
    private a_2() {
    }

    /** installIfNeeded. */
    public static void a(Context context)
            throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        throw new GooglePlayServicesNotAvailableException(1);
    }
}
