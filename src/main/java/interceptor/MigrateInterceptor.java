/*
 * Adds the token, email and password given to the constructor as the headers x-am-token, email and
 * password on each request passing through the OkHttp client, then sends the changed request on.
 */
package interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Signs a migration login call: the partner token and the old account's email and password. */
public class MigrateInterceptor implements Interceptor {

    private final String token;

    private final String email;

    private final String password;

    public MigrateInterceptor(String token, String email, String password) {
        this.token = token;
        this.email = email;
        this.password = password;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        // A null value is sent as an empty header, because OkHttp's addHeader throws on a null
        // value.
        request.addHeader("x-am-token", token == null ? "" : token);
        request.addHeader("email", email == null ? "" : email);
        request.addHeader("password", password == null ? "" : password);
        return chain.proceed(request.build());
    }
}
