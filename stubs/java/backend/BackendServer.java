// Stand-in for the app's REST backend, which can't be had here: a small server that does the work
// of every endpoint the app's Retrofit APIs name (rest/api), in memory, plus the profile-photo
// upload that cloudinary-android makes when its upload_prefix points here. It listens on
// 127.0.0.1. Tests and the start command start it in-process (BackendServer.start(0) for an
// ephemeral port) and point the app at baseUrl() through the RetrofitProvider.BASE_URL_PROPERTY
// setting; run alone as the README says. Verification codes are printed and kept for the owner
// (codeFor), and the owner can expire an access token (expireAccessToken) and read the locations
// posted to an alert (locationsOf) and the timeline entries a profile posted (timelineOf).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    /** How long an access token lives. */
    public static final long ACCESS_TOKEN_MILLIS = 60 * 60 * 1000L;

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> profiles = new HashMap<>();
    private final Map<String, JsonObject> verifications = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String[]> accessTokens = new HashMap<>(); // token -> {profile id, expiry}
    private final Map<String, String> refreshTokens = new HashMap<>(); // token -> profile id
    private final Map<String, JsonObject> alerts = new HashMap<>();
    private final Map<String, JsonArray> timelines = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[backend] listening at " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The code sent for a verification request, as its owner sees it. */
    public synchronized String codeFor(String requestId) {
        return codes.get(requestId);
    }

    /** The locations posted to an alert, as its owner sees them (null for an unknown alert). */
    public synchronized JsonArray locationsOf(String alertId) {
        JsonObject alert = alerts.get(alertId);
        return alert == null ? null : alert.getAsJsonArray("locations").deepCopy();
    }

    /** The timeline entries a profile has posted, as its owner sees them. */
    /** The stored profile with that id, as its owner sees it (null when there is none). */
    public synchronized JsonObject profileOf(String id) {
        JsonObject profile = profiles.get(id);
        return profile == null ? null : profile.deepCopy();
    }

    public synchronized JsonArray timelineOf(String profileId) {
        JsonArray entries = timelines.get(profileId);
        return entries == null ? new JsonArray() : entries.deepCopy();
    }

    public synchronized void expireAccessToken(String accessToken) {
        String[] entry = accessTokens.get(accessToken);
        if (entry != null) {
            entry[1] = "0";
        }
    }

    private static final class Reply extends Exception {
        final int status;
        final String contentType;
        final byte[] body;
        final String location;

        Reply(int status, String contentType, byte[] body, String location) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
            this.location = location;
        }
    }

    private static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8), null);
    }

    private static Reply error(int status, String key) {
        JsonObject body = new JsonObject();
        body.addProperty("key", key);
        return json(status, body);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            synchronized (this) {
                reply = route(exchange, exchange.getRequestMethod(), exchange.getRequestURI().getPath());
            }
        } catch (Reply r) {
            reply = r;
        } catch (RuntimeException e) {
            reply = error(400, "bad_request");
        }
        if (reply.location != null) {
            exchange.getResponseHeaders().set("Location", reply.location);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(HttpExchange ex, String method, String path) throws Reply, IOException {
        String[] g;
        if ((g = match(method, path, "POST", "/profiles")) != null) return createProfile(body(ex));
        if ((g = match(method, path, "PUT", "/profiles/([^/]+)")) != null) return updateProfile(ex, g[0], body(ex));
        if ((g = match(method, path, "GET", "/change-phone-url")) != null) return changePhoneUrl(ex, query(ex));
        if ((g = match(method, path, "GET", "/change-phone/([^/]+)")) != null) return changePhonePage(g[0]);
        if ((g = match(method, path, "POST", "/change-phone")) != null) return changePhone(form(ex));
        if ((g = match(method, path, "POST", "/profiles/([^/]+)/tokens")) != null) return issueTokens(g[0], body(ex));
        if ((g = match(method, path, "POST", "/profiles/([^/]+)/tokens/access")) != null) return refreshTokens(g[0], body(ex));
        if ((g = match(method, path, "POST", "/verify")) != null) return createVerification(body(ex));
        if ((g = match(method, path, "PUT", "/verify/([^/]+)")) != null) return updateVerification(g[0], body(ex));
        if ((g = match(method, path, "POST", "/profiles/([^/]+)/alerts")) != null) return createAlert(ex, g[0], body(ex));
        if ((g = match(method, path, "PUT", "/profiles/([^/]+)/alerts/([^/]+)")) != null) return updateAlert(ex, g[0], g[1], body(ex));
        if ((g = match(method, path, "POST", "/profiles/([^/]+)/alerts/([^/]+)/locations")) != null) return addLocation(ex, g[0], g[1], body(ex));
        if ((g = match(method, path, "POST", "/timeline/v1/profiles/([^/]+)/entries")) != null) return addTimelineEntry(ex, g[0], body(ex));
        // The cloud name and resource type in this path are matched but never read, so every cloud
        // and every type share one store. Cloudinary, by contrast, routes an upload to the named
        // cloud and handles it by its resource type.
        if ((g = match(method, path, "POST", "/v1_1/[^/]+/[^/]+/upload")) != null) return upload(ex);
        if ((g = match(method, path, "GET", "/uploads/([^/]+)")) != null) return download(g[0]);
        throw error(404, "not_found");
    }

    private static String[] match(String method, String path, String routeMethod, String routePath) {
        Matcher matcher = Pattern.compile(routePath).matcher(path);
        if (!method.equals(routeMethod) || !matcher.matches()) {
            return null;
        }
        String[] groups = new String[matcher.groupCount()];
        for (int i = 0; i < groups.length; i++) {
            groups[i] = matcher.group(i + 1);
        }
        return groups;
    }

    // Profiles

    private Reply createProfile(JsonObject user) throws Reply {
        JsonObject verification = verifications.get(string(user, "phone_verification_request_id"));
        // A profile is made only for a phone whose verification was completed.
        if (verification == null || !verification.get("verified").getAsBoolean()
                || !string(verification, "phone").equals(string(user, "phone"))) {
            throw error(400, "phone_not_verified");
        }
        String id = UUID.randomUUID().toString();
        JsonObject profile = user.deepCopy();
        profile.addProperty("_id", id);
        profile.addProperty("has_verified_phone", true);
        profiles.put(id, profile);
        return json(201, withTokens(profile));
    }

    private Reply updateProfile(HttpExchange ex, String id, JsonObject changes) throws Reply {
        JsonObject profile = authorized(ex, id);
        for (Map.Entry<String, JsonElement> change : changes.entrySet()) {
            profile.add(change.getKey(), change.getValue());
        }
        return json(200, idOnly(id));
    }

    private Reply changePhoneUrl(HttpExchange ex, Map<String, String> query) throws Reply {
        authorized(ex, query.get("id"));
        JsonObject body = new JsonObject();
        // The app adds its own query ("?iOSDeeplink=true"), so the profile goes in the path.
        body.addProperty("url", baseUrl() + "change-phone/" + query.get("id"));
        return json(200, body);
    }

    private Reply changePhonePage(String id) throws Reply {
        if (!profiles.containsKey(id)) {
            throw error(404, "profile_not_found");
        }
        String html = "<html><body><form method=\"post\" action=\"/change-phone\">"
                + "<input type=\"hidden\" name=\"id\" value=\"" + id + "\">"
                + "<input name=\"phone\" type=\"tel\"><button>Change phone</button></form></body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null);
    }

    // The page hands the new number back to the app as the last segment of a non-web link.
    private Reply changePhone(Map<String, String> form) throws Reply {
        JsonObject profile = profiles.get(form.get("id"));
        String phone = form.get("phone");
        if (profile == null || phone == null || !phone.matches("\\d{10}")) {
            throw error(400, "invalid_phone");
        }
        profile.addProperty("phone", phone);
        return new Reply(302, "text/plain", new byte[0], "zenlavio://change-phone/" + phone);
    }

    // Tokens

    private JsonObject withTokens(JsonObject profile) {
        String id = string(profile, "_id");
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, new String[]{id, String.valueOf(System.currentTimeMillis() + ACCESS_TOKEN_MILLIS)});
        refreshTokens.put(refresh, id);
        JsonObject reply = profile.deepCopy();
        reply.addProperty("access_token", access);
        reply.addProperty("refresh_token", refresh);
        return reply;
    }

    private JsonObject tokensOnly(JsonObject profile) {
        JsonObject reply = withTokens(profile);
        JsonObject tokens = new JsonObject();
        tokens.add("access_token", reply.get("access_token"));
        tokens.add("refresh_token", reply.get("refresh_token"));
        return tokens;
    }

    // Tokens for a device whose owner gives the profile's phone and PIN.
    private Reply issueTokens(String id, JsonObject request) throws Reply {
        JsonObject profile = profiles.get(id);
        if (profile == null || string(request, "phone") == null
                || !string(request, "phone").equals(string(profile, "phone"))
                || !String.valueOf(string(request, "pin")).equals(String.valueOf(string(profile, "pin")))) {
            throw error(401, "invalid_credentials");
        }
        return json(201, tokensOnly(profile));
    }

    // A refresh token is used once: the reply carries a new pair.
    private Reply refreshTokens(String id, JsonObject token) throws Reply {
        String refresh = string(token, "refresh_token");
        if (refresh == null || !id.equals(refreshTokens.get(refresh))) {
            throw error(401, "invalid_refresh_token");
        }
        refreshTokens.remove(refresh);
        return json(201, tokensOnly(profiles.get(id)));
    }

    private JsonObject authorized(HttpExchange ex, String profileId) throws Reply {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        String[] entry = header == null || !header.startsWith("Bearer ") ? null : accessTokens.get(header.substring(7));
        if (entry == null || Long.parseLong(entry[1]) <= System.currentTimeMillis() || !entry[0].equals(profileId)) {
            throw error(401, "unauthorized");
        }
        return profiles.get(profileId);
    }

    // Verifications

    private Reply createVerification(JsonObject request) throws Reply {
        String phone = string(request, "phone");
        if (phone == null || !phone.matches("\\d{10}")) {
            throw error(400, "invalid_phone");
        }
        String id = UUID.randomUUID().toString();
        String code = String.format("%06d", random.nextInt(1_000_000));
        JsonObject verification = new JsonObject();
        verification.addProperty("phone", phone);
        verification.addProperty("verified", false);
        verifications.put(id, verification);
        codes.put(id, code);
        // Stands for the SMS.
        System.out.println("[backend] verification code for " + phone + ": " + code);
        JsonObject body = new JsonObject();
        body.addProperty("request_id", id);
        return json(201, body);
    }

    // The right code gives the profile known for the phone (with new tokens), else a new user.
    private Reply updateVerification(String id, JsonObject request) throws Reply {
        JsonObject verification = verifications.get(id);
        if (verification == null) {
            throw error(404, "verification_not_found");
        }
        if (!codes.get(id).equals(string(request, "code"))) {
            JsonObject body = new JsonObject();
            body.addProperty("key", "invalid_code");
            body.addProperty("message", "The code you entered is not correct");
            throw json(400, body);
        }
        verification.addProperty("verified", true);
        String phone = string(verification, "phone");
        JsonObject known = null;
        for (JsonObject profile : profiles.values()) {
            if (phone.equals(string(profile, "phone"))) {
                known = profile;
            }
        }
        JsonObject user = known != null ? withTokens(known) : new JsonObject();
        user.addProperty("phone", phone);
        user.addProperty("has_verified_phone", true);
        user.addProperty("request_id", id);
        return json(200, user);
    }

    // Alerts

    private Reply createAlert(HttpExchange ex, String profileId, JsonObject request) throws Reply {
        authorized(ex, profileId);
        JsonObject alert = request.deepCopy();
        String id = UUID.randomUUID().toString();
        alert.addProperty("_id", id);
        alert.addProperty("profile_id", profileId);
        if (!alert.has("status")) {
            alert.addProperty("status", "active");
        }
        JsonArray locations = new JsonArray();
        if (alert.has("location")) {
            locations.add(alert.get("location"));
        }
        alert.add("locations", locations);
        alerts.put(id, alert);
        return json(201, alert);
    }

    private JsonObject alertOf(HttpExchange ex, String profileId, String alertId) throws Reply {
        authorized(ex, profileId);
        JsonObject alert = alerts.get(alertId);
        if (alert == null || !profileId.equals(string(alert, "profile_id"))) {
            throw error(404, "alarm_not_found");
        }
        return alert;
    }

    private Reply updateAlert(HttpExchange ex, String profileId, String alertId, JsonObject request) throws Reply {
        JsonObject alert = alertOf(ex, profileId, alertId);
        if (request.has("status")) {
            alert.add("status", request.get("status"));
        }
        if (request.has("location")) {
            alert.add("location", request.get("location"));
            alert.getAsJsonArray("locations").add(request.get("location"));
        }
        return json(200, alert);
    }

    private Reply addLocation(HttpExchange ex, String profileId, String alertId, JsonObject location) throws Reply {
        JsonObject alert = alertOf(ex, profileId, alertId);
        if ("canceled".equals(string(alert, "status"))) {
            throw error(400, "alarm_canceled");
        }
        JsonArray locations = alert.getAsJsonArray("locations");
        locations.add(location);
        alert.add("location", location);
        JsonObject body = idOnly(alertId);
        body.addProperty("locations", String.valueOf(locations.size()));
        return json(201, body);
    }

    // Timeline

    private Reply addTimelineEntry(HttpExchange ex, String profileId, JsonObject entry) throws Reply {
        authorized(ex, profileId);
        timelines.computeIfAbsent(profileId, k -> new JsonArray()).add(entry);
        return json(201, entry);
    }

    // Profile-photo upload, as cloudinary-android posts it to <upload_prefix>/v1_1/<cloud>/<type>/upload.

    private Reply upload(HttpExchange ex) throws Reply, IOException {
        // Only the multipart part named "file" is read here. Cloudinary refuses an upload unless
        // it carries an api_key, a timestamp and a valid signature, or an unsigned upload_preset.
        // This stub checks none of those and stores any request that has a file part, under a
        // fresh random id, even when the request asks for its own public_id.
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int at = contentType.indexOf("boundary=");
        byte[] file = at < 0 ? null : multipartFile(readAll(ex.getRequestBody()), contentType.substring(at + 9).replace("\"", ""));
        if (file == null) {
            throw error(400, "file_missing");
        }
        String id = UUID.randomUUID().toString();
        uploads.put(id, file);
        JsonObject body = new JsonObject();
        body.addProperty("public_id", id);
        body.addProperty("bytes", file.length);
        // Cloudinary's reply to an upload also holds fields such as version, format,
        // resource_type, width and height. Its secure_url is an https link on Cloudinary's
        // delivery host. This reply has only public_id, bytes and two plain-http links back to
        // this server's /uploads path, and the two links are identical.
        body.addProperty("url", baseUrl() + "uploads/" + id);
        body.addProperty("secure_url", baseUrl() + "uploads/" + id);
        return json(200, body);
    }

    private Reply download(String id) throws Reply {
        byte[] file = uploads.get(id);
        if (file == null) {
            throw error(404, "not_found");
        }
        return new Reply(200, "application/octet-stream", file, null);
    }

    // The content of the part named "file" of a multipart/form-data body.
    private static byte[] multipartFile(byte[] body, String boundary) {
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] text = new byte[body.length + 2];
        text[0] = '\r';
        text[1] = '\n';
        System.arraycopy(body, 0, text, 2, body.length);
        int start = indexOf(text, delimiter, 0);
        while (start >= 0) {
            int headersEnd = indexOf(text, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(text, delimiter, start + delimiter.length);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            String headers = new String(text, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            if (headers.contains("name=\"file\"")) {
                byte[] part = new byte[next - headersEnd - 4];
                System.arraycopy(text, headersEnd + 4, part, 0, part.length);
                return part;
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // Requests

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        return text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static Map<String, String> query(HttpExchange ex) {
        return pairs(ex.getRequestURI().getRawQuery());
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        return pairs(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
    }

    private static Map<String, String> pairs(String text) {
        Map<String, String> map = new HashMap<>();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject idOnly(String id) {
        JsonObject body = new JsonObject();
        body.addProperty("_id", id);
        return body;
    }
}
