// Stand-in for the connection listener of the WifiUtils library (not served by the registry),
// imported by the app under this renamed name: told whether joining the network worked.
package wifilistener;

public abstract class AppMethodViewHolder {

    public abstract void success();

    /** The connection failed; the code says why (1 Wi-Fi off, 2 not joined, 3 timed out). */
    public void failed(int errorCode) {
    }
}
