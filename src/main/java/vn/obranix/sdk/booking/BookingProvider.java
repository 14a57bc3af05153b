/*
 * Subclass of BasicProvider that, once created, fills the inherited settings: broadcast prefix,
 * socket and service endpoints, a MoMo key read from string resources, an environment flag and an
 * app version.
 */
package vn.obranix.sdk.booking;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.BasicProvider;

public class BookingProvider extends BasicProvider {

    @Override
    public void onCreated() {
        super.onCreated();
        BroadcastPrefix = "vn.obranix.repo.booking";
        SocketUrl = "wss://booking.example:9090/socket";

        ServiceUrl = "https://booking.example:8080/";

        MomoKey = getContext().getString(R.string.ILG_MOMO_KEY);
        MomoEnv = 1;
        AppVersion = "1.11";
    }
}
