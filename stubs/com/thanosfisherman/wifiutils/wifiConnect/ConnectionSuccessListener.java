// Stand-in for the connection listener of the WifiUtils library (not served by the registry):
// told whether joining the network worked.
package com.thanosfisherman.wifiutils.wifiConnect;

public abstract class ConnectionSuccessListener {

    public abstract void success();

    /** The connection failed; the code says why (1 Wi-Fi off, 2 not joined, 3 timed out). */
    public void failed(int errorCode) {
    }
}
