package apps.callbacks;

import android.app.Activity;
import android.content.pm.PackageInstaller;

import com.zenvevia.restore.model.AppNode;

/**
 * Follows the install session of one backed-up app; once a session finishes it stops listening, so
 * each install leaves no callback behind (InstallReceiver reports the result).
 */
public final class InstallSessionCallback extends PackageInstaller.SessionCallback {
    public final Activity activity;
    public final PackageInstaller packageInstaller;
    public final AppNode appNode;

    public InstallSessionCallback(Activity activity, PackageInstaller packageInstaller, AppNode appNode) {
        this.activity = activity;
        this.packageInstaller = packageInstaller;
        this.appNode = appNode;
    }

    @Override
    public final void onCreated(int sessionId) {
    }

    @Override
    public final void onBadgingChanged(int sessionId) {
    }

    @Override
    public final void onActiveChanged(int sessionId, boolean active) {
    }

    @Override
    public final void onProgressChanged(int sessionId, float progress) {
    }

    @Override
    public final void onFinished(int sessionId, boolean success) {
        this.packageInstaller.unregisterSessionCallback(this);
    }
}
