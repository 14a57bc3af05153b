// Stand-in for the Firebase Cloud Messaging host (Google Play services' push delivery), which
// can't run here: it hands the app an installation token (Firebase's own token requests get it
// through standin.fcm.PlayServicesRpc, a Robolectric shadow that every run declares) and delivers
// data messages to the manifest's messaging service the way the host does, as a served
// RemoteMessage.
package standin.fcm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;

/**
 * The host picks the first service of the app that handles com.google.firebase.MESSAGING_EVENT
 * (the manifest's priority order), tells it the token once it is made (onNewToken) and hands it
 * each message (onMessageReceived). The caller creates the service (for example with
 * Robolectric.setupService) and passes it in.
 */
public final class FcmHost {
    public static final String MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    private static String token;
    private static final SecureRandom RANDOM = new SecureRandom();

    private FcmHost() {
    }

    /** The class name of the service the host delivers to, or null when the app declares none. */
    public static String messagingService(Context context) {
        Intent intent = new Intent(MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        return services.isEmpty() ? null : services.get(0).serviceInfo.name;
    }

    /**
     * This installation's token: made on first use and kept until clearToken, for the process (as
     * Firebase, whose state lives as long as the process, keeps the token it was handed).
     */
    public static synchronized String token(Context context) {
        if (token == null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 22; i++) sb.append(Character.forDigit(RANDOM.nextInt(36), 36));
            token = sb + ":APA91b" + Long.toHexString(RANDOM.nextLong());
        }
        return token;
    }

    /**
     * Drops the token, as the host does when the app's data is cleared, with the one Firebase kept
     * from it (else Firebase would go on handing the app the old one); the next one is new.
     */
    public static void clearToken(Context context) {
        Task<Void> dropped = FirebaseMessaging.getInstance().deleteToken();
        while (!dropped.isComplete()) Thread.yield();
        synchronized (FcmHost.class) {
            token = null;
        }
    }

    /** Hands the service the current token, as the host does when a token is made or renewed. */
    public static String newToken(FirebaseMessagingService service) {
        String token = token(service.getApplicationContext());
        service.onNewToken(token);
        return token;
    }

    /** Delivers one data message from the app's sender to the service. */
    public static RemoteMessage deliver(FirebaseMessagingService service, Map<String, String> data) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder(service.getPackageName() + "@fcm.googleapis.com")
                .setMessageId(Long.toHexString(RANDOM.nextLong()));
        for (Map.Entry<String, String> e : data.entrySet()) {
            builder.addData(e.getKey(), e.getValue());
        }
        RemoteMessage message = builder.build();
        service.onMessageReceived(message);
        return message;
    }
}
