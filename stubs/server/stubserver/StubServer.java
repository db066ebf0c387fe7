// Stand-in for the app's backend server, for tests and local runs.
//
// A small working replacement for the backend that webservice/ApiService.kt calls: it keeps its
// data in memory and serves, on 127.0.0.1 only, the calls of the app under /pegasus/api/v1/ (and
// logout at /auth/logout/), in the JSON shapes the app's models read. Uploaded files are served
// back at /media/images/{id}.{ext}. Reference data (causes, requirement categories, tags) is read
// from the class-path resource /stubserver/reference.json beside this file.
//
// Every call but register, login, reset_password, the e-mail verification link and the media
// files needs "Authorization: Bearer <token>"; an unknown token gets 403.
//
// Seeded at every start (log in through auth/login/ to get a token):
//   - NGO account "Helping Hands", ngo@example.org / secret123: is_account true, verified,
//     initialized (address "1 Main Street, Springfield", registration number "NGO-0001").
//   - Individual account "Ivy Person", person@example.org / secret123: is_account false,
//     verified, not initialized.
//
// Run alone (after the Maven compile, which puts these classes and reference.json in target/classes):
//   java -cp target/classes:$HOME/.m2/repository/com/google/code/gson/gson/2.8.5/gson-2.8.5.jar stubserver.StubServer [port]
// The port defaults to 8080; it prints its base URL and every verification link it makes.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    private static final String API = "/pegasus/api/v1/";

    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    private final Backend backend;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private StubServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        this.backend = new Backend(baseUrl);
        backend.seed("Helping Hands", "ngo@example.org", "secret123", true, true,
                "1 Main Street, Springfield", "NGO-0001", "https://helpinghands.example", "9876543210");
        backend.seed("Ivy Person", "person@example.org", "secret123", false, false, "", "", "", "9123456780");
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            });
            StubServer server = new StubServer(http, pool);
            http.createContext("/", server::handle);
            http.setExecutor(pool);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT" */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The verification link printed when email registered, or null. */
    public String verificationLink(String email) {
        return backend.verificationLink(email);
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private void handle(HttpExchange ex) {
        Reply reply;
        try {
            reply = route(ex);
        } catch (Backend.ApiError e) {
            reply = json(e.status, Backend.detail(e.getMessage()));
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException e) {
            reply = json(400, Backend.detail("Malformed request: " + e.getMessage()));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            reply = json(500, Backend.detail("Server error: " + e));
        }
        try {
            if (reply.type != null) ex.getResponseHeaders().set("Content-Type", reply.type);
            boolean empty = reply.body == null || reply.body.length == 0;
            ex.sendResponseHeaders(reply.status, empty ? -1 : reply.body.length);
            if (!empty) {
                OutputStream out = ex.getResponseBody();
                out.write(reply.body);
                out.close();
            }
        } catch (IOException e) {
            // The client went away; nothing to do.
        } finally {
            ex.close();
        }
    }

    private Reply route(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String[] g;

        if ((g = match(path, "/media/images/([^/]+)")) != null) {
            need(method, "GET");
            Backend.StoredFile f = backend.file(g[0]);
            if (f == null) throw new Backend.ApiError(404, "Not found.");
            return new Reply(200, f.type, f.data);
        }
        if (path.equals("/auth/logout/") || path.equals("/auth/logout")) {
            need(method, "GET");
            backend.logout(auth);
            return new Reply(200, "application/json", gson.toJson("Successfully logged out.").getBytes(StandardCharsets.UTF_8));
        }
        if ((g = match(path, "/auth/emailVerification/([^/]+)/?")) != null) {
            need(method, "GET");
            boolean ok = backend.verify(g[0]);
            String text = ok ? "Your e-mail address has been verified. You can now log in." : "This verification link is not valid.";
            String html = "<html><head><title>emailVerification</title></head><body><p>" + text + "</p></body></html>";
            return new Reply(ok ? 200 : 404, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        if (!path.startsWith(API)) throw new Backend.ApiError(404, "Not found.");
        String p = path.substring(API.length());
        if (!p.endsWith("/")) p += "/";

        // Calls without a token.
        if (p.equals("auth/register/")) {
            need(method, "POST");
            return json(201, backend.register(object(body)));
        }
        if (p.equals("auth/login/")) {
            need(method, "POST");
            return json(200, backend.login(object(body)));
        }
        if (p.equals("auth/reset_password/")) {
            need(method, "POST");
            return json(200, backend.resetPassword(object(body)));
        }
        String me = backend.authenticate(auth);

        // account/
        if ((g = match(p, "account/([^/]+)/")) != null) {
            if (method.equals("PATCH")) return json(200, backend.updateProfile(me, g[0], object(body)));
            need(method, "GET");
            return json(200, backend.profile(g[0]));
        }
        if ((g = match(p, "account/([^/]+)/initial_details/")) != null) {
            need(method, "PATCH");
            return json(200, backend.initialDetails(me, g[0], auth.substring(7).trim(), object(body)));
        }
        if ((g = match(p, "account/([^/]+)/edit_causes/")) != null) {
            need(method, "POST");
            return json(200, backend.editCauses(me, g[0], object(body)));
        }
        if ((g = match(p, "account/([^/]+)/logo/")) != null) {
            need(method, "POST");
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            return json(200, backend.uploadLogo(me, g[0], Multipart.parse(type, body).get("image")));
        }
        if ((g = match(p, "account/([^/]+)/volunteers/")) != null) {
            need(method, "GET");
            return json(200, backend.volunteers(g[0]));
        }
        if ((g = match(p, "account/([^/]+)/add_volunteer/")) != null) {
            need(method, "POST");
            return json(201, backend.addVolunteer(me, g[0], object(body)));
        }
        if ((g = match(p, "account/([^/]+)/edit_volunteer/")) != null) {
            need(method, "PATCH");
            return json(200, backend.editVolunteer(me, g[0], object(body)));
        }

        // posts/, images/, comments/
        if (p.equals("posts/")) {
            if (method.equals("POST")) return json(201, backend.createPost(me, object(body)));
            need(method, "GET");
            return json(200, backend.posts(me, number(q, "offset", 0), number(q, "limit", 20)));
        }
        if ((g = match(p, "posts/([^/]+)/")) != null) {
            need(method, "DELETE");
            backend.deletePost(me, g[0]);
            return new Reply(204, null, null);
        }
        if ((g = match(p, "posts/([^/]+)/comments/")) != null) {
            need(method, "GET");
            return json(200, backend.postComments(me, g[0]));
        }
        if (p.equals("images/")) {
            need(method, "POST");
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            return json(201, backend.uploadImage(Multipart.parse(type, body).get("file")));
        }
        if (p.equals("comments/")) {
            need(method, "POST");
            return json(201, backend.addComment(me, object(body)));
        }
        if ((g = match(p, "comments/([^/]+)/")) != null) {
            need(method, "DELETE");
            backend.deleteComment(me, g[0]);
            return new Reply(204, null, null);
        }
        if ((g = match(p, "comments/([^/]+)/(like|dislike)/")) != null) {
            need(method, "POST");
            return json(200, backend.like(me, g[0], g[1].equals("like")));
        }
        if ((g = match(p, "comments/([^/]+)/replies/")) != null) {
            need(method, "GET");
            return json(200, backend.replies(me, g[0]));
        }

        // events/, projects/
        if (p.equals("events/")) {
            if (method.equals("POST")) return json(201, backend.createEvent(me, object(body)));
            need(method, "GET");
            return json(200, backend.events(me, number(q, "offset", 0), number(q, "limit", 20)));
        }
        if ((g = match(p, "events/([^/]+)/")) != null) {
            if (method.equals("DELETE")) {
                backend.deleteEvent(me, g[0]);
                return new Reply(204, null, null);
            }
            need(method, "PUT");
            return json(200, backend.updateEvent(me, g[0], object(body)));
        }
        if ((g = match(p, "events/([^/]+)/volunteers/")) != null) {
            need(method, "GET");
            return json(200, backend.eventVolunteers(g[0]));
        }
        if ((g = match(p, "events/([^/]+)/comments/")) != null) {
            need(method, "GET");
            return json(200, backend.eventComments(me, g[0]));
        }
        if (p.equals("projects/")) {
            if (method.equals("POST")) return json(201, backend.createProject(me, object(body)));
            need(method, "GET");
            return json(200, backend.projects(me, number(q, "offset", 0), number(q, "limit", 20)));
        }
        if ((g = match(p, "projects/([^/]+)/")) != null) {
            need(method, "PUT");
            return json(200, backend.updateProject(me, g[0], object(body)));
        }

        // Reference data and requirements.
        if (p.equals("tags/")) {
            need(method, "GET");
            String search = q.containsKey("search") ? q.get("search") : "";
            return json(200, backend.tags(search, number(q, "from", 0), number(q, "till", 20)));
        }
        if (p.equals("causes/")) {
            need(method, "GET");
            return json(200, backend.causes());
        }
        if (p.equals("categories/")) {
            need(method, "GET");
            return json(200, backend.categories());
        }
        if (p.equals("fulfillments/")) {
            if (method.equals("POST")) return json(201, backend.addFulfillment(me, object(body)));
            need(method, "GET");
            return json(200, backend.fulfillments(me));
        }
        if ((g = match(p, "fulfillments/([^/]+)/")) != null) {
            need(method, "DELETE");
            backend.deleteFulfillment(me, g[0]);
            return new Reply(204, null, null);
        }
        throw new Backend.ApiError(404, "Not found.");
    }

    private Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void need(String method, String expected) {
        if (!method.equals(expected)) throw new Backend.ApiError(405, "Method \"" + method + "\" not allowed.");
    }

    private static String[] match(String path, String regex) {
        Matcher m = Pattern.compile(regex).matcher(path);
        if (!m.matches()) return null;
        String[] groups = new String[m.groupCount()];
        for (int i = 0; i < groups.length; i++) groups[i] = m.group(i + 1);
        return groups;
    }

    private static JsonObject object(byte[] body) {
        JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        if (!e.isJsonObject()) throw new Backend.ApiError(400, "Expected a JSON object.");
        return e.getAsJsonObject();
    }

    private static int number(Map<String, String> q, String key, int fallback) {
        String v = q.get(key);
        if (v == null || v.isEmpty()) return fallback;
        try {
            return Math.max(0, Integer.parseInt(v));
        } catch (NumberFormatException e) {
            throw new Backend.ApiError(400, key + " must be a number.");
        }
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            q.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
