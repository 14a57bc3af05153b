package interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the session headers every app API call carries: "Authorization: Bearer <access token>"
 * when signed in, and "lang" with the chosen language. The kind names the client that built it
 * (0 main, 1 mall web, 2 vouchers, 3 lifestyle, 4 parking); the headers are the same for all.
 */
public class HeaderInterceptor implements Interceptor {

    public final String token;

    public final String lang;

    public final int kind;

    public HeaderInterceptor(String token, String lang, int kind) {
        this.token = token;
        this.lang = lang;
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        if (token != null && !token.isEmpty()) {
            request.addHeader("Authorization", "Bearer " + token);
        }
        if (lang != null) {
            request.addHeader("lang", lang);
        }
        request.addHeader("Accept", "application/json");
        return chain.proceed(request.build());
    }
}
