package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** The API stand-in's endpoints for the forum. */
class ForumApi implements ApiServer.Area {

    private final ApiServer server;

    ForumApi(ApiServer server) {
        this.server = server;
    }

    @Override
    public MockResponse handle(String path, Map<String, String> f, RecordedRequest request) {
        switch (path) {
            case "forum/categories":
                return categories(f);
            case "discuss/list":
                return questions(f);
            case "forum/question":
                return question(f);
            default:
                return null;
        }
    }

    /** The categories under category_uuid ("" for the top level), a page at a time. */
    private MockResponse categories(Map<String, String> f) {
        if (server.user(f) == null) {
            return ApiServer.code(401);
        }
        String parent = f.getOrDefault("category_uuid", "");
        JsonArray found = new JsonArray();
        for (JsonElement e : server.state.getAsJsonArray("forum_categories")) {
            if (ApiServer.str(e.getAsJsonObject(), "parent_uuid").equals(parent)) {
                found.add(e);
            }
        }
        return withMessage(server.page(found, f), found.size() == 0 ? "دسته بندی یافت نشد" : "");
    }

    /**
     * The questions of a category (or all), newest first (order_by 0), most viewed (1), most liked (2),
     * the user's own (3), frequent (13), unanswered (11) or with answers awaiting approval (12),
     * filtered by search; the category's pinned questions come beside them.
     */
    private MockResponse questions(Map<String, String> f) {
        JsonObject user = server.user(f);
        if (user == null) {
            return ApiServer.code(401);
        }
        String category = f.getOrDefault("category_uuid", "");
        String search = f.getOrDefault("search", "");
        int order = ApiServer.parse(f.get("order_by"), 0);
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        JsonArray pinned = new JsonArray();
        JsonArray all = server.state.getAsJsonArray("forum_questions");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject q = all.get(i).getAsJsonObject();
            if (!category.isEmpty() && !ApiServer.str(q, "category_uuid").equals(category)) {
                continue;
            }
            if (ApiServer.flag(q, "pinned")) {
                pinned.add(shown(q, user));
                continue;
            }
            if (!search.isEmpty() && !(ApiServer.str(q, "title") + " " + ApiServer.str(q, "description")).contains(search)) {
                continue;
            }
            boolean keep;
            switch (order) {
                case 3:
                    keep = ApiServer.str(q, "user_uuid").equals(ApiServer.str(user, "uuid"));
                    break;
                case 13:
                    keep = ApiServer.flag(q, "frequent");
                    break;
                case 11:
                    keep = q.get("answer_count").getAsInt() == 0;
                    break;
                case 12:
                    keep = awaitingAnswers(q);
                    break;
                default:
                    keep = ApiServer.parse(ApiServer.str(q, "status"), 1) == 1 || ApiServer.str(q, "user_uuid").equals(ApiServer.str(user, "uuid"));
            }
            if (keep) {
                found.add(q);
            }
        }
        if (order == 1) {
            found.sort((a, b) -> b.get("seen_count").getAsInt() - a.get("seen_count").getAsInt());
        } else if (order == 2) {
            found.sort((a, b) -> b.get("likes_count").getAsInt() - a.get("likes_count").getAsInt());
        }
        JsonArray rows = new JsonArray();
        for (JsonObject q : found) {
            rows.add(shown(q, user));
        }
        JsonObject reply = new com.google.gson.Gson().fromJson(server.page(rows, f).getBody().clone().readUtf8(), JsonObject.class);
        reply.add("pinned_messages", pinned);
        reply.addProperty("count_text", found.size() + " سوال");
        return server.json(reply);
    }

    /** A question with a page of its answers (10 a page); the first page counts a view. */
    private MockResponse question(Map<String, String> f) {
        JsonObject user = server.user(f);
        if (user == null) {
            return ApiServer.code(401);
        }
        JsonObject q = find(f.get("message_uuid"));
        if (q == null) {
            return ApiServer.code(404);
        }
        int page = Math.max(1, ApiServer.parse(f.get("page"), 1));
        if (page == 1) {
            q.addProperty("seen_count", q.get("seen_count").getAsInt() + 1);
        }
        JsonObject data = shown(q, user);
        JsonArray answers = q.has("answers") ? q.getAsJsonArray("answers") : new JsonArray();
        JsonArray onPage = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(answers.size(), page * 10); i++) {
            onPage.add(answers.get(i));
        }
        data.add("answer", onPage);
        data.addProperty("is_open", ApiServer.parse(ApiServer.str(q, "status"), 1) == 1 ? 1 : 0);
        data.addProperty("status_change_button_visibility", ApiServer.flag(user, "is_capitan") ? 1 : 0);
        data.addProperty("ready_answer_visibility", ApiServer.flag(user, "is_capitan") ? 1 : 0);
        return server.json(wrap(data));
    }

    private static JsonObject wrap(JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    private JsonObject find(String uuid) {
        for (JsonElement e : server.state.getAsJsonArray("forum_questions")) {
            if (ApiServer.str(e.getAsJsonObject(), "uuid").equals(uuid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean awaitingAnswers(JsonObject q) {
        if (q.has("answers")) {
            for (JsonElement a : q.getAsJsonArray("answers")) {
                if (a.getAsJsonObject().get("status").getAsInt() == 3) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A question as a list row: without its answers, with this user's vote. */
    private static JsonObject shown(JsonObject q, JsonObject user) {
        JsonObject row = q.deepCopy();
        row.remove("answers");
        row.remove("votes");
        JsonObject votes = q.has("votes") ? q.getAsJsonObject("votes") : new JsonObject();
        String me = ApiServer.str(user, "uuid");
        row.addProperty("vote_status", votes.has(me) ? votes.get(me).getAsInt() : 0);
        return row;
    }

    /** A paged reply with a message beside its data and meta. */
    private MockResponse withMessage(MockResponse paged, String message) {
        JsonObject reply = new com.google.gson.Gson().fromJson(paged.getBody().clone().readUtf8(), JsonObject.class);
        reply.addProperty("message", message);
        return server.json(reply);
    }
}
