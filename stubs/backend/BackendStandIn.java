/*
 * Stands in for the app's backend server (the host behind network.ApiService, shipped base URL
 * https://backend.example/), which cannot be reached from here. A small HTTP server on 127.0.0.1
 * that serves the paths ApiService declares, with the Respond/RespondDuty JSON shapes:
 *   POST oauth/token                   client_credentials grant -> a new client token
 *   GET  posts/trending                trending posts (trending.json)
 *   GET  categories                    categories (categories.json)
 *   GET  rss                           blog sites (blogs.json)
 *   GET  categories/{code}/community   community posts of one category (community.json)
 *   POST profile                       create (empty secret key) or update a profile
 *   GET  profile/{secretKey}           log in by secret key
 * and the RSS documents the blog sites link to (GET feeds/{name}.xml, files under feeds/) and the
 * images the data name (GET images/{folder}/{name}.png, files under images/).
 * The content calls need "Authorization: Bearer <token>" with a token it issued. Profiles live in
 * memory for the life of the server. The data files sit beside this file (or on the class path
 * under backend/); "{{base}}" in them is replaced with the server's own base URL when served.
 */
package backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStandIn {

    private static final Pattern COMMUNITY = Pattern.compile("/categories/([^/]+)/community");
    private static final Pattern PROFILE = Pattern.compile("/profile/([^/]+)");
    private static final Pattern FEED = Pattern.compile("/feeds/([A-Za-z0-9_-]+\\.xml)");
    private static final Pattern IMAGE = Pattern.compile("/images/([A-Za-z0-9_-]+/[A-Za-z0-9_-]+\\.png)");

    private static String started;

    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
    private final Set<String> tokens = Collections.synchronizedSet(new HashSet<>());
    private final Map<String, Map<String, Object>> profiles = new HashMap<>();
    private final String base;

    private BackendStandIn(String base) {
        this.base = base;
    }

    /**
     * Starts the server once per class loader on a free port of 127.0.0.1, points the app at it
     * (system property backend.baseUrl) and returns its base URL, e.g. "http://127.0.0.1:41234/".
     */
    public static synchronized String start() {
        if (started == null) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
                BackendStandIn standIn = new BackendStandIn(base);
                server.createContext("/", standIn::handle);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend-stand-in");
                    t.setDaemon(true);
                    return t;
                }));
                // The dispatcher thread takes its daemon flag from the thread that starts it, so a
                // run ends when its own threads do.
                Thread starter = new Thread(server::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                started = base;
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        System.setProperty("backend.baseUrl", started);
        return started;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            Matcher m;
            if (path.equals("/oauth/token") && method.equals("POST")) {
                token(ex);
            } else if ((m = FEED.matcher(path)).matches() && method.equals("GET")) {
                send(ex, 200, "application/rss+xml; charset=utf-8", data("feeds/" + m.group(1)));
            } else if ((m = IMAGE.matcher(path)).matches() && method.equals("GET")) {
                send(ex, 200, "image/png", bytes("images/" + m.group(1)));
            } else if (!authorized(ex)) {
                sendJson(ex, 401, respond("fail", "unauthorized"));
            } else if (path.equals("/posts/trending") && method.equals("GET")) {
                sendList(ex, data("trending.json"));
            } else if (path.equals("/categories") && method.equals("GET")) {
                sendList(ex, data("categories.json"));
            } else if (path.equals("/rss") && method.equals("GET")) {
                sendList(ex, data("blogs.json"));
            } else if ((m = COMMUNITY.matcher(path)).matches() && method.equals("GET")) {
                Map<?, ?> byCode = (Map<?, ?>) json.fromJson(data("community.json"));
                Object posts = byCode.get(m.group(1));
                sendJson(ex, 200, respond("success", posts == null ? new ArrayList<>() : posts));
            } else if (path.equals("/profile") && method.equals("POST")) {
                saveProfile(ex);
            } else if ((m = PROFILE.matcher(path)).matches() && method.equals("GET")) {
                Map<String, Object> profile;
                synchronized (profiles) {
                    profile = profiles.get(m.group(1));
                }
                if (profile == null) {
                    sendJson(ex, 404, respond("fail", "no profile with this secret key"));
                } else {
                    sendJson(ex, 200, respond("success", profile));
                }
            } else {
                sendJson(ex, 404, respond("fail", "not found"));
            }
        } catch (Exception e) {
            sendJson(ex, 500, respond("fail", String.valueOf(e.getMessage())));
        } finally {
            ex.close();
        }
    }

    private void token(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body(ex).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        if (!"client_credentials".equals(form.get("grant_type"))) {
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("error", "unsupported_grant_type");
            sendJson(ex, 400, error);
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("access_token", token);
        answer.put("token_type", "Bearer");
        answer.put("expires_in", 3600);
        answer.put("scope", "read write");
        sendJson(ex, 200, answer);
    }

    private boolean authorized(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") && tokens.contains(header.substring(7).trim());
    }

    /** Empty or absent secret key: a new profile with a new key; otherwise the profile of that key is updated. */
    private void saveProfile(HttpExchange ex) throws IOException {
        Map<?, ?> request = (Map<?, ?>) json.fromJson(body(ex));
        String key = request == null ? null : (String) request.get("secretKey");
        Map<String, Object> profile;
        synchronized (profiles) {
            if (key == null || key.isEmpty()) {
                key = UUID.randomUUID().toString().replace("-", "");
                profile = new LinkedHashMap<>();
                profile.put("secretKey", key);
                profile.put("userId", String.valueOf(profiles.size() + 1));
                profile.put("certificateCount", 0);
                profiles.put(key, profile);
            } else {
                profile = profiles.get(key);
                if (profile == null) {
                    sendJson(ex, 404, respond("fail", "no profile with this secret key"));
                    return;
                }
            }
            long points = request.get("points") instanceof Number ? ((Number) request.get("points")).longValue() : 0;
            profile.put("email", request.get("email"));
            profile.put("name", request.get("name"));
            profile.put("points", String.valueOf(points));
            if (request.get("certificateCount") instanceof Number) {
                profile.put("certificateCount", ((Number) request.get("certificateCount")).intValue());
            }
            profile.put("device", request.get("device"));
            profile.put("lastLoginTime", request.get("lastLoginTime"));
            rank(profile, points);
            profile = new LinkedHashMap<>(profile);
        }
        sendJson(ex, 200, respond("success", profile));
    }

    /** The rank is the highest entry of ranks.json whose minPoints the points reach. */
    private void rank(Map<String, Object> profile, long points) throws IOException {
        for (Object o : (List<?>) json.fromJson(data("ranks.json"))) {
            Map<?, ?> rank = (Map<?, ?>) o;
            if (points >= ((Number) rank.get("minPoints")).longValue()) {
                profile.put("rank", rank.get("rank"));
                profile.put("rankNameMm", rank.get("rankNameMm"));
                profile.put("rankNameEn", rank.get("rankNameEn"));
                profile.put("rankImageUrl", rank.get("rankImageUrl"));
            }
        }
    }

    private static Map<String, Object> respond(String status, Object result) {
        Map<String, Object> respond = new LinkedHashMap<>();
        respond.put("status", status);
        respond.put("result", result);
        return respond;
    }

    private String data(String name) throws IOException {
        return new String(bytes(name), StandardCharsets.UTF_8).replace("{{base}}", base);
    }

    private static byte[] bytes(String name) throws IOException {
        try (InputStream in = BackendStandIn.class.getResourceAsStream("/backend/" + name)) {
            return in != null ? in.readAllBytes() : Files.readAllBytes(new File("stubs/backend", name).toPath());
        }
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private void sendList(HttpExchange ex, String list) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", "{\"status\":\"success\",\"result\":" + list + "}");
    }

    private void sendJson(HttpExchange ex, int code, Object value) throws IOException {
        send(ex, code, "application/json; charset=utf-8", json.toJson(value));
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        send(ex, code, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
