package app.core;

import com.orhanobut.hawk.Hawk;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import storage.AppPreferences;

/**
 * Rewrites each outgoing request so the "basehost" placeholder in its URL points at the stage host
 * or the production host.
 */
public final class BaseUrlInterceptor implements Interceptor {
    public final AppPreferences session;

    public BaseUrlInterceptor(AppPreferences appPreferences) {
        this.session = appPreferences;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        // This runs on every request, before the flag is read, so a changed flag takes effect on
        // the next request.
        this.session.checkPreferences();
        Boolean experimental = Hawk.get("is_experimental_features", Boolean.FALSE);
        // A missing or null flag counts as false and selects the production host.
        // The system property "mitetix.server.url", when set, points every call at another server.
        String serverUrl = System.getProperty("mitetix.server.url");
        String baseHost = serverUrl != null ? serverUrl.replaceFirst("^https?://", "").replaceFirst("/$", "")
                : (experimental != null ? experimental.booleanValue() : false)
                ? "api-stage.example/Legacy/AppApi_v2"
                : "api.example/Legacy/AppApi_v2";
        Request.Builder builder = request.newBuilder();
        HttpUrl originalUrl = request.url();
        // Swap the "basehost" placeholder for the selected API host.
        String resolvedUrl = originalUrl.toString().replace("basehost", baseHost);
        HttpUrl url = null;
        try {
            url = HttpUrl.Companion.get(resolvedUrl);
        } catch (IllegalArgumentException e) {
        }
        // If the rewritten string does not parse as a URL, the request goes out with its original
        // URL.
        builder.url(url != null ? url : originalUrl);
        return chain.proceed(builder.build());
    }
}
