package flags.config;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for Play services' binder proxy base class: the remote binder and the interface
 * descriptor that each transaction writes first.
 */
public class BaseProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
