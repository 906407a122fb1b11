/*
 * Client-side Binder proxy for a remote auth service: requestAccess packs an account, a string and
 * a bundle into a parcel, runs a blocking transaction and unpacks a Bundle from the reply. The
 * descriptor given to BaseProxy is written first as the interface token.
 */
package flags.config;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AuthManagerProxy extends BaseProxy implements GetTokenToConfig {
    public AuthManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.auth.IAuthManagerService");
    }

    @Override
    public final Bundle requestAccess(Account account, String str, Bundle bundle) throws RemoteException {
        Parcel parcel = Parcel.obtain();

            parcel.writeInterfaceToken(descriptor);
            ParcelCodec.writeParcelable(parcel, account);
            parcel.writeString(str);
            ParcelCodec.writeParcelable(parcel, bundle);
            Parcel reply = Parcel.obtain();

            try {
                // Code 5 selects the remote method and flag 0 waits for the reply; readException
                // rethrows any exception the remote side wrote into the reply.
                remote.transact(5, parcel, reply, 0);
                reply.readException();
            } catch (RuntimeException | RemoteException e) {
                reply.recycle();
                throw e;
            } finally {
                parcel.recycle();
            }
            Bundle result = ParcelCodec.readParcelable(reply, Bundle.CREATOR);
            reply.recycle();
            return result;
        }
    }
