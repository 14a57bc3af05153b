/*
 * Receives the binding callbacks for the install referrer service and passes the result to a
 * client object and a setup listener. On connect it turns the binder into a service interface,
 * stores it on the client with state 2 and then reports setup finished with code 0. On disconnect
 * it clears the service, sets state 0 and reports the loss. Each callback writes the client before
 * calling the listener, so the listener already sees the updated fields.
 */
package app.referrer.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.facebook.internal.InstallReferrerUtil$tryConnectReferrerInfo$installReferrerStateListener$1;

import app.installreferrer.aidl.InstallReferrerService;
import app.installreferrer.aidl.InstallReferrerServiceProxy;
import app.installreferrer.aidl.InstallReferrerServiceStub;
import util.CallDispatcher;

public final class InstallReferrerServiceConnection implements ServiceConnection {
    public final InstallReferrerClient stateHolder;
    public final InstallReferrerUtil$tryConnectReferrerInfo$installReferrerStateListener$1 listener;

    public InstallReferrerServiceConnection(
            InstallReferrerClient stateHolder,
            InstallReferrerUtil$tryConnectReferrerInfo$installReferrerStateListener$1 listener) {
        this.stateHolder = stateHolder;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        InstallReferrerService installReferrerService;
        CallDispatcher.logInfo("Install Referrer service connected.");
        int transactionId = InstallReferrerServiceStub.TRANSACTION_getInstallReferrer;
        // A null binder still ends with state 2 and a success report, only with no service stored.
        if (iBinder == null) {
            installReferrerService = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            // A local interface exists only when the service runs in this process; otherwise calls
            // are sent over the binder through a proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof InstallReferrerService)) {
                // Not in the same process: talk to the binder through a proxy
                InstallReferrerServiceProxy proxy = new InstallReferrerServiceProxy();
                installReferrerService = proxy;
                proxy.remote = iBinder;
            } else {
                installReferrerService = (InstallReferrerService) queryLocalInterface;
            }
        }
        InstallReferrerClient client = this.stateHolder;
        client.service = installReferrerService;
        client.state = 2;
        this.listener.onInstallReferrerSetupFinished(0);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        CallDispatcher.logWarning("Install Referrer service disconnected.");
        InstallReferrerClient client = this.stateHolder;
        client.service = null;
        client.state = 0;
        this.listener.onInstallReferrerServiceDisconnected();
    }
}
