// Stand-in for the app's API server, which can't be had here: a small HTTP server on 127.0.0.1 that
// answers the paths and form fields of docs/api.md. okhttp's MockWebServer carries the HTTP; this class
// does the dispatching and the work. Its state lives in memory, seeded from stubs/api-server/seed.json;
// each reply is computed from that state and the request. Calls that need a session get 401 unless
// they carry a uuid and api_token that this server issued.
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class ApiServer extends Dispatcher {

    private static final int PER_PAGE = 10;

    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    /** The server's data: app config, users and their sessions, the home sections and so on. */
    public final JsonObject state;
    private final Map<String, Integer> requestCounts = new HashMap<>();

    public ApiServer() throws IOException {
        this(Paths.get("stubs/api-server/seed.json"));
    }

    /** The areas' own endpoints; each answers its paths and returns null for the others. */
    private final Area[] areas = {new AccountApi(this), new HomeApi(this), new ForumApi(this), new FmApi(this),
            new TrainingApi(this), new CourseApi(this), new ShopApi(this)};

    /** Endpoints of one area of the app, with their data under the area's keys of the state. */
    interface Area {
        MockResponse handle(String path, Map<String, String> f, RecordedRequest request);
    }

    /** Reads seed (seed.json), then the areas' seed-*.json files beside it, whose keys join the state. */
    public ApiServer(Path seed) throws IOException {
        state = read(seed);
        try (java.util.stream.Stream<Path> files = Files.list(seed.getParent())) {
            for (Path more : (Iterable<Path>) files.filter(p -> p.getFileName().toString().matches("seed-.*\\.json"))
                    .sorted()::iterator) {
                for (Map.Entry<String, JsonElement> e : read(more).entrySet()) {
                    state.add(e.getKey(), e.getValue());
                }
            }
        }
    }

    private JsonObject read(Path file) throws IOException {
        return gson.fromJson(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), JsonObject.class);
    }

    /** Starts listening on 127.0.0.1 at port (0: any free port). */
    public ApiServer start(int port) throws IOException {
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return this;
    }

    public void stop() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Base URL of the API (the config reply's api_url). */
    public String apiUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/api/";
    }

    /** Base URL of the config call (Splash's first request). */
    public String configUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/panel/";
    }

    /** Issues a session for the user with this number, registering the user if new; returns the user. */
    public synchronized JsonObject issueSession(String countryCode, String tel) {
        JsonObject user = null;
        for (JsonElement e : state.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "country_code").equals(countryCode) && str(u, "tel").equals(tel)) {
                user = u;
            }
        }
        if (user == null) {
            user = new JsonObject();
            user.addProperty("uuid", UUID.randomUUID().toString());
            user.addProperty("country_code", countryCode);
            user.addProperty("tel", tel);
            user.addProperty("name", "");
            user.addProperty("family", "");
            user.addProperty("avatar", "");
            user.addProperty("wallet", "0");
            state.getAsJsonArray("users").add(user);
        }
        user.addProperty("api_token", UUID.randomUUID().toString().replace("-", ""));
        return user;
    }

    /** How many requests this path (as in docs/api.md) has had. */
    public synchronized int requests(String path) {
        return requestCounts.getOrDefault(path, 0);
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        if (path.startsWith("/pages/")) {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><body><h1>" + path.substring("/pages/".length()) + "</h1></body></html>");
        }
        path = path.replaceFirst("^/(api|panel)/", "");
        requestCounts.merge(path, 1, Integer::sum);
        String type = request.getHeader("Content-Type");
        Map<String, String> f = type != null && type.startsWith("multipart/form-data")
                ? parts(request.getBody().readUtf8(), type.substring(type.indexOf("boundary=") + 9))
                : form(request.getBody().readUtf8());
        JsonObject failures = state.getAsJsonObject("failures");
        if (failures != null && failures.has(path)) {
            return code(failures.get(path).getAsInt());
        }
        switch (path) {
            case "config":
                return config(f);
            case "config/sort":
                return sortConfig(f);
            case "home":
                return home(f);
            case "home/sliders":
            case "home/banners":
            case "home/special-offers":
            case "home/ads":
            case "home/stories":
                return section(f, path.substring("home/".length()), false);
            case "home/trainings":
            case "home/shop-products":
            case "home/categories":
            case "home/hashtags":
            case "home/teachers":
            case "home/blogs":
                return section(f, path.substring("home/".length()), true);
            case "training/mine":
                return myTrainings(f);
            case "auth/logout":
                return logout(f);
            case "user/push-token":
                return pushToken(f);
            case "user/event":
                return userEvent(f);
            default:
                for (Area area : areas) {
                    MockResponse reply = area.handle(path, f, request);
                    if (reply != null) {
                        return reply;
                    }
                }
                return code(404);
        }
    }

    // ---------------------------------------------------------------- start and home

    private MockResponse config(Map<String, String> f) {
        JsonObject app = state.getAsJsonObject("app");
        JsonObject reply = new JsonObject();
        boolean known = str(app, "key").equals(f.get("app_key"));
        int status = known ? app.get("status").getAsInt() : 0;
        reply.addProperty("status", status);
        reply.addProperty("msg", known ? str(app, "msg") : "کلید برنامه نامعتبر است");
        if (status == 1) {
            reply.addProperty("api_url", apiUrl());
            reply.add("configs", state.get("configs"));
        }
        return json(reply);
    }

    private MockResponse sortConfig(Map<String, String> f) {
        if (hasSession(f)) {
            JsonObject user = user(f);
            if (user == null || flag(user, "blocked")) {
                return code(401);
            }
            if (flag(user, "device_removed")) {
                return code(409);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("menu", state.get("menu"));
        reply.add("settings", settings());
        reply.add("sort_config", state.get("sort_config"));
        return json(reply);
    }

    private MockResponse home(Map<String, String> f) {
        JsonObject user = null;
        if (hasSession(f)) {
            user = user(f);
            if (user == null || flag(user, "blocked")) {
                return code(401);
            }
            if (flag(user, "device_removed")) {
                return code(409);
            }
            if (f.containsKey("push_token")) {
                user.addProperty("push_token", f.get("push_token"));
            }
            user.addProperty("device_name", f.get("device_name"));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("current_time", System.currentTimeMillis() / 1000);
        reply.add("settings", settings());
        if (user != null) {
            JsonObject shown = AccountApi.userReply(user);
            shown.remove("api_token");
            reply.add("user", shown);
            reply.addProperty("wallet", str(user, "wallet"));
            reply.addProperty("is_capitan", flag(user, "is_capitan"));
            reply.addProperty("message_count", count(user, "messages"));
        }
        reply.add("popup", state.get("popup"));
        reply.add("dashboard_buttons", state.get("dashboard_buttons"));
        reply.add("education_action_types", state.get("education_action_types"));
        return json(reply);
    }

    /** A home section: a guest may read it; a session that this server did not issue gets 401. */
    private MockResponse section(Map<String, String> f, String name, boolean paged) {
        if (hasSession(f) && user(f) == null) {
            return code(401);
        }
        JsonArray all = state.getAsJsonObject("sections").getAsJsonArray(name);
        return paged ? page(all, f) : json(data(all));
    }

    private MockResponse myTrainings(Map<String, String> f) {
        JsonObject user = user(f);
        if (user == null) {
            return code(401);
        }
        JsonArray mine = new JsonArray();
        JsonArray owned = user.has("trainings") ? user.getAsJsonArray("trainings") : new JsonArray();
        for (JsonElement t : state.getAsJsonObject("sections").getAsJsonArray("trainings")) {
            if (owned.contains(t.getAsJsonObject().get("uuid"))) {
                mine.add(t);
            }
        }
        return page(mine, f);
    }

    private MockResponse logout(Map<String, String> f) {
        JsonObject user = user(f);
        if (user == null) {
            return code(401);
        }
        user.remove("api_token");
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("message", "از حساب کاربری خارج شدید");
        return json(reply).setResponseCode(201);
    }

    private MockResponse pushToken(Map<String, String> f) {
        JsonObject user = user(f);
        if (user == null) {
            return code(401);
        }
        user.addProperty("push_token", f.get("push_token"));
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("message", "");
        return json(reply);
    }

    private MockResponse userEvent(Map<String, String> f) {
        JsonObject event = new JsonObject();
        for (String k : new String[]{"uuid", "event_type", "event_title", "event_value", "data"}) {
            event.addProperty(k, f.get(k));
        }
        state.getAsJsonArray("events").add(event);
        return json(new JsonObject());
    }

    // ---------------------------------------------------------------- helpers

    /** The settings object of the sort-config and home replies, with the file URL of this server. */
    private JsonObject settings() {
        JsonObject settings = state.getAsJsonObject("settings").deepCopy();
        JsonObject general = settings.getAsJsonObject("general");
        general.addProperty("file_url", apiUrl().replace("api/", "files/"));
        general.addProperty("server_url", apiUrl());
        general.addProperty("link500", apiUrl().replace("api/", "pages/500"));
        return settings;
    }

    static boolean hasSession(Map<String, String> f) {
        return !f.getOrDefault("uuid", "").isEmpty() || !f.getOrDefault("api_token", "").isEmpty();
    }

    /** The user whose issued session (uuid and api_token) the request carries, or null. */
    JsonObject user(Map<String, String> f) {
        String uuid = f.get("uuid");
        String token = f.get("api_token");
        for (JsonElement e : state.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("api_token") && str(u, "uuid").equals(uuid) && str(u, "api_token").equals(token)) {
                return u;
            }
        }
        return null;
    }

    MockResponse page(JsonArray all, Map<String, String> f) {
        int page = Math.max(1, parse(f.get("page"), 1));
        int last = Math.max(1, (all.size() + PER_PAGE - 1) / PER_PAGE);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(all.size(), page * PER_PAGE); i++) {
            items.add(all.get(i));
        }
        JsonObject reply = data(items);
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", page);
        meta.addProperty("last_page", last);
        meta.addProperty("per_page", PER_PAGE);
        reply.add("meta", meta);
        return json(reply);
    }

    static JsonObject data(JsonArray items) {
        JsonObject reply = new JsonObject();
        reply.add("data", items);
        return reply;
    }

    MockResponse json(JsonObject body) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body));
    }

    /** An error reply: the status code, and a message that says what went wrong, as a real server gives. */
    static MockResponse code(int code) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", code == 401 ? "نشست شما معتبر نیست؛ دوباره وارد شوید" : code == 404 ? "یافت نشد"
                : code >= 500 ? "خطا در سرور؛ کمی بعد دوباره تلاش کنید" : "درخواست پذیرفته نشد");
        return new MockResponse().setResponseCode(code).setBody(reply.toString());
    }

    static int count(JsonObject o, String member) {
        return o.has(member) ? o.getAsJsonArray(member).size() : 0;
    }

    static String str(JsonObject o, String member) {
        return o.has(member) && !o.get(member).isJsonNull() ? o.get(member).getAsString() : "";
    }

    static boolean flag(JsonObject o, String member) {
        return o.has(member) && o.get(member).getAsBoolean();
    }

    static int parse(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException | NullPointerException e) {
            return otherwise;
        }
    }

    static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        return fields;
    }

    /** The parts of a multipart body by name: a text part's value, or a file part's content. */
    static Map<String, String> parts(String body, String boundary) {
        Map<String, String> fields = new HashMap<>();
        for (String part : body.split("--" + boundary)) {
            int headersEnd = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (headersEnd < 0 || name < 0 || name > headersEnd) {
                continue;
            }
            String value = part.substring(headersEnd + 4);
            fields.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                    value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
        return fields;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
