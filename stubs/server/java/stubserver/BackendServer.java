// Stand-in for the app's backend (not to be had): a small working server on OkHttp's
// MockWebServer that answers every route the app's Retrofit services call under /api/, with the
// same envelope (State 100 = success, Message, payload), computing each answer from the request
// and from the records seeded from stubserver/seed.json; and a websocket at /user-flow that
// records the app's user-flow text frames.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Start with {@code BackendServer.start(port)} (0 = any free port) and point the app at
 * {@link #url()} and {@link #socketUrl()}; {@link #close()} stops it. Verification codes are
 * printed to stdout and read back with {@link #verificationCode(String)}; socket frames with
 * {@link #socketFrames()}.
 */
public final class BackendServer implements Closeable {

    private static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final Store db = new Store();
    final Map<String, Function<Call, JsonObject>> routes = new HashMap<>();
    /** Pending verification codes by phone key (see {@link #phoneKey}). */
    final Map<String, String> codes = new HashMap<>();
    /** Signed-in clients by bearer token. */
    final Map<String, JsonObject> tokens = new HashMap<>();
    private final List<String> frames = new CopyOnWriteArrayList<>();
    private final MockWebServer server = new MockWebServer();
    final CatalogRoutes catalog;
    final AccountRoutes accounts;
    final BookingRoutes bookings;

    private BackendServer() {
        catalog = new CatalogRoutes(this);
        accounts = new AccountRoutes(this);
        bookings = new BookingRoutes(this);
    }

    public static BackendServer start(int port) throws IOException {
        QUIET.setLevel(Level.WARNING);
        BackendServer backend = new BackendServer();
        backend.server.setDispatcher(backend.new Routes());
        backend.server.start(InetAddress.getByName("127.0.0.1"), port);
        return backend;
    }

    public static void main(String[] args) throws Exception {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::close));
        System.out.println("Backend stand-in on " + backend.url() + " (socket " + backend.socketUrl() + "); Ctrl+C stops it");
        Thread.currentThread().join();
    }

    public int port() {
        return server.getPort();
    }

    /** The base URL the app's Retrofit uses, with its trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    /** The user-flow websocket address (the app's app.socketUrl). */
    public String socketUrl() {
        return "ws://127.0.0.1:" + port() + "/user-flow";
    }

    /** The code last issued to this phone number and not yet used, or null. */
    public String verificationCode(String phone) {
        synchronized (db) {
            return codes.get(phoneKey(phone));
        }
    }

    /** Text frames received on /user-flow, oldest first. */
    public List<String> socketFrames() {
        return Collections.unmodifiableList(new ArrayList<>(frames));
    }

    @Override
    public void close() {
        try {
            server.shutdown();
        } catch (IOException ignored) {
            // already stopped
        }
    }

    void on(String path, Function<Call, JsonObject> route) {
        routes.put(path.toLowerCase(), route);
    }

    /** Digits of a phone number without leading zeros or country code, so forms compare equal. */
    static String phoneKey(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("\\D", "").replaceFirst("^0+", "");
        return digits.length() > 9 ? digits.substring(digits.length() - 9) : digits;
    }

    String issueToken(JsonObject client) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, client);
        return token;
    }

    // Envelope: {"State":100,"Message":..., payload keys}; business errors keep HTTP 200.

    static JsonObject ok(String message, Object... keyValues) {
        JsonObject o = answer(100, message);
        for (int i = 0; i < keyValues.length; i += 2) o.add((String) keyValues[i], json(keyValues[i + 1]));
        return o;
    }

    static JsonObject fail(String message) {
        return answer(102, message);
    }

    static JsonObject answer(int state, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("State", state);
        o.addProperty("Message", message);
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) a.add(json(x));
            return a;
        }
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    private final class Routes extends Dispatcher {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            String path = request.getPath().replaceFirst("\\?.*", "");
            if (path.equals("/user-flow")) return new MockResponse().withWebSocketUpgrade(new UserFlow());
            Function<Call, JsonObject> route = path.startsWith("/api/") ? routes.get(path.substring(5).toLowerCase()) : null;
            if (route == null) return reply(404, fail("No route " + request.getMethod() + " " + path));
            try {
                String text = request.getBody().readUtf8();
                JsonElement body = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                synchronized (db) {
                    return reply(200, route.apply(new Call(BackendServer.this, request,
                            body.isJsonObject() ? body.getAsJsonObject() : new JsonObject())));
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                return reply(500, answer(500, String.valueOf(e)));
            }
        }

        private MockResponse reply(int code, JsonObject body) {
            return new MockResponse().setResponseCode(code)
                    .setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(body));
        }
    }

    private final class UserFlow extends WebSocketListener {
        @Override
        public void onMessage(WebSocket webSocket, String text) {
            frames.add(text);
            System.out.println("[backend] user-flow " + text);
        }
    }

    /** One request: its JSON body (keys matched case-insensitively), headers and the caller. */
    static final class Call {
        final BackendServer server;
        final Store db;
        final RecordedRequest request;
        final JsonObject body;

        Call(BackendServer server, RecordedRequest request, JsonObject body) {
            this.server = server;
            this.db = server.db;
            this.request = request;
            this.body = body;
        }

        /** The first of the keys present with a non-null value, ignoring case. */
        JsonElement get(String... keys) {
            for (String key : keys)
                for (Map.Entry<String, JsonElement> e : body.entrySet())
                    if (e.getKey().equalsIgnoreCase(key) && !e.getValue().isJsonNull()) return e.getValue();
            return null;
        }

        boolean has(String... keys) {
            return get(keys) != null;
        }

        int i(String... keys) {
            JsonElement e = get(keys);
            return e == null || !e.isJsonPrimitive() || e.getAsString().isEmpty() ? 0
                    : e.getAsJsonPrimitive().isBoolean() ? (e.getAsBoolean() ? 1 : 0) : (int) e.getAsDouble();
        }

        double d(String... keys) {
            JsonElement e = get(keys);
            return e == null || !e.isJsonPrimitive() || e.getAsString().isEmpty() ? 0 : e.getAsDouble();
        }

        String s(String... keys) {
            JsonElement e = get(keys);
            return e == null ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        boolean flag(String... keys) {
            return i(keys) != 0;
        }

        List<Integer> ints(String... keys) {
            List<Integer> out = new ArrayList<>();
            JsonElement e = get(keys);
            if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsInt());
            return out;
        }

        List<JsonObject> objs(String... keys) {
            List<JsonObject> out = new ArrayList<>();
            JsonElement e = get(keys);
            if (e != null && e.isJsonArray())
                for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) out.add(x.getAsJsonObject());
            return out;
        }

        String header(String name) {
            String v = request.getHeader(name);
            return v == null ? "" : v;
        }

        /**
         * The calling client: the one signed in with the bearer token, else the one the body's
         * ClientId (or the clientId header) names; null if none.
         */
        JsonObject client() {
            JsonObject byToken = server.tokens.get(header("Authorization").replaceFirst("^Bearer ", ""));
            if (byToken != null && server.db.table("Clients").contains(byToken)) return byToken;
            int id = i("ClientId");
            if (id == 0) id = header("clientId").matches("\\d+") ? Integer.parseInt(header("clientId")) : 0;
            return id == 0 ? null : server.db.find("Clients", "ClientId", id);
        }

        int clientId() {
            JsonObject c = client();
            return c == null ? 0 : Store.num(c, "ClientId");
        }
    }
}
