package flags.config;

import android.accounts.Account;
import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in for the auth-manager service interface that AuthManagerProxy implements.
 */
public interface GetTokenToConfig {
    Bundle requestAccess(Account account, String str, Bundle bundle) throws RemoteException;
}
