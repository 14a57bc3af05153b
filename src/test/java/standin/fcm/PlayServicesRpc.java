// Stand-in for the Firebase Cloud Messaging host (Google Play services), which can't run here: a
// Robolectric shadow of the cloud-messaging client's Rpc, the channel through which Firebase asks
// Play services for a push token. src/test/resources/robolectric.properties declares it, so that
// every run of the app has it.
package standin.fcm;

import android.os.Bundle;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Play services answers a token request with this installation's token (FcmHost.token). */
@Implements(Rpc.class)
public class PlayServicesRpc {

    @Implementation
    protected Task<Bundle> send(Bundle request) {
        Bundle answer = new Bundle();
        answer.putString("registration_id", FcmHost.token(RuntimeEnvironment.getApplication()));
        return Tasks.forResult(answer);
    }
}
