package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The API stand-in's endpoints for search, learning videos, favourite products, shop comments, addresses and
 * delivery ways. Search reads the products and trainings of the home sections and the courses and files of
 * the course area; a user's favourites are the uuids in the user's "bookmarks" (as favorite/store keeps them);
 * comments (shop_comments) and addresses (shop_addresses) are kept in the state. A message on a training
 * joins its comments (TrainingApi's training_comments). Provinces and cities are FmApi's (location/*).
 */
class ShopApi implements ApiServer.Area {

    private final ApiServer server;

    ShopApi(ApiServer server) {
        this.server = server;
    }

    @Override
    public MockResponse handle(String path, Map<String, String> f, RecordedRequest request) {
        switch (path) {
            case "search":
                return search(f);
            case "education/list":
                return education(f);
            case "favorite/list":
                return "shop".equals(f.get("category_id")) ? favoriteProducts(f) : null;
            case "channel/message/create":
                return isShopProduct(f.get("reference_value")) || inSection("trainings", f.get("reference_value")) ? comment(f) : null;
            case "order/delivery-ways":
                return deliveryWays(f);
            case "address/store":
                return storeAddress(f);
            default:
                return null;
        }
    }

    private JsonArray array(String key) {
        return server.state.has(key) ? server.state.getAsJsonArray(key) : new JsonArray();
    }

    private JsonArray section(String name) {
        return server.state.getAsJsonObject("sections").getAsJsonArray(name);
    }

    /** The user of a request that names its user in userField and its token in tokenField, or null. */
    private JsonObject user(Map<String, String> f, String userField, String tokenField) {
        Map<String, String> session = new HashMap<>();
        session.put("uuid", f.get(userField));
        session.put("api_token", f.get(tokenField));
        return server.user(session);
    }

    private static MockResponse status(ApiServer server, int code, boolean ok, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", ok);
        reply.addProperty("message", message);
        return server.json(reply).setResponseCode(code);
    }

    // ---------------------------------------------------------------- search

    /**
     * Items of search_type (1 shop products, 2 files, 3 courses, 4 trainings) whose title holds value (all
     * when value is empty), from base on, at most limit. A guest may search; a token this server did not
     * issue gets 401.
     */
    private MockResponse search(Map<String, String> f) {
        String token = f.getOrDefault("token", "");
        if (!token.isEmpty() && !issued(token)) {
            return ApiServer.code(401);
        }
        JsonArray source;
        switch (ApiServer.parse(f.get("search_type"), 0)) {
            case 1:
                source = section("shop-products");
                break;
            case 2:
                source = files();
                break;
            case 3:
                source = array("course_courses");
                break;
            case 4:
                source = section("trainings");
                break;
            default:
                return ApiServer.code(422);
        }
        String value = f.getOrDefault("value", "").trim().toLowerCase(Locale.ROOT);
        int base = Math.max(0, ApiServer.parse(f.get("base"), 0));
        int limit = ApiServer.parse(f.get("limit"), 10);
        JsonArray found = new JsonArray();
        int skipped = 0;
        for (JsonElement e : source) {
            if (found.size() >= limit) {
                break;
            }
            if (ApiServer.str(e.getAsJsonObject(), "title").toLowerCase(Locale.ROOT).contains(value)) {
                if (skipped++ >= base) {
                    found.add(e);
                }
            }
        }
        return server.json(ApiServer.data(found));
    }

    private boolean issued(String token) {
        for (JsonElement u : server.state.getAsJsonArray("users")) {
            if (token.equals(ApiServer.str(u.getAsJsonObject(), "api_token"))) {
                return true;
            }
        }
        return false;
    }

    /** The course area's files as list rows: the course they belong to and their file (path, time, size). */
    private JsonArray files() {
        JsonArray rows = new JsonArray();
        for (JsonElement e : array("course_files")) {
            JsonObject source = e.getAsJsonObject();
            JsonObject file = new JsonObject();
            file.addProperty("type", source.has("type") ? source.get("type").getAsInt() : 1);
            file.addProperty("path", ApiServer.str(source, "token"));
            file.addProperty("time", ApiServer.str(source, "time"));
            file.addProperty("size", String.valueOf(ApiServer.str(source, "content").length()));
            JsonObject row = new JsonObject();
            row.addProperty("uuid", ApiServer.str(source, "uuid"));
            row.addProperty("title", ApiServer.str(source, "title"));
            row.addProperty("price", ApiServer.str(source, "price"));
            row.addProperty("parent_uuid", ApiServer.str(source, "course"));
            row.add("file", file);
            rows.add(row);
        }
        return rows;
    }

    // ---------------------------------------------------------------- learning videos

    /**
     * The guide videos (shop_education) whose "page" is the asking page (type; none: the general ones) and,
     * where a video names a product, for that product only. A session this server did not issue gets 401.
     */
    private MockResponse education(Map<String, String> f) {
        if (ApiServer.hasSession(f) && server.user(f) == null) {
            return ApiServer.code(401);
        }
        String type = f.getOrDefault("type", "");
        String product = f.getOrDefault("product_uuid", "");
        JsonArray videos = new JsonArray();
        for (JsonElement e : array("shop_education")) {
            JsonObject video = e.getAsJsonObject();
            String forProduct = ApiServer.str(video, "product_uuid");
            if (ApiServer.str(video, "page").equals(type) && (forProduct.isEmpty() || forProduct.equals(product))) {
                videos.add(video);
            }
        }
        return server.json(ApiServer.data(videos));
    }

    // ---------------------------------------------------------------- favourite products

    /** The shop products the user (user_id, api_token) has bookmarked, a page at a time. */
    private MockResponse favoriteProducts(Map<String, String> f) {
        JsonObject user = user(f, "user_id", "api_token");
        if (user == null) {
            return ApiServer.code(401);
        }
        JsonArray bookmarks = user.has("bookmarks") ? user.getAsJsonArray("bookmarks") : new JsonArray();
        JsonArray products = new JsonArray();
        for (JsonElement p : section("shop-products")) {
            if (bookmarks.contains(p.getAsJsonObject().get("uuid"))) {
                products.add(p);
            }
        }
        return server.page(products, f);
    }

    // ---------------------------------------------------------------- comments

    private boolean isShopProduct(String uuid) {
        return inSection("shop-products", uuid);
    }

    private boolean inSection(String name, String uuid) {
        for (JsonElement p : section(name)) {
            if (ApiServer.str(p.getAsJsonObject(), "uuid").equals(uuid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A comment (description) on a shop product (reference_value), kept awaiting approval; on a training, it
     * shows at once in the training's comments, as its writer.
     */
    private MockResponse comment(Map<String, String> f) {
        JsonObject user = server.user(f);
        if (user == null) {
            return ApiServer.code(401);
        }
        String text = f.getOrDefault("description", "").trim();
        if (text.isEmpty()) {
            return status(server, 200, false, "متن نظر خالی است");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("uuid", UUID.randomUUID().toString());
        comment.addProperty("product_uuid", f.get("reference_value"));
        comment.addProperty("user_uuid", ApiServer.str(user, "uuid"));
        comment.addProperty("description", text);
        if (inSection("trainings", f.get("reference_value"))) {
            JsonObject writer = new JsonObject();
            writer.addProperty("firstName", ApiServer.str(user, "name"));
            writer.addProperty("lastName", ApiServer.str(user, "family"));
            writer.addProperty("image", ApiServer.str(user, "avatar"));
            JsonObject file = new JsonObject();
            file.addProperty("type", 0);
            file.addProperty("path", "");
            file.addProperty("time", "");
            int[] day = FmApi.jalali(java.time.LocalDate.now());
            comment.addProperty("created_at", String.format(Locale.ROOT, "%d/%02d/%02d", day[0], day[1], day[2]));
            comment.add("user", writer);
            comment.add("file", file);
            server.state.getAsJsonArray("training_comments").add(comment);
            return status(server, 201, true, "پیام شما ثبت شد");
        }
        comment.addProperty("approved", false);
        if (!server.state.has("shop_comments")) {
            server.state.add("shop_comments", new JsonArray());
        }
        server.state.getAsJsonArray("shop_comments").add(comment);
        return status(server, 201, true, "نظر شما ثبت شد و پس از تایید نمایش داده می شود");
    }

    // ---------------------------------------------------------------- delivery and addresses

    private MockResponse deliveryWays(Map<String, String> f) {
        if (server.user(f) == null) {
            return ApiServer.code(401);
        }
        return server.json(ApiServer.data(array("shop_delivery_ways")));
    }

    /**
     * Stores a new address (id 0) or changes the user's address id; the city must lie in the province. A
     * main address (is_main 1) makes the user's others not main. 201 on success.
     */
    private MockResponse storeAddress(Map<String, String> f) {
        JsonObject user = user(f, "user_id", "token");
        if (user == null) {
            return ApiServer.code(401);
        }
        String province = f.getOrDefault("province_id", "");
        String city = f.getOrDefault("city_id", "");
        String text = f.getOrDefault("address", "").trim();
        boolean cityInProvince = false;
        for (JsonElement c : array("fm_cities")) {
            JsonObject o = c.getAsJsonObject();
            cityInProvince |= ApiServer.str(o, "id").equals(city) && ApiServer.str(o, "province_id").equals(province);
        }
        if (!cityInProvince || text.isEmpty()) {
            return status(server, 422, false, "استان، شهر و آدرس را درست وارد کنید");
        }
        if (!server.state.has("shop_addresses")) {
            server.state.add("shop_addresses", new JsonArray());
        }
        JsonArray all = server.state.getAsJsonArray("shop_addresses");
        String owner = ApiServer.str(user, "uuid");
        int id = ApiServer.parse(f.get("id"), 0);
        JsonObject address = null;
        int last = 0;
        for (JsonElement e : all) {
            JsonObject a = e.getAsJsonObject();
            last = Math.max(last, a.get("id").getAsInt());
            if (a.get("id").getAsInt() == id && ApiServer.str(a, "user_uuid").equals(owner)) {
                address = a;
            }
        }
        if (id != 0 && address == null) {
            return status(server, 404, false, "آدرس پیدا نشد");
        }
        boolean main = ApiServer.parse(f.get("is_main"), 0) == 1;
        if (main) {
            for (JsonElement e : all) {
                if (ApiServer.str(e.getAsJsonObject(), "user_uuid").equals(owner)) {
                    e.getAsJsonObject().addProperty("is_main", 0);
                }
            }
        }
        if (address == null) {
            address = new JsonObject();
            address.addProperty("id", last + 1);
            address.addProperty("user_uuid", owner);
            all.add(address);
        }
        address.addProperty("province_id", ApiServer.parse(province, 0));
        address.addProperty("city_id", ApiServer.parse(city, 0));
        address.addProperty("address", text);
        address.addProperty("is_main", main ? 1 : 0);
        return status(server, 201, true, "آدرس ثبت شد");
    }
}
