package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The API stand-in's endpoints for trainings, their favourites, discounts, payments (never confirmed), the wallet and
 * gifts. A training is a row of sections.trainings with its page (training_pages, by uuid); its courses are the
 * course_courses whose "training" is its uuid; its comments are training_comments. A user has bought a training or
 * course when its uuid is in the user's purchases: no endpoint here adds one. Payments (training_payments) and gifts
 * (training_gifts) are recorded unpaid, since no gateway or billing service confirms them here; only a test may mark
 * one paid. Discount codes are training_discounts. Bookmarks (favorite/store) are CourseApi's, the wallet history
 * (wallet/history) AccountApi's.
 */
class TrainingApi implements ApiServer.Area {

    private final ApiServer server;

    TrainingApi(ApiServer server) {
        this.server = server;
    }

    @Override
    public MockResponse handle(String path, Map<String, String> f, RecordedRequest request) {
        switch (path) {
            case "training/courses":
                return courses(f);
            case "favorite/list":
                return "shop".equals(f.get("category_id")) ? null : favorites(f);
            case "discuss/list":
                // A training's comments (type 1 with its product_uuid); the forum answers the rest.
                return ApiServer.parse(f.get("type"), 0) == 1 && !f.getOrDefault("product_uuid", "").isEmpty() ? comments(f) : null;
            case "gift/products":
                return giftProducts(f);
            case "gift/prepare":
                return prepareGift(f);
            case "gift/list":
                return gifts(f);
            case "payment/gift":
                return payGift(f, false);
            case "payment/wallet/gift":
                return payGift(f, true);
            case "payment/discount/apply":
                return discount(f);
            case "payment/online":
                return payOnline(f);
            case "payment/wallet":
                return payWallet(f);
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- training page

    /** The training page: its information and config, and a page of its courses (10 a page). */
    private MockResponse courses(Map<String, String> f) {
        JsonObject user = null;
        if (ApiServer.hasSession(f)) {
            user = server.user(f);
            if (user == null) {
                return ApiServer.code(401);
            }
        }
        JsonObject training = training(f.get("product_uuid"));
        if (training == null) {
            return ApiServer.code(404);
        }
        String uuid = ApiServer.str(training, "uuid");
        JsonObject page = server.state.getAsJsonObject("training_pages").has(uuid)
                ? server.state.getAsJsonObject("training_pages").getAsJsonObject(uuid) : new JsonObject();
        // list_type 2: every course; 1: those the user has completed; 0: those still to do.
        int listType = ApiServer.parse(f.get("list_type"), 2);
        JsonArray rows = new JsonArray();
        for (JsonElement e : server.state.getAsJsonArray("course_courses")) {
            JsonObject course = e.getAsJsonObject();
            if (ApiServer.str(course, "training").equals(uuid)
                    && (listType == 2 || completed(user, ApiServer.str(course, "uuid")) == (listType == 1))) {
                rows.add(courseRow(course, user, uuid));
            }
        }
        JsonObject paged = new JsonParser().parse(server.page(rows, f).getBody().readUtf8()).getAsJsonObject();
        JsonObject data = new JsonObject();
        data.add("meta", paged.get("meta"));
        data.add("list", paged.get("data"));
        JsonObject config = new JsonObject();
        config.addProperty("bookmark_able", page.has("bookmark_able") ? page.get("bookmark_able").getAsInt() : 1);
        config.addProperty("comment_able", page.has("comment_able") ? page.get("comment_able").getAsInt() : 1);
        config.addProperty("discuss_able", 1);
        data.add("config", config);
        JsonObject information = new JsonObject();
        for (Map.Entry<String, JsonElement> e : page.entrySet()) {
            information.add(e.getKey(), e.getValue());
        }
        for (String k : new String[]{"uuid", "title", "image", "description"}) {
            information.add(k, training.get(k));
        }
        information.addProperty("price", price(ApiServer.str(training, "price"), user, uuid, null));
        information.addProperty("bookmark", has(user, "bookmarks", uuid) ? 1 : 0);
        if (!page.has("slider")) {
            information.add("slider", new JsonArray());
        }
        data.add("information", information);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return server.json(reply);
    }

    /**
     * The trainings and courses the user bookmarked (favorite/store keeps them in the user's
     * bookmarks), a page at a time: a training row leads to its training page (next_level 1).
     */
    private MockResponse favorites(Map<String, String> f) {
        Map<String, String> session = new java.util.HashMap<>();
        session.put("uuid", f.get("user_id"));
        session.put("api_token", f.get("api_token"));
        JsonObject user = server.user(session);
        if (user == null) {
            return ApiServer.code(401);
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : list(user, "bookmarks")) {
            JsonObject training = training(e.getAsString());
            JsonObject course = find("course_courses", e.getAsString());
            if (training != null) {
                JsonObject row = new JsonObject();
                int courses = 0;
                for (JsonElement c : server.state.getAsJsonArray("course_courses")) {
                    if (ApiServer.str(c.getAsJsonObject(), "training").equals(e.getAsString())) {
                        courses++;
                    }
                }
                for (String k : new String[]{"uuid", "title", "image"}) {
                    row.add(k, training.get(k));
                }
                row.addProperty("price", price(ApiServer.str(training, "price"), user, e.getAsString(), null));
                row.addProperty("count_children", courses);
                row.addProperty("next_level", 1);
                row.addProperty("progress_percent", -1);
                row.addProperty("bookmark", 1);
                rows.add(row);
            } else if (course != null) {
                rows.add(courseRow(course, user, ApiServer.str(course, "training")));
            }
        }
        return server.page(rows, f);
    }

    /** The comments on a training (training_comments by product_uuid), newest first, a page at a time. */
    private MockResponse comments(Map<String, String> f) {
        if (server.user(f) == null) {
            return ApiServer.code(401);
        }
        JsonArray all = server.state.getAsJsonArray("training_comments");
        JsonArray rows = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (ApiServer.str(all.get(i).getAsJsonObject(), "product_uuid").equals(f.get("product_uuid"))) {
                rows.add(all.get(i));
            }
        }
        return server.page(rows, f);
    }

    /** Whether the user has watched every file of the course to the end (file_progress percent 100). */
    private boolean completed(JsonObject user, String course) {
        JsonObject progress = user != null && user.has("file_progress") ? user.getAsJsonObject("file_progress") : new JsonObject();
        int files = 0;
        for (JsonElement e : server.state.getAsJsonArray("course_files")) {
            JsonObject file = e.getAsJsonObject();
            if (ApiServer.str(file, "course").equals(course)) {
                files++;
                String uuid = ApiServer.str(file, "uuid");
                if (!progress.has(uuid) || progress.getAsJsonObject(uuid).get("percent").getAsInt() < 100) {
                    return false;
                }
            }
        }
        return files > 0;
    }

    /** A course row of a training page, priced for this user. */
    private JsonObject courseRow(JsonObject course, JsonObject user, String training) {
        String uuid = ApiServer.str(course, "uuid");
        int files = 0;
        for (JsonElement e : server.state.getAsJsonArray("course_files")) {
            if (ApiServer.str(e.getAsJsonObject(), "course").equals(uuid)) {
                files++;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("uuid", uuid);
        row.addProperty("title", ApiServer.str(course, "title"));
        row.addProperty("image", ApiServer.str(course, "image"));
        row.addProperty("price", price(ApiServer.str(course, "price"), user, uuid, training));
        row.addProperty("count_children", files);
        row.addProperty("next_level", course.has("next_level") ? course.get("next_level").getAsInt() : 0);
        row.addProperty("progress_percent", course.has("progress_percent") ? course.get("progress_percent").getAsInt() : -1);
        row.addProperty("bookmark", has(user, "bookmarks", uuid) ? 1 : 0);
        return row;
    }

    /** The price code for this user: "-2" once it (or the training it belongs to) is bought; codes stay as they are. */
    static String price(String price, JsonObject user, String uuid, String training) {
        boolean sold = !price.equals("0") && !price.startsWith("-");
        if (sold && (has(user, "purchases", uuid) || training != null && has(user, "purchases", training))) {
            return "-2";
        }
        return price;
    }

    // ---------------------------------------------------------------- discounts and payments

    /**
     * Checks a discount code (training_discounts: code, percent, optional major) for a product
     * (major: training, course or file; product_id) and answers the product's price with the
     * discount taken off. An unknown code, or one for another kind of product, is refused (422).
     */
    private MockResponse discount(Map<String, String> f) {
        JsonObject user = userByToken(f.get("token"));
        if (user == null) {
            return ApiServer.code(401);
        }
        String price = productPrice(f.get("major"), f.get("product_id"));
        JsonObject code = discountCode(f.get("code"), f.get("major"));
        if (price == null || code == null) {
            return ApiServer.code(422);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("message", "کد تخفیف اعمال شد");
        reply.addProperty("price", String.valueOf(discounted(price, code)));
        return server.json(reply);
    }

    /**
     * Starts an online payment (product_type: training, course, file, or wallet for a charge of
     * seq_number toman within the wallet limits): records it unpaid in training_payments and answers
     * the gateway page. No gateway ever confirms it here, so it stays unpaid.
     */
    private MockResponse payOnline(Map<String, String> f) {
        JsonObject user = userByToken(f.get("token"));
        if (user == null) {
            return ApiServer.code(401);
        }
        String type = f.getOrDefault("product_type", "");
        long amount;
        if (type.equals("wallet")) {
            JsonObject general = server.state.getAsJsonObject("settings").getAsJsonObject("general");
            amount = ApiServer.parse(f.get("seq_number"), 0);
            if (amount < Long.parseLong(ApiServer.str(general, "walletChargeMinimum"))
                    || amount > Long.parseLong(ApiServer.str(general, "walletChargeMaximum"))) {
                return ApiServer.code(422);
            }
        } else {
            Long due = due(user, type, f.get("id"), f.getOrDefault("payment_code", ""));
            if (due == null) {
                return ApiServer.code(422);
            }
            amount = due;
        }
        JsonObject payment = payment(user, "online", type, f.get("id"), amount);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "");
        reply.addProperty("data", server.apiUrl().replaceFirst("api/$", "pages/gateway-") + ApiServer.str(payment, "uuid"));
        return server.json(reply);
    }

    /**
     * A wallet payment: refused (402) when the wallet holds less than the price due. Otherwise it
     * is recorded for the billing service, which alone takes the amount and confirms the purchase;
     * the reply (202) says it is awaiting that, and nothing is marked paid.
     */
    private MockResponse payWallet(Map<String, String> f) {
        JsonObject user = userByToken(f.get("token"));
        if (user == null) {
            return ApiServer.code(401);
        }
        // The wallet call names no product type: the id tells it.
        String type = training(f.get("id")) != null ? "training" : find("course_courses", f.get("id")) != null ? "course" : "file";
        Long due = due(user, type, f.get("id"), f.getOrDefault("payment_code", ""));
        if (due == null) {
            return ApiServer.code(422);
        }
        if (ApiServer.parse(ApiServer.str(user, "wallet"), 0) < due) {
            return ApiServer.code(402);
        }
        payment(user, "wallet", type, f.get("id"), due);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "پرداخت ثبت شد و پس از تایید انجام می شود");
        reply.addProperty("data", "");
        return server.json(reply).setResponseCode(202);
    }

    // ---------------------------------------------------------------- gifts

    /** The user named by user_id whose issued token this is, or null. */
    private JsonObject giftUser(Map<String, String> f, String tokenField) {
        Map<String, String> session = new java.util.HashMap<>();
        session.put("uuid", f.get("user_id"));
        session.put("api_token", f.get(tokenField));
        return server.user(session);
    }

    /** What may be given: the trainings (category 1) or courses (2) that are sold for an amount. */
    private MockResponse giftProducts(Map<String, String> f) {
        if (giftUser(f, "token") == null) {
            return ApiServer.code(401);
        }
        JsonArray all = ApiServer.parse(f.get("category_id"), 1) == 1
                ? server.state.getAsJsonObject("sections").getAsJsonArray("trainings")
                : server.state.getAsJsonArray("course_courses");
        JsonArray rows = new JsonArray();
        for (JsonElement e : all) {
            JsonObject product = e.getAsJsonObject();
            String price = ApiServer.str(product, "price");
            if (!price.equals("0") && !price.startsWith("-")) {
                JsonObject row = new JsonObject();
                for (String k : new String[]{"uuid", "title", "price"}) {
                    row.add(k, product.get(k));
                }
                rows.add(row);
            }
        }
        return server.json(ApiServer.data(rows));
    }

    /**
     * Records a gift of a product (api_id 1 training, 2 course) to a receiver (name, fname, a
     * mobile 09xxxxxxxxx) in training_gifts, unpaid, and answers its code. A missing name, a wrong
     * mobile or a product not sold gets 400.
     */
    private MockResponse prepareGift(Map<String, String> f) {
        JsonObject user = giftUser(f, "token");
        if (user == null) {
            return ApiServer.code(401);
        }
        String type = ApiServer.parse(f.get("api_id"), 1) == 1 ? "training" : "course";
        String price = productPrice(type, f.get("product"));
        String mobile = f.getOrDefault("mobile", "");
        if (price == null || price.equals("0") || price.startsWith("-") || f.getOrDefault("name", "").trim().isEmpty()
                || f.getOrDefault("fname", "").trim().isEmpty() || !mobile.matches("0?9[0-9]{9}")) {
            JsonObject reply = new JsonObject();
            reply.addProperty("message", "اطلاعات گیرنده درست نیست");
            return server.json(reply).setResponseCode(400);
        }
        JsonArray gifts = array("training_gifts");
        JsonObject gift = new JsonObject();
        gift.addProperty("code", "GIFT-" + (gifts.size() + 1));
        gift.addProperty("sender", ApiServer.str(user, "uuid"));
        gift.addProperty("product", f.get("product"));
        gift.addProperty("product_title", ApiServer.str("training".equals(type) ? training(f.get("product"))
                : find("course_courses", f.get("product")), "title"));
        gift.addProperty("name", f.get("name").trim());
        gift.addProperty("fname", f.get("fname").trim());
        gift.addProperty("mobile", mobile);
        gift.addProperty("amount", price);
        gift.addProperty("created_at", "1403/02/10");
        gift.addProperty("time", "10:00");
        gift.addProperty("status", "unpaid");
        gifts.add(gift);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "هدیه ثبت شد و پس از پرداخت فعال می شود");
        reply.addProperty("data", ApiServer.str(gift, "code"));
        return server.json(reply);
    }

    /**
     * Pays for the user's last prepared, unpaid gift of product id (online: to the receiver named
     * first_name last_name; wallet: to receiver_mobile), as payOnline and payWallet do; nothing is
     * marked paid.
     */
    private MockResponse payGift(Map<String, String> f, boolean wallet) {
        JsonObject user = userByToken(f.get("token"));
        if (user == null) {
            return ApiServer.code(401);
        }
        JsonObject gift = null;
        for (JsonElement e : array("training_gifts")) {
            JsonObject g = e.getAsJsonObject();
            boolean receiver = wallet ? ApiServer.str(g, "mobile").equals(f.get("receiver_mobile"))
                    : ApiServer.str(g, "name").equals(f.get("first_name")) && ApiServer.str(g, "fname").equals(f.get("last_name"));
            if (ApiServer.str(g, "sender").equals(ApiServer.str(user, "uuid")) && ApiServer.str(g, "product").equals(f.get("id"))
                    && ApiServer.str(g, "status").equals("unpaid") && receiver) {
                gift = g;
            }
        }
        if (gift == null) {
            return ApiServer.code(422);
        }
        long amount = Long.parseLong(ApiServer.str(gift, "amount"));
        if (wallet && ApiServer.parse(ApiServer.str(user, "wallet"), 0) < amount) {
            return ApiServer.code(402);
        }
        JsonObject payment = payment(user, wallet ? "wallet" : "online", "gift", ApiServer.str(gift, "code"), amount);
        JsonObject reply = new JsonObject();
        if (wallet) {
            reply.addProperty("message", "پرداخت ثبت شد و پس از تایید انجام می شود");
            reply.addProperty("data", "");
            return server.json(reply).setResponseCode(202);
        }
        reply.addProperty("message", "");
        reply.addProperty("data", server.apiUrl().replaceFirst("api/$", "pages/gateway-") + ApiServer.str(payment, "uuid"));
        return server.json(reply);
    }

    /** The gifts the user has given (paid ones; an unpaid gift is not given yet), a page at a time. */
    private MockResponse gifts(Map<String, String> f) {
        JsonObject user = server.user(f);
        if (user == null) {
            return ApiServer.code(401);
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : array("training_gifts")) {
            JsonObject g = e.getAsJsonObject();
            if (ApiServer.str(g, "sender").equals(ApiServer.str(user, "uuid")) && ApiServer.str(g, "status").equals("paid")) {
                JsonObject row = new JsonObject();
                row.add("created_at", g.get("created_at"));
                row.add("time", g.get("time"));
                row.addProperty("user", ApiServer.str(g, "name") + " " + ApiServer.str(g, "fname"));
                row.add("amount", g.get("amount"));
                row.add("product", g.get("product_title"));
                rows.add(row);
            }
        }
        return server.page(rows, f);
    }

    private JsonArray array(String key) {
        if (!server.state.has(key)) {
            server.state.add(key, new JsonArray());
        }
        return server.state.getAsJsonArray(key);
    }

    /** The price due for a product not yet bought, with a valid discount code taken off; null if none is due. */
    private Long due(JsonObject user, String type, String id, String code) {
        String price = productPrice(type, id);
        if (price == null || price.equals("0") || price.startsWith("-") || has(user, "purchases", id)) {
            return null;
        }
        JsonObject discount = code.isEmpty() ? null : discountCode(code, type);
        return discount == null ? Long.parseLong(price) : discounted(price, discount);
    }

    private JsonObject payment(JsonObject user, String way, String type, String id, long amount) {
        JsonArray payments = array("training_payments");
        JsonObject payment = new JsonObject();
        payment.addProperty("uuid", "pay-" + (payments.size() + 1));
        payment.addProperty("user", ApiServer.str(user, "uuid"));
        payment.addProperty("way", way);
        payment.addProperty("product_type", type);
        payment.addProperty("product", id);
        payment.addProperty("amount", amount);
        payment.addProperty("status", "unpaid");
        payments.add(payment);
        return payment;
    }

    /** The seed price of a training, course or file (type as the app sends it), or null. */
    private String productPrice(String type, String id) {
        JsonObject product = null;
        if ("training".equals(type)) {
            product = training(id);
        } else if ("course".equals(type) || "file".equals(type)) {
            product = find("course".equals(type) ? "course_courses" : "course_files", id);
        }
        return product == null ? null : ApiServer.str(product, "price");
    }

    private JsonObject discountCode(String code, String major) {
        for (JsonElement e : server.state.getAsJsonArray("training_discounts")) {
            JsonObject d = e.getAsJsonObject();
            if (ApiServer.str(d, "code").equalsIgnoreCase(code)
                    && (ApiServer.str(d, "major").isEmpty() || ApiServer.str(d, "major").equals(major))) {
                return d;
            }
        }
        return null;
    }

    private static long discounted(String price, JsonObject code) {
        return Long.parseLong(price) * (100 - code.get("percent").getAsInt()) / 100;
    }

    // ---------------------------------------------------------------- helpers

    /** The user whose issued api_token this is (the payment calls send no uuid), or null. */
    private JsonObject userByToken(String token) {
        for (JsonElement e : server.state.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("api_token") && ApiServer.str(u, "api_token").equals(token)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject find(String key, String uuid) {
        for (JsonElement e : server.state.getAsJsonArray(key)) {
            if (ApiServer.str(e.getAsJsonObject(), "uuid").equals(uuid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject training(String uuid) {
        for (JsonElement e : server.state.getAsJsonObject("sections").getAsJsonArray("trainings")) {
            if (ApiServer.str(e.getAsJsonObject(), "uuid").equals(uuid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean has(JsonObject user, String member, String uuid) {
        return user != null && user.has(member) && user.getAsJsonArray(member).contains(new com.google.gson.JsonPrimitive(uuid));
    }

    static JsonArray list(JsonObject user, String member) {
        if (!user.has(member)) {
            user.add(member, new JsonArray());
        }
        return user.getAsJsonArray(member);
    }
}
