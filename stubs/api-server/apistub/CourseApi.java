package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The API stand-in's endpoints for the course page, its files, free files, downloads (encrypted bytes), bookmarks
 * and viewing progress. Courses and files are in course_courses and course_files; a file's path is sent encrypted
 * with course_keys.token and its bytes (content) with course_keys.file, as the app keeps them. A user's purchases
 * (file or course uuids), bookmarks, free_files and file_progress live on the user.
 */
class CourseApi implements ApiServer.Area {

    private static final byte[] IV = "0000000000000000".getBytes(StandardCharsets.US_ASCII);

    private final ApiServer server;

    CourseApi(ApiServer server) {
        this.server = server;
    }

    @Override
    public MockResponse handle(String path, Map<String, String> f, RecordedRequest request) {
        if (path.startsWith("/files/")) {
            return download(path.substring("/files/".length()), request.getHeader("Range"));
        }
        switch (path) {
            case "course/files":
                return files(f, true);
            case "course/files/all":
                return files(f, false);
            case "file/free":
                return freeFile(f);
            case "favorite/store":
                return favorite(f);
            case "file/percent":
                return percent(f);
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- course page

    /** The course page (paged list, config, information, parent), or with page=false every downloadable file of it (no links). */
    private MockResponse files(Map<String, String> f, boolean page) {
        JsonObject user = null;
        if (ApiServer.hasSession(f)) {
            user = server.user(f);
            if (user == null) {
                return ApiServer.code(401);
            }
        }
        JsonObject course = find("course_courses", f.get("product_uuid"));
        if (course == null) {
            return ApiServer.code(404);
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : server.state.getAsJsonArray("course_files")) {
            boolean link = e.getAsJsonObject().get("type").getAsInt() == 4;
            if (ApiServer.str(e.getAsJsonObject(), "course").equals(ApiServer.str(course, "uuid")) && (page || !link)) {
                rows.add(row(e.getAsJsonObject(), user, course));
            }
        }
        if (!page) {
            return server.json(ApiServer.data(rows));
        }
        JsonObject paged = new JsonParser().parse(server.page(rows, f).getBody().readUtf8()).getAsJsonObject();
        JsonObject data = new JsonObject();
        data.add("meta", paged.get("meta"));
        data.add("list", paged.get("data"));
        JsonObject config = new JsonObject();
        for (String k : new String[]{"bookmark_able", "comment_able", "discuss_able"}) {
            config.add(k, course.get(k));
        }
        data.add("config", config);
        JsonObject information = new JsonObject();
        for (String k : new String[]{"uuid", "title", "image", "description", "slider", "link_button", "link_button2", "help"}) {
            if (course.has(k)) {
                information.add(k, course.get(k));
            }
        }
        information.addProperty("price", price(ApiServer.str(course, "price"), user, ApiServer.str(course, "uuid"), ApiServer.str(course, "training")));
        information.addProperty("bookmark", has(user, "bookmarks", ApiServer.str(course, "uuid")) ? 1 : 0);
        data.add("information", information);
        JsonObject training = null;
        for (JsonElement t : server.state.getAsJsonObject("sections").getAsJsonArray("trainings")) {
            if (ApiServer.str(t.getAsJsonObject(), "uuid").equals(ApiServer.str(course, "training"))) {
                training = t.getAsJsonObject();
            }
        }
        JsonObject parent = new JsonObject();
        parent.addProperty("uuid", training == null ? "" : ApiServer.str(training, "uuid"));
        parent.addProperty("title", training == null ? "" : ApiServer.str(training, "title"));
        parent.addProperty("image", training == null ? "" : ApiServer.str(training, "image"));
        data.add("parent", parent);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return server.json(reply);
    }

    /** A file row as the user sees it: its price code for this user, its encrypted path, its size. */
    private JsonObject row(JsonObject file, JsonObject user, JsonObject course) {
        String uuid = ApiServer.str(file, "uuid");
        JsonObject row = new JsonObject();
        row.addProperty("uuid", uuid);
        row.addProperty("title", ApiServer.str(file, "title"));
        row.addProperty("price", price(ApiServer.str(file, "price"), user, uuid, ApiServer.str(course, "uuid"), ApiServer.str(course, "training")));
        row.addProperty("limit_access_message", ApiServer.str(file, "limit_access_message"));
        row.addProperty("image", "images/" + uuid + ".png");
        row.addProperty("description", "");
        row.addProperty("bookmark", has(user, "bookmarks", uuid) ? 1 : 0);
        row.add("tags", new JsonArray());
        JsonObject info = new JsonObject();
        info.addProperty("type", file.get("type").getAsInt());
        info.addProperty("path", encryptPath(ApiServer.str(file, "token")));
        info.addProperty("size", String.valueOf(ApiServer.str(file, "content").getBytes(StandardCharsets.UTF_8).length));
        info.addProperty("time", ApiServer.str(file, "time"));
        info.addProperty("downloadable", 1);
        info.addProperty("watermarkable", 0);
        info.addProperty("online_path", encryptPath(ApiServer.str(file, "token")));
        if (file.has("link")) {
            info.add("link", file.get("link"));
        }
        row.add("file", info);
        return row;
    }

    /** The price code for this user: "-2" once the item, its course or its training is bought (not for free or timed items). */
    private static String price(String price, JsonObject user, String... owners) {
        boolean sold = !price.equals("0") && !price.equals("-3") && !price.equals("-5");
        for (String owner : owners) {
            if (sold && has(user, "purchases", owner)) {
                return "-2";
            }
        }
        return price;
    }

    // ---------------------------------------------------------------- free files, downloads

    /** Registers a free file for the user; any other file is refused. */
    private MockResponse freeFile(Map<String, String> f) {
        JsonObject user = server.user(f);
        if (user == null) {
            return ApiServer.code(401);
        }
        JsonObject file = find("course_files", f.get("file_uuid"));
        boolean free = file != null && ApiServer.str(file, "price").equals("0");
        if (free) {
            list(user, "free_files").add(ApiServer.str(file, "uuid"));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", free);
        reply.addProperty("message", free ? "" : "این فایل رایگان نیست");
        reply.addProperty("bookmark", 0);
        return server.json(reply);
    }

    /**
     * The file's bytes encrypted as the app keeps them (AES/CTR, course_keys.file); a Range "bytes=N-" gets the rest.
     * course_download_delay_ms (when set) holds the body back, so a test can see a download running.
     */
    private MockResponse download(String token, String range) {
        JsonObject file = null;
        for (JsonElement e : server.state.getAsJsonArray("course_files")) {
            if (!token.isEmpty() && ApiServer.str(e.getAsJsonObject(), "token").equals(token)) {
                file = e.getAsJsonObject();
            }
        }
        if (file == null) {
            return null;
        }
        byte[] bytes = crypt("AES/CTR/NoPadding", "file", Cipher.ENCRYPT_MODE,
                ApiServer.str(file, "content").getBytes(StandardCharsets.UTF_8));
        int from = range != null && range.startsWith("bytes=") ? ApiServer.parse(range.substring(6, range.indexOf('-')), 0) : 0;
        MockResponse reply = new MockResponse().setHeader("Content-Type", "application/octet-stream")
                .setBody(new Buffer().write(bytes, from, bytes.length - from));
        if (server.state.has("course_download_delay_ms")) {
            reply.setBodyDelay(server.state.get("course_download_delay_ms").getAsLong(), TimeUnit.MILLISECONDS);
        }
        if (from > 0) {
            reply.setResponseCode(206).setHeader("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
        }
        return reply;
    }

    private String encryptPath(String token) {
        return token.isEmpty() ? "" : Base64.getEncoder().encodeToString(
                crypt("AES/CBC/PKCS5Padding", "token", Cipher.ENCRYPT_MODE, token.getBytes(StandardCharsets.UTF_8)));
    }

    /** Runs the app's cipher with the key the tests set in course_keys. */
    private byte[] crypt(String transformation, String key, int mode, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            byte[] k = ApiServer.str(server.state.getAsJsonObject("course_keys"), key).getBytes(StandardCharsets.UTF_8);
            cipher.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(IV));
            return cipher.doFinal(input);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException("course_keys." + key + " must hold an AES key", e);
        }
    }

    // ---------------------------------------------------------------- bookmarks, progress

    /** Bookmarks a training, course or file (product_uuid) for the user, or removes the bookmark. */
    private MockResponse favorite(Map<String, String> f) {
        JsonObject user = server.user(f);
        if (user == null) {
            return ApiServer.code(401);
        }
        JsonArray bookmarks = list(user, "bookmarks");
        JsonElement uuid = new JsonPrimitive(f.getOrDefault("product_uuid", ""));
        boolean added = !bookmarks.remove(uuid);
        if (added) {
            bookmarks.add(uuid);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("message", "");
        reply.addProperty("bookmark", added ? 1 : 0);
        return server.json(reply);
    }

    /** Stores the viewing progress the app sends: data is [{file_uuid, percent, counter}]. */
    private MockResponse percent(Map<String, String> f) {
        JsonObject user = server.user(f);
        if (user == null) {
            return ApiServer.code(401);
        }
        if (!user.has("file_progress")) {
            user.add("file_progress", new JsonObject());
        }
        for (JsonElement e : new JsonParser().parse(f.getOrDefault("data", "[]")).getAsJsonArray()) {
            JsonObject sent = e.getAsJsonObject();
            JsonObject progress = new JsonObject();
            progress.add("percent", sent.get("percent"));
            progress.add("counter", sent.get("counter"));
            user.getAsJsonObject("file_progress").add(ApiServer.str(sent, "file_uuid"), progress);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("message", "");
        return server.json(reply);
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject find(String key, String uuid) {
        for (JsonElement e : server.state.getAsJsonArray(key)) {
            if (ApiServer.str(e.getAsJsonObject(), "uuid").equals(uuid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray list(JsonObject user, String key) {
        if (!user.has(key)) {
            user.add(key, new JsonArray());
        }
        return user.getAsJsonArray(key);
    }

    private static boolean has(JsonObject user, String key, String uuid) {
        return user != null && user.has(key) && user.getAsJsonArray(key).contains(new JsonPrimitive(uuid));
    }
}
