/*
 * Adds x-am-token, uid and status headers, all fixed at construction, to each request passing
 * through the OkHttp client, then sends the changed request on.
 */
package interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Signs a migration status call: the partner token, the migrated user's id and the status asked. */
public class StatusInterceptor implements Interceptor {

    private final String token;

    private final String uid;

    private final int status;

    public StatusInterceptor(String token, String uid, int status) {
        this.token = token;
        this.uid = uid;
        this.status = status;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        request.addHeader("x-am-token", token == null ? "" : token);
        request.addHeader("uid", uid == null ? "" : uid);
        // status is a primitive int, so it needs no null check and is sent as decimal text; for
        // example, 3 becomes "3".
        request.addHeader("status", String.valueOf(status));
        return chain.proceed(request.build());
    }
}
