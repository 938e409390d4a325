// Stand-in for the app's server: the SDK's and core/ServerApi.kt's AppApi_v2 calls, the Strapi CMS of core/StrapiApi.kt
// and the bank's payment page, served over HTTPS on a loopback port with the JDK's HttpsServer; state in ServerState.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;

import static stubs.server.ServerState.ApiError;
import static stubs.server.ServerState.Call;
import static stubs.server.ServerState.map;
import static stubs.server.ServerState.str;

/**
 * In-process use: {@code StubServer.start(0)} (a free loopback port) returns the base URL; the SDK base is
 * {@link #apiBaseUrl()}, the CMS base {@link #strapiBaseUrl()}. Alone: {@code java -cp target/test-classes stubs.server.StubServer [port]}.
 * The key store comes from {@code -Dstub.server.keystore} (default target/stub-server.p12, made at build time by keytool),
 * password {@code -Dstub.server.storepass} (default "stubpass"); clients trust it with
 * {@code -Djavax.net.ssl.trustStore=target/stub-server.p12 -Djavax.net.ssl.trustStorePassword=stubpass}.
 */
public final class StubServer {
    public static final String API_PATH = "/Legacy/AppApi_v2/";
    public static final String STRAPI_PATH = "/api/";

    private static HttpsServer http;
    private static ExecutorService pool;
    private static volatile ServerState state;
    private static volatile String baseUrl;

    private StubServer() {}

    /** Starts the server once on 127.0.0.1 (port 0 = any free port) and returns its base URL, https://localhost:PORT/. */
    public static synchronized String start(int port) throws Exception {
        if (http != null) return baseUrl;
        if (state == null) reset();
        http = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        SSLContext tls = tlsContext();
        // The JDK's TLS engine reads its named curves once, through the first "EC" provider: made now, while the
        // JDK's providers lead the list (Robolectric later puts Conscrypt first, which cannot describe them all).
        tls.createSSLEngine();
        http.setHttpsConfigurator(new HttpsConfigurator(tls) {
            @Override
            public void configure(HttpsParameters params) {
                SSLParameters p = tls.getDefaultSSLParameters();
                p.setProtocols(new String[]{"TLSv1.3", "TLSv1.2"});
                params.setSSLParameters(p);
            }
        });
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", StubServer::exchange);
        http.start();
        baseUrl = "https://localhost:" + http.getAddress().getPort() + "/";
        return baseUrl;
    }

    public static synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        pool.shutdownNow();
        http = null;
        pool = null;
    }

    /** Forgets everything (logins, orders, sessions...) and reloads the seed data. */
    public static synchronized void reset() throws IOException { state = new ServerState(loadData()); }

    public static String baseUrl() { return baseUrl; }
    public static String apiBaseUrl() { return baseUrl + API_PATH.substring(1); }
    public static String strapiBaseUrl() { return baseUrl + STRAPI_PATH.substring(1); }
    public static ServerState state() { return state; }
    public static String lastSmsCode(String phone) { return state.lastSmsCode(phone); }
    public static void markPaid(long orderId) { state.markPaid(orderId); }

    public static void main(String[] args) throws Exception {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(StubServer::stop));
        System.out.println("[stub-server] listening on " + url);
        System.out.println("[stub-server] SDK/app API base: " + apiBaseUrl());
        System.out.println("[stub-server] CMS base: " + strapiBaseUrl());
        Thread.currentThread().join();
    }

    private static String loadData() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubs/server/data.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return Files.readString(Path.of("stubs/server/data.json"));
    }

    private static SSLContext tlsContext() throws Exception {
        Path file = Path.of(System.getProperty("stub.server.keystore", "target/stub-server.p12"));
        char[] password = System.getProperty("stub.server.storepass", "stubpass").toCharArray();
        if (!Files.exists(file))
            throw new IOException(file.toAbsolutePath() + " not found: `mvn test-compile` makes it with keytool");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) { ks.load(in, password); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    // ---------------------------------------------------------------- routing

    private static void exchange(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(API_PATH)) api(ex, path.substring(API_PATH.length()));
            else if (path.startsWith(STRAPI_PATH)) strapi(ex, path.substring(STRAPI_PATH.length()));
            else page(ex, path);
        } catch (Throwable t) {
            t.printStackTrace();
            try { send(ex, 500, "text/plain", "Internal error: " + t); } catch (IOException ignored) { }
        } finally {
            ex.close();
        }
    }

    @SuppressWarnings("unchecked")
    private static void api(HttpExchange ex, String type) throws IOException {
        byte[] raw = ex.getRequestBody().readAllBytes();
        ServerState st = state;
        Map<String, Object> head = new LinkedHashMap<>();
        Call call = new Call(type, head, null, baseUrl);
        Map<String, Object> body = null;
        long code = ServerState.SUCCESS;
        String message = "";
        try {
            boolean get = "GET".equals(ex.getRequestMethod());
            if (get != type.equals("app_get_legalentitytype"))
                throw new ApiError(ServerState.WRONG_REQUEST, ex.getRequestMethod() + " is not served for " + type);
            if (!get) {
                Object json = Json.parse(new String(raw, StandardCharsets.UTF_8));
                Object msg = json instanceof Map ? ((Map<String, Object>) json).get("message") : null;
                if (!(msg instanceof Map) || !(((Map<String, Object>) msg).get("head") instanceof Map))
                    throw new ApiError(ServerState.WRONG_REQUEST, "Expected {\"message\":{\"head\":{...},\"body\":{...}}}");
                head.putAll((Map<String, Object>) ((Map<String, Object>) msg).get("head"));
                Object b = ((Map<String, Object>) msg).get("body");
                call = new Call(type, head, b instanceof Map ? (Map<String, Object>) b : null, baseUrl);
                String headType = str(head.get("type"));
                if (headType != null && !headType.equals(type))
                    throw new ApiError(ServerState.WRONG_MSG_TYPE, "head.type " + headType + " differs from the path " + type);
            }
            String signature = ex.getRequestHeaders().getFirst("X-Signature");
            boolean unsigned = signature == null || signature.isBlank();
            if (!ServerState.isUnsigned(type) && !(unsigned && ServerState.mayGoUnsigned(type)))
                verifySignature(st, signature, raw, str(head.get("phone")));
            body = st.handle(call);
        } catch (ApiError e) {
            code = e.code;
            message = e.getMessage();
        } catch (IllegalArgumentException e) {
            code = ServerState.WRONG_REQUEST;
            message = "Malformed JSON: " + e.getMessage();
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = ServerState.OTHER_ERROR;
            message = e.toString();
        }
        System.out.println("[stub-server] " + type + " -> " + code + (message.isEmpty() ? "" : " " + message));
        Map<String, Object> cfg = st.serverConfig();
        Map<String, Object> outHead = map("resultCode", code, "resultMessage", message, "version", cfg.get("version"),
                "supportUrl", baseUrl + "support", "supportToken", cfg.get("supportToken"),
                "compatibilityStatus", compatibility(head.get("featureTags")),
                "notifications", st.unreadCount(str(head.get("phone"))), "featureTags", cfg.get("featureTags"),
                "subwayMapUrl", baseUrl + "subway", "sessionId", head.get("sessionId"), "cardnumber", null,
                "lastrecordedtariffid", null, "lastrecordedtariffprice", null, "time", ServerState.now() + " +00:00");
        if (code == ServerState.SUCCESS) outHead.putAll(call.headOut);
        Map<String, Object> envelope = map("head", outHead);
        if (body != null) envelope.put("body", body);
        send(ex, 200, "application/json; charset=utf-8", Json.write(map("message", envelope)));
    }

    /** X-Signature = Base64(SHA256withRSA over the raw body) with the key registered at app_auth_confirm for head.phone. */
    private static void verifySignature(ServerState st, String signature, byte[] raw, String phone) {
        if (signature == null || signature.isBlank()) throw new ApiError(ServerState.EXPECTED_SIGNATURE, "Signature expected");
        if (phone == null || phone.isBlank()) throw new ApiError(ServerState.EXPECT_CORRECT_AUTH_DATA, "head.phone expected");
        PublicKey key = st.publicKey(phone);
        if (key == null) throw new ApiError(ServerState.INCORRECT_USER_PUBLIC_KEY, "No public key for " + phone);
        byte[] sig;
        try {
            sig = Base64.getDecoder().decode(signature.trim());
        } catch (IllegalArgumentException e) {
            throw new ApiError(ServerState.SIGNATURE_FORMAT_INCORRECT, "Signature is not Base64");
        }
        try {
            Signature v = Signature.getInstance("SHA256withRSA");
            v.initVerify(key);
            v.update(raw);
            if (!v.verify(sig)) throw new ApiError(ServerState.SIGNATURE_INCORRECT, "Signature does not match");
        } catch (SignatureException e) {
            throw new ApiError(ServerState.SIGNATURE_INCORRECT, "Signature does not match");
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String compatibility(Object tags) {
        List<?> t = tags instanceof List ? (List<?>) tags : List.of();
        if (t.contains("hasNfc") && t.contains("hasMifare")) return "Compatible";
        return t.contains("hasNfc") ? "NFC without MIFARE Classic: cards can't be read" : "No NFC: cards can't be read";
    }

    // ---------------------------------------------------------------- CMS and pages

    private static void strapi(HttpExchange ex, String collection) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null)
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        Object out;
        if (collection.equals("mitetix-question-categories")) out = state.strapiCategories(query);
        else if (collection.equals("mitetix-question-contents")) out = state.strapiContents(query);
        else {
            send(ex, 404, "application/json", Json.write(map("data", null, "error", map("status", 404, "name", "NotFoundError", "message", "Not Found"))));
            return;
        }
        System.out.println("[stub-server] CMS " + collection + " " + query);
        send(ex, 200, "application/json; charset=utf-8", Json.write(out));
    }

    /**
     * The bank's payment page (a card form; a card taken sends the payer to the success page, while the order stays
     * unpaid until a test calls markPaid), the invoice and support pages, the metro map.
     */
    private static void page(HttpExchange ex, String path) throws IOException {
        String query = ex.getRequestURI().getQuery();
        long orderId = query != null && query.startsWith("order=") ? ServerState.lng(query.substring(6), -1) : -1;
        ServerState st = state;
        synchronized (st) {
            Map<String, Object> order = st.orderForPage(orderId);
            switch (path) {
                case "/support":
                    html(ex, 200, "Support service", "<p>Write to us: the support chat answers within a day.</p>");
                    return;
                case "/subway":
                    subwayMap(ex);
                    return;
                case "/bank/pay":
                case "/bank/success":
                case "/bank/invoice":
                    if (order == null) break;
                    boolean paid = "paid".equals(order.get("status"));
                    String pan = "POST".equals(ex.getRequestMethod()) ? formField(ex, "pan").replaceAll("\\D", "") : null;
                    if (path.equals("/bank/pay") && (paid || pan != null && pan.length() >= 13 && pan.length() <= 19)) {
                        // The bank took the card (or the order is paid already) and sends the payer back to the
                        // shop's success page; the shop learns of the payment only from the bank's notice (markPaid).
                        if (pan != null) System.out.println("[stub-server] bank: card *" + pan.substring(pan.length() - 4) + " for order " + orderId);
                        ex.getResponseHeaders().add("Location", baseUrl + "bank/success?order=" + orderId);
                        send(ex, 302, "text/plain", "");
                    } else if (path.equals("/bank/pay")) {
                        html(ex, 200, "Payment for order " + orderId, "<p>Amount: " + order.get("totalAmount") + " RUB</p>"
                                + (pan != null ? "<p class=\"error\">Check the card number</p>" : "")
                                + "<form method=\"post\" action=\"/bank/pay?order=" + orderId + "\">"
                                + "<input name=\"pan\" placeholder=\"Card number\"><input name=\"expiry\" placeholder=\"MM/YY\">"
                                + "<input name=\"cvc\" placeholder=\"CVC\"><button type=\"submit\">Pay</button></form>");
                    } else if (path.equals("/bank/success")) {
                        // The success page tells the shop's app through its JavaScript interface, when it has one.
                        html(ex, 200, "Payment accepted", "<p>Order " + orderId + ": " + order.get("status") + "</p>"
                                + "<script>if (window.Android) Android.pelraLinPaymentSuccess();</script>");
                    } else {
                        StringBuilder sb = new StringBuilder("<ul>");
                        for (Object o : (List<?>) order.get("orderData")) {
                            Map<?, ?> line = (Map<?, ?>) o;
                            sb.append("<li>").append(esc(line.get("type") + " card " + (line.get("cardNumber") != null ? line.get("cardNumber")
                                    : "type " + line.get("cardTypeId")) + ", tariff " + line.get("tariffId") + ", " + line.get("amount")
                                    + " RUB x " + (line.get("quantity") == null ? 1 : line.get("quantity")))).append("</li>");
                        }
                        sb.append("</ul><p>Total: ").append(order.get("totalAmount")).append(" RUB, ").append(order.get("status")).append("</p>");
                        html(ex, 200, "Invoice INV-" + orderId, sb.toString());
                    }
                    return;
                default:
            }
        }
        html(ex, 404, "Not found", "<p>" + esc(path) + "</p>");
    }

    /** One field of a submitted form (application/x-www-form-urlencoded), "" when absent. */
    private static String formField(HttpExchange ex, String name) throws IOException {
        for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name))
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
        }
        return "";
    }

    /** The metro map the app shows as a picture (PNG): three lines across a 300x200 plan. */
    private static void subwayMap(HttpExchange ex) throws IOException {
        java.awt.image.BufferedImage map = new java.awt.image.BufferedImage(300, 200, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = map.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 300, 200);
        g.setStroke(new java.awt.BasicStroke(6));
        java.awt.Color[] lines = {java.awt.Color.RED, java.awt.Color.GREEN, java.awt.Color.BLUE};
        for (int i = 0; i < lines.length; i++) {
            g.setColor(lines[i]);
            g.drawLine(20, 40 + 60 * i, 280, 160 - 60 * i);
        }
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(map, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        ex.getResponseBody().write(png.toByteArray());
    }

    private static void html(HttpExchange ex, int status, String title, String body) throws IOException {
        send(ex, status, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>");
    }

    private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    private static void send(HttpExchange ex, int status, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }
}
