// Stand-in for Play services' ApiExceptionUtil under its obfuscated name: g = the ApiException for a failed status.
package c3;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

public final class m0_2 {
    private m0_2() {
    }

    public static ApiException g(Status status) {
        return status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status);
    }
}
