package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The API stand-in's endpoints for sign-in, activation code, change number, profile. A sent code is
 * kept in state "account_codes" ({session_uuid, country_code, mobile, code, expires_at in ms}) and
 * printed, as the SMS the user would read. A change-number request is kept in
 * "account_change_requests" ({request_uuid, user_uuid, country_code, mobile, code, expires_at}).
 * A user's payments are the user's "wallet_history" ({date, product, authority, price}, newest
 * first); a payment adds its row at the front. The forum activity lists read the forum's
 * "forum_questions" (read only): a question or answer is the user's by its "user_uuid", liked by the
 * user when its "votes" holds 1 under the user's uuid, and an answer carries a cup when its
 * "cup_visibility" is 1.
 */
class AccountApi implements ApiServer.Area {

    private static final long FIVE_MINUTES = 5 * 60 * 1000L;

    private final ApiServer server;
    private final Random random = new Random();

    AccountApi(ApiServer server) {
        this.server = server;
    }

    @Override
    public MockResponse handle(String path, Map<String, String> f, RecordedRequest request) {
        switch (path) {
            case "auth/login-methods":
                return loginMethods();
            case "auth/send-code":
                return sendCode(f);
            case "auth/verify-code":
                return verifyCode(f);
            case "auth/change-number/send-code":
                return changeNumberSendCode(f);
            case "auth/change-number/verify":
                return changeNumberVerify(f);
            case "user/profile":
                return profile(f);
            case "wallet/history":
                return walletHistory(f);
            case "forum/activities/questions":
                return myQuestions(f);
            case "forum/activities/answers":
                return myAnswers(f);
            default:
                return null;
        }
    }

    /** The ways a code can be sent, as the login screen lists them. */
    private MockResponse loginMethods() {
        JsonArray methods = new JsonArray();
        for (JsonElement e : server.state.getAsJsonArray("account_activation_methods")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.remove("available");
            methods.add(m);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("message", "");
        reply.addProperty("show_activation_methods", true);
        reply.add("activation_methods", methods);
        return server.json(reply);
    }

    /**
     * Makes a five-digit code for the number and keeps it. 406: not a number; 400: a session_uuid this
     * server does not hold; 401: the user is blocked; 409: a new device beyond account_max_devices;
     * 413: account_sends_per_5_minutes already sent to the number; 502: the way is unknown or down.
     */
    private MockResponse sendCode(Map<String, String> f) {
        String mobile = f.getOrDefault("mobile", "");
        String country = f.getOrDefault("country_code", "");
        String sessionUuid = f.getOrDefault("session_uuid", "");
        if (!mobile.matches("[1-9][0-9]{3,14}") || !country.matches("[0-9]{1,4}")) {
            return message(406, "شماره وارد شده صحیح نمی باشد");
        }
        JsonObject kept = null;
        if (!sessionUuid.isEmpty()) {
            kept = keptCode(sessionUuid);
            if (kept == null) {
                return message(400, "نشست منقضی شده است");
            }
        }
        JsonObject user = userWith(country, mobile);
        if (user != null && ApiServer.flag(user, "blocked")) {
            return message(401, "حساب کاربری مسدود شده است");
        }
        if (user != null && isNewDevice(user, f.get("device_id")) && ApiServer.count(user, "devices")
                >= server.state.get("account_max_devices").getAsInt()) {
            return message(409, "تعداد دستگاه ها بیش از حد مجاز است");
        }
        long now = System.currentTimeMillis();
        JsonArray sends = server.state.getAsJsonArray("account_sends");
        int recent = 0;
        for (JsonElement e : sends) {
            JsonObject s = e.getAsJsonObject();
            if (ApiServer.str(s, "country_code").equals(country) && ApiServer.str(s, "mobile").equals(mobile)
                    && s.get("at").getAsLong() > now - FIVE_MINUTES) {
                recent++;
            }
        }
        if (recent >= server.state.get("account_sends_per_5_minutes").getAsInt()) {
            return message(413, "پنج دقیقه دیگر تلاش کنید");
        }
        JsonObject method = method(f.get("action"));
        if (method == null || !ApiServer.flag(method, "available")) {
            return message(502, "ارسال کد ناموفق بود");
        }
        JsonObject send = new JsonObject();
        send.addProperty("country_code", country);
        send.addProperty("mobile", mobile);
        send.addProperty("action", ApiServer.str(method, "action"));
        send.addProperty("at", now);
        sends.add(send);

        int validity = server.state.get("account_code_validity").getAsInt();
        if (kept == null) {
            kept = new JsonObject();
            kept.addProperty("session_uuid", UUID.randomUUID().toString());
            server.state.getAsJsonArray("account_codes").add(kept);
        }
        kept.addProperty("country_code", country);
        kept.addProperty("mobile", mobile);
        kept.addProperty("code", String.format("%05d", random.nextInt(100000)));
        kept.addProperty("expires_at", now + validity * 1000L);
        System.out.println("[api-server] code for +" + country + mobile + " by " + ApiServer.str(method, "action")
                + ": " + ApiServer.str(kept, "code"));

        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("message", "کد تایید ارسال شد");
        reply.addProperty("session_uuid", ApiServer.str(kept, "session_uuid"));
        reply.addProperty("expire_time", validity);
        reply.addProperty("active_duration", validity);
        return server.json(reply);
    }

    /**
     * Checks the code against the one kept for session_uuid and that number. Right and in time: the
     * code is used up, the device is recorded and a session is issued; the reply's data is the user.
     */
    private MockResponse verifyCode(Map<String, String> f) {
        String country = f.getOrDefault("country_code", "");
        String mobile = f.getOrDefault("mobile", "");
        JsonObject kept = keptCode(f.getOrDefault("session_uuid", ""));
        if (kept == null || !ApiServer.str(kept, "country_code").equals(country)
                || !ApiServer.str(kept, "mobile").equals(mobile)) {
            return message(400, "نشست منقضی شده است، مجدد شماره خود را وارد کنید");
        }
        if (kept.get("expires_at").getAsLong() < System.currentTimeMillis()) {
            return message(400, "کد تایید منقضی شده است");
        }
        if (!ApiServer.str(kept, "code").equals(f.get("code"))) {
            return message(406, "کد تایید اشتباه است");
        }
        server.state.getAsJsonArray("account_codes").remove(kept);
        JsonObject user = server.issueSession(country, mobile);
        String device = f.get("device_id");
        if (device != null && isNewDevice(user, device)) {
            if (!user.has("devices")) {
                user.add("devices", new JsonArray());
            }
            JsonObject d = new JsonObject();
            d.addProperty("device_uuid", device);
            d.addProperty("device_name", f.get("mac_address"));
            user.getAsJsonArray("devices").add(d);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("message", "خوش آمدید");
        reply.add("data", userReply(user));
        return server.json(reply);
    }

    /**
     * A signed-in user asks to move the account to another number: 406 not a number, 409 the number
     * is another user's, 502 the way is unknown or down. A new request answers 201 (created); a
     * request again for the number of a pending request renews its code and answers 200.
     */
    private MockResponse changeNumberSendCode(Map<String, String> f) {
        JsonObject user = server.user(f);
        if (user == null) {
            return ApiServer.code(401);
        }
        String mobile = f.getOrDefault("mobile", "");
        String country = f.getOrDefault("country_code", "");
        if (!mobile.matches("[1-9][0-9]{3,14}") || !country.matches("[0-9]{1,4}")) {
            return message(406, "شماره وارد شده صحیح نمی باشد");
        }
        JsonObject owner = userWith(country, mobile);
        if (owner != null && owner != user) {
            return message(409, "این شماره متعلق به حساب دیگری است");
        }
        JsonObject method = method(f.get("action"));
        if (method == null || !ApiServer.flag(method, "available")) {
            return message(502, "ارسال کد ناموفق بود");
        }
        JsonObject request = null;
        for (JsonElement e : server.state.getAsJsonArray("account_change_requests")) {
            JsonObject r = e.getAsJsonObject();
            if (ApiServer.str(r, "user_uuid").equals(ApiServer.str(user, "uuid"))
                    && ApiServer.str(r, "country_code").equals(country) && ApiServer.str(r, "mobile").equals(mobile)) {
                request = r;
            }
        }
        boolean created = request == null;
        if (created) {
            request = new JsonObject();
            request.addProperty("request_uuid", UUID.randomUUID().toString());
            request.addProperty("user_uuid", ApiServer.str(user, "uuid"));
            request.addProperty("country_code", country);
            request.addProperty("mobile", mobile);
            server.state.getAsJsonArray("account_change_requests").add(request);
        }
        int validity = server.state.get("account_code_validity").getAsInt();
        request.addProperty("code", String.format("%05d", random.nextInt(100000)));
        request.addProperty("expires_at", System.currentTimeMillis() + validity * 1000L);
        System.out.println("[api-server] change-number code for +" + country + mobile + ": "
                + ApiServer.str(request, "code"));

        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("message", "کد تایید به شماره جدید ارسال شد");
        reply.addProperty("validity_duration", validity);
        reply.addProperty("request_uuid", ApiServer.str(request, "request_uuid"));
        return server.json(reply).setResponseCode(created ? 201 : 200);
    }

    /** The right code in time moves the user to the request's number; the request is used up. */
    private MockResponse changeNumberVerify(Map<String, String> f) {
        JsonObject user = server.user(f);
        if (user == null) {
            return ApiServer.code(401);
        }
        JsonObject request = null;
        for (JsonElement e : server.state.getAsJsonArray("account_change_requests")) {
            JsonObject r = e.getAsJsonObject();
            if (ApiServer.str(r, "request_uuid").equals(f.get("request_uuid"))
                    && ApiServer.str(r, "user_uuid").equals(ApiServer.str(user, "uuid"))) {
                request = r;
            }
        }
        if (request == null || request.get("expires_at").getAsLong() < System.currentTimeMillis()) {
            return message(400, "کد تایید منقضی شده است");
        }
        if (!ApiServer.str(request, "code").equals(f.get("code"))) {
            return message(406, "کد تایید اشتباه است");
        }
        server.state.getAsJsonArray("account_change_requests").remove(request);
        user.addProperty("country_code", ApiServer.str(request, "country_code"));
        user.addProperty("tel", ApiServer.str(request, "mobile"));
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("message", "شماره شما تغییر کرد");
        return server.json(reply);
    }

    /** The session user's data. */
    private MockResponse profile(Map<String, String> f) {
        JsonObject user = server.user(f);
        if (user == null) {
            return ApiServer.code(401);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("message", "");
        reply.add("data", userReply(user));
        return server.json(reply);
    }

    /** The session user's payments from row skip, at most limit of them, newest first. */
    private MockResponse walletHistory(Map<String, String> f) {
        JsonObject user = server.user(f);
        if (user == null) {
            return ApiServer.code(401);
        }
        JsonArray all = user.has("wallet_history") ? user.getAsJsonArray("wallet_history") : new JsonArray();
        int skip = Math.max(0, ApiServer.parse(f.get("skip"), 0));
        int limit = Math.max(1, ApiServer.parse(f.get("limit"), 10));
        JsonArray rows = new JsonArray();
        for (int i = skip; i < Math.min(all.size(), skip + limit); i++) {
            rows.add(all.get(i));
        }
        JsonObject reply = ApiServer.data(rows);
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", skip / limit + 1);
        meta.addProperty("last_page", Math.max(1, (all.size() + limit - 1) / limit));
        meta.addProperty("per_page", limit);
        reply.add("meta", meta);
        return server.json(reply);
    }

    /**
     * The user's own questions (activity_type "all") or the ones the user liked ("favorites"), newest
     * first, whose title or description holds search; 10 a page.
     */
    private MockResponse myQuestions(Map<String, String> f) {
        JsonObject user = server.user(f);
        if (user == null) {
            return ApiServer.code(401);
        }
        String me = ApiServer.str(user, "uuid");
        boolean liked = "favorites".equals(f.get("activity_type"));
        JsonArray rows = new JsonArray();
        JsonArray questions = server.state.getAsJsonArray("forum_questions");
        for (int i = questions.size() - 1; i >= 0; i--) {
            JsonObject q = questions.get(i).getAsJsonObject();
            if ((liked ? vote(q, me) == 1 : ApiServer.str(q, "user_uuid").equals(me)) && holds(q, f.get("search"))) {
                JsonObject row = shown(q, me);
                row.remove("answers");
                rows.add(row);
            }
        }
        return withCount(rows, f, " سوال");
    }

    /**
     * The user's own answers ("all"), the ones the user liked ("favorites") or the user's answers
     * with a cup ("cuppeds"), replies included (each its own row), newest first, whose text holds
     * search; 10 a page.
     */
    private MockResponse myAnswers(Map<String, String> f) {
        JsonObject user = server.user(f);
        if (user == null) {
            return ApiServer.code(401);
        }
        String me = ApiServer.str(user, "uuid");
        String type = f.getOrDefault("activity_type", "all");
        java.util.List<JsonObject> answers = new java.util.ArrayList<>();
        for (JsonElement q : server.state.getAsJsonArray("forum_questions")) {
            collect(q.getAsJsonObject().getAsJsonArray("answers"), answers);
        }
        JsonArray rows = new JsonArray();
        for (int i = answers.size() - 1; i >= 0; i--) {
            JsonObject a = answers.get(i);
            boolean mine = ApiServer.str(a, "user_uuid").equals(me);
            boolean keep = "favorites".equals(type) ? vote(a, me) == 1
                    : "cuppeds".equals(type) ? mine && a.has("cup_visibility") && a.get("cup_visibility").getAsInt() == 1 : mine;
            if (keep && holds(a, f.get("search"))) {
                JsonObject row = shown(a, me);
                row.add("answer", new JsonArray());
                rows.add(row);
            }
        }
        return withCount(rows, f, " پاسخ");
    }

    /** Answers and their replies ("answer") in the order written. */
    private static void collect(JsonArray answers, java.util.List<JsonObject> into) {
        if (answers != null) {
            for (JsonElement e : answers) {
                into.add(e.getAsJsonObject());
                collect(e.getAsJsonObject().getAsJsonArray("answer"), into);
            }
        }
    }

    private static boolean holds(JsonObject post, String search) {
        return search == null || search.isEmpty()
                || (ApiServer.str(post, "title") + " " + ApiServer.str(post, "description")).contains(search);
    }

    private static int vote(JsonObject post, String user) {
        JsonObject votes = post.has("votes") ? post.getAsJsonObject("votes") : new JsonObject();
        return votes.has(user) ? votes.get(user).getAsInt() : 0;
    }

    /** A question or answer as a list row: with this user's vote, without the votes of all. */
    private static JsonObject shown(JsonObject post, String user) {
        JsonObject row = post.deepCopy();
        row.remove("votes");
        row.addProperty("vote_status", vote(post, user));
        return row;
    }

    /** A page of rows with the count of all of them (count_text, e.g. "3 سوال"). */
    private MockResponse withCount(JsonArray rows, Map<String, String> f, String unit) {
        JsonObject reply = new com.google.gson.Gson().fromJson(server.page(rows, f).getBody().readUtf8(), JsonObject.class);
        reply.addProperty("count_text", rows.size() == 0 ? "" : rows.size() + unit);
        return server.json(reply);
    }

    /** The user as Obj_User reads it (its JSON names). */
    static JsonObject userReply(JsonObject user) {
        JsonObject u = new JsonObject();
        u.addProperty("uuid", ApiServer.str(user, "uuid"));
        u.addProperty("api_token", ApiServer.str(user, "api_token"));
        u.addProperty("country_code", ApiServer.str(user, "country_code"));
        u.addProperty("mobile", ApiServer.str(user, "tel"));
        u.addProperty("firstName", ApiServer.str(user, "name"));
        u.addProperty("lastName", ApiServer.str(user, "family"));
        u.addProperty("image", ApiServer.str(user, "avatar"));
        u.addProperty("wallet", ApiServer.str(user, "wallet"));
        return u;
    }

    private JsonObject keptCode(String sessionUuid) {
        for (JsonElement e : server.state.getAsJsonArray("account_codes")) {
            if (ApiServer.str(e.getAsJsonObject(), "session_uuid").equals(sessionUuid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject userWith(String country, String mobile) {
        for (JsonElement e : server.state.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (ApiServer.str(u, "country_code").equals(country) && ApiServer.str(u, "tel").equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    private static boolean isNewDevice(JsonObject user, String device) {
        if (user.has("devices")) {
            for (JsonElement e : user.getAsJsonArray("devices")) {
                if (ApiServer.str(e.getAsJsonObject(), "device_uuid").equals(device)) {
                    return false;
                }
            }
        }
        return true;
    }

    private JsonObject method(String action) {
        for (JsonElement e : server.state.getAsJsonArray("account_activation_methods")) {
            if (ApiServer.str(e.getAsJsonObject(), "action").equals(action)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private MockResponse message(int code, String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", false);
        reply.addProperty("message", text);
        return server.json(reply).setResponseCode(code);
    }
}
