// Stand-in for the system WebView's page engine (Chromium), which Robolectric's WebView lacks: it loads pages over HTTP(S),
// follows redirects, reports each page to the app's WebViewClient, runs the pages' calls of the app's JavaScript
// interfaces, and lets a test fill and submit a page's form as the user would.
package stubs.webview;

import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

@Implements(WebView.class)
public class ShadowPageWebView extends ShadowWebView {
    private static final OkHttpClient HTTP = new OkHttpClient.Builder().followRedirects(false).followSslRedirects(false).build();
    private static final Pattern SCRIPT = Pattern.compile("<script[^>]*>(.*?)</script>", Pattern.DOTALL);
    private static final Pattern CALL = Pattern.compile("([A-Za-z_$][\\w$]*)\\.([A-Za-z_$][\\w$]*)\\(([^)]*)\\)");
    private static final Pattern FORM = Pattern.compile("<form([^>]*)>(.*?)</form>", Pattern.DOTALL);
    private static final Pattern INPUT = Pattern.compile("<input([^>]*)>");

    private String page = "";
    private String pageUrl;

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
        navigate(url, null, false);
    }

    /** The URL of the page shown (after redirects). */
    public String getPageUrl() {
        return pageUrl;
    }

    /** The loaded page's text, without its markup and scripts. */
    public String getPageText() {
        return SCRIPT.matcher(page).replaceAll(" ").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
    }

    /** Fills the page's first form with [fields] (over its inputs' own values) and submits it. */
    public void submitForm(Map<String, String> fields) {
        Matcher form = FORM.matcher(page);
        if (!form.find()) throw new IllegalStateException("No form on " + pageUrl);
        Map<String, String> values = new LinkedHashMap<>();
        Matcher input = INPUT.matcher(form.group(2));
        while (input.find()) {
            String name = attribute(input.group(1), "name");
            if (name != null) values.put(name, attribute(input.group(1), "value") == null ? "" : attribute(input.group(1), "value"));
        }
        values.putAll(fields);
        String action = attribute(form.group(1), "action");
        String target = action == null ? pageUrl : HttpUrl.get(pageUrl).resolve(action).toString();
        FormBody.Builder body = new FormBody.Builder();
        values.forEach(body::add);
        navigate(target, "post".equalsIgnoreCase(attribute(form.group(1), "method")) ? body.build() : null, true);
    }

    private void navigate(String url, FormBody post, boolean byPage) {
        WebView view = (WebView) realView;
        WebViewClient client = getWebViewClient();
        boolean redirect = false;
        for (int hop = 0; hop < 10; hop++) {
            // Links, GET forms and redirects are offered to the app first, as Chromium does; a load the app asked for is not.
            if ((byPage && post == null || redirect) && client != null && client.shouldOverrideUrlLoading(view, request(url, redirect))) return;
            Request.Builder request = new Request.Builder().url(url);
            if (post != null) request.post(post);
            try (Response response = HTTP.newCall(request.build()).execute()) {
                String location = response.header("Location");
                if (response.isRedirect() && location != null) {
                    url = response.request().url().resolve(location).toString();
                    post = null;
                    redirect = true;
                    continue;
                }
                page = response.body() == null ? "" : response.body().string();
            } catch (IOException e) {
                page = "";
                if (client != null) client.onReceivedError(view, -2, e.toString(), url);
                return;
            }
            pageUrl = url;
            if (client != null) client.onPageStarted(view, url, null);
            if (getSettings().getJavaScriptEnabled()) runScripts();
            if (client != null) client.onPageFinished(view, url);
            return;
        }
    }

    /** Runs each call of a registered JavaScript interface in the page's scripts, off the UI thread as Chromium does. */
    private void runScripts() {
        Matcher script = SCRIPT.matcher(page);
        while (script.find()) {
            Matcher call = CALL.matcher(script.group(1));
            while (call.find()) {
                Object target = getJavascriptInterface(call.group(1));
                if (target == null) continue;
                String[] args = call.group(3).isBlank() ? new String[0] : call.group(3).split(",");
                for (int i = 0; i < args.length; i++) args[i] = args[i].trim().replaceAll("^['\"]|['\"]$", "");
                for (Method m : target.getClass().getMethods()) {
                    if (!m.getName().equals(call.group(2)) || m.getParameterCount() != args.length
                            || !m.isAnnotationPresent(JavascriptInterface.class)) continue;
                    Thread bridge = new Thread(() -> {
                        try {
                            m.invoke(target, (Object[]) args);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    }, "JavaBridge");
                    bridge.start();
                    try {
                        bridge.join();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
    }

    private static String attribute(String tag, String name) {
        Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(tag);
        return m.find() ? m.group(1) : null;
    }

    private static WebResourceRequest request(String url, boolean redirect) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return redirect; }
            @Override public boolean hasGesture() { return !redirect; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
