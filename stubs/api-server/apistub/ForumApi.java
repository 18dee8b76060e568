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
                if (ApiServer.parse(f.get("type"), 0) == 1 && !f.getOrDefault("product_uuid", "").isEmpty()) {
                    return null; // a training's comments (TrainingApi)
                }
                return questions(f);
            case "forum/question":
                return question(f);
            case "forum/vote":
                return vote(f);
            case "forum/status/change":
                return changeStatus(f);
            case "forum/question/create":
                return createQuestion(f);
            case "forum/answer/create":
                return createAnswer(f);
            case "forum/answer/edit":
                return editAnswer(f);
            case "forum/ready-answers":
                return readyAnswers(f);
            case "forum/similar-questions":
                return similarQuestions(f);
            case "product/user-results":
                return userResults(f);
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

    /**
     * A question with a page of its answers (10 a page); the first page counts a view. A guest (no
     * session) may read it; a session this server did not issue gets 401.
     */
    private MockResponse question(Map<String, String> f) {
        JsonObject user = ApiServer.hasSession(f) ? server.user(f) : new JsonObject();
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
            onPage.add(shownAnswer(answers.get(i).getAsJsonObject(), user));
        }
        data.add("answer", onPage);
        data.addProperty("is_open", ApiServer.parse(ApiServer.str(q, "status"), 1) == 1 ? 1 : 0);
        data.addProperty("status_change_button_visibility", ApiServer.flag(user, "is_capitan") ? 1 : 0);
        data.addProperty("ready_answer_visibility", ApiServer.flag(user, "is_capitan") ? 1 : 0);
        return server.json(wrap(data));
    }

    /**
     * A like (1) or dislike (-1) of a question (type 2) or an answer (type 0) by the user; the same
     * vote again takes it back. The reply holds the new counts and the user's vote.
     */
    private MockResponse vote(Map<String, String> f) {
        JsonObject user = server.user(f);
        if (user == null) {
            return ApiServer.code(401);
        }
        String target = f.get("target_uuid");
        JsonObject item = ApiServer.parse(f.get("type"), 0) == 2 ? find(target) : findAnswer(target);
        if (item == null) {
            return ApiServer.code(404);
        }
        if (!item.has("votes")) {
            item.add("votes", new JsonObject());
        }
        JsonObject votes = item.getAsJsonObject("votes");
        String me = ApiServer.str(user, "uuid");
        int before = votes.has(me) ? votes.get(me).getAsInt() : 0;
        int asked = ApiServer.parse(f.get("vote"), 0);
        int after = before == asked ? 0 : asked;
        count(item, before, -1);
        count(item, after, 1);
        votes.addProperty(me, after);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("likes_count", item.get("likes_count").getAsInt());
        reply.addProperty("disLikes_count", item.get("disLikes_count").getAsInt());
        reply.addProperty("vote", after);
        return server.json(reply);
    }

    private static void count(JsonObject item, int vote, int by) {
        String field = vote == 1 ? "likes_count" : vote == -1 ? "disLikes_count" : null;
        if (field != null) {
            item.addProperty(field, item.get(field).getAsInt() + by);
        }
    }

    /**
     * A forum captain sets the status of a question (message_title_uuid) or an answer
     * (message_uuid), with the rejection text for status 4.
     */
    private MockResponse changeStatus(Map<String, String> f) {
        JsonObject user = server.user(f);
        if (user == null) {
            return ApiServer.code(401);
        }
        if (!ApiServer.flag(user, "is_capitan")) {
            return status(false, "شما اجازه تغییر وضعیت را ندارید");
        }
        String question = f.getOrDefault("message_title_uuid", "");
        JsonObject item = question.isEmpty() ? findAnswer(f.get("message_uuid")) : find(question);
        if (item == null) {
            return ApiServer.code(404);
        }
        int status = ApiServer.parse(f.get("status"), 1);
        item.addProperty("status", status);
        item.addProperty("rejection_text", status == 4 ? f.getOrDefault("rejection_text", "") : "");
        return status(true, "وضعیت تغییر کرد");
    }

    /** A new question of the user in a category, awaiting approval, with its comma-separated tags. */
    private MockResponse createQuestion(Map<String, String> f) {
        JsonObject user = server.user(f);
        if (user == null) {
            return ApiServer.code(401);
        }
        JsonObject category = null;
        for (JsonElement e : server.state.getAsJsonArray("forum_categories")) {
            if (ApiServer.str(e.getAsJsonObject(), "uuid").equals(f.get("category_uuid"))) {
                category = e.getAsJsonObject();
            }
        }
        if (category == null) {
            return server.json(statusBody(false, "دسته بندی سوال را انتخاب کنید")).setResponseCode(422);
        }
        JsonObject q = new JsonObject();
        q.addProperty("uuid", java.util.UUID.randomUUID().toString());
        q.addProperty("category_uuid", ApiServer.str(category, "uuid"));
        q.addProperty("category", ApiServer.str(category, "title"));
        q.addProperty("title", f.getOrDefault("title", ""));
        q.addProperty("description", f.getOrDefault("description", ""));
        q.addProperty("created_at", "1403/03/01");
        q.addProperty("author_type", "user");
        q.addProperty("user_uuid", ApiServer.str(user, "uuid"));
        q.add("user", author(user));
        q.addProperty("status", 3);
        q.addProperty("rejection_text", "");
        q.addProperty("seen_count", 0);
        q.addProperty("likes_count", 0);
        q.addProperty("disLikes_count", 0);
        q.addProperty("answer_count", 0);
        q.addProperty("pinned", false);
        q.addProperty("frequent", false);
        JsonArray tags = new JsonArray();
        for (String tag : f.getOrDefault("tags", "").split(",")) {
            if (!tag.isEmpty()) {
                JsonObject t = new JsonObject();
                t.addProperty("uuid", tag);
                t.addProperty("title", tag);
                tags.add(t);
            }
        }
        q.add("tags", tags);
        q.add("votes", new JsonObject());
        q.add("answers", new JsonArray());
        JsonObject file = new JsonObject();
        file.addProperty("type", -1);
        file.addProperty("path", "");
        q.add("file", file);
        server.state.getAsJsonArray("forum_questions").add(q);
        return status(true, "سوال شما ثبت شد و پس از تایید نمایش داده می شود");
    }

    /**
     * The user's answer to a question (message_title_uuid), or a reply to one of its answers
     * (message_uuid); a captain's is published at once, others await approval. A reference to
     * another question (ref_message_title_uuid) must name a question other than this one: else 422.
     */
    private MockResponse createAnswer(Map<String, String> f) {
        JsonObject user = server.user(f);
        if (user == null) {
            return ApiServer.code(401);
        }
        JsonObject q = find(f.get("message_title_uuid"));
        if (q == null) {
            return ApiServer.code(404);
        }
        String ref = f.getOrDefault("ref_message_title_uuid", "");
        JsonObject referenced = ref.isEmpty() ? null : find(ref);
        if (!ref.isEmpty() && (referenced == null || referenced == q)) {
            return server.json(statusBody(false, "پرسش ارجاع داده شده معتبر نیست")).setResponseCode(422);
        }
        String parent = f.getOrDefault("message_uuid", "");
        JsonObject under = parent.isEmpty() ? q : findAnswer(parent);
        if (under == null) {
            return ApiServer.code(404);
        }
        boolean captain = ApiServer.flag(user, "is_capitan");
        JsonObject a = new JsonObject();
        a.addProperty("uuid", java.util.UUID.randomUUID().toString());
        a.addProperty("message_title_uuid", ApiServer.str(q, "uuid"));
        a.addProperty("user_uuid", ApiServer.str(user, "uuid"));
        a.addProperty("description", f.getOrDefault("description", ""));
        a.addProperty("full_name", (ApiServer.str(user, "name") + " " + ApiServer.str(user, "family")).trim());
        a.addProperty("avatar", ApiServer.str(user, "avatar"));
        a.addProperty("date", "1403/03/01");
        a.addProperty("status", captain ? 1 : 3);
        a.addProperty("rejection_text", "");
        a.addProperty("likes_count", 0);
        a.addProperty("disLikes_count", 0);
        a.addProperty("cup_visibility", 0);
        a.addProperty("user_role", captain ? "admin" : "user");
        if (referenced != null) {
            JsonObject r = new JsonObject();
            r.addProperty("uuid", ref);
            r.addProperty("title", ApiServer.str(referenced, "title"));
            r.addProperty("answer_count", referenced.get("answer_count").getAsInt());
            r.addProperty("action_type", "forum");
            r.addProperty("action_uuid", ref);
            a.add("reference", r);
        }
        a.add("votes", new JsonObject());
        a.add("answer", new JsonArray());
        if (!under.has(parent.isEmpty() ? "answers" : "answer")) {
            under.add(parent.isEmpty() ? "answers" : "answer", new JsonArray());
        }
        under.getAsJsonArray(parent.isEmpty() ? "answers" : "answer").add(a);
        q.addProperty("answer_count", q.get("answer_count").getAsInt() + 1);
        return status(true, captain ? "پاسخ شما ثبت شد" : "پاسخ شما ثبت شد و پس از تایید نمایش داده می شود");
    }

    /** The user changes the text of an answer of theirs. */
    private MockResponse editAnswer(Map<String, String> f) {
        JsonObject user = server.user(f);
        if (user == null) {
            return ApiServer.code(401);
        }
        JsonObject a = findAnswer(f.get("answer_uuid"));
        if (a == null) {
            return ApiServer.code(404);
        }
        if (!ApiServer.str(a, "user_uuid").equals(ApiServer.str(user, "uuid"))) {
            return status(false, "فقط پاسخ های خود را می توانید ویرایش کنید");
        }
        a.addProperty("description", f.getOrDefault("description", ""));
        return status(true, "پاسخ ویرایش شد");
    }

    /** The captains' ready answers of a kind ("forums"). */
    private MockResponse readyAnswers(Map<String, String> f) {
        JsonObject user = server.user(f);
        if (user == null) {
            return ApiServer.code(401);
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : server.state.getAsJsonArray("forum_ready_answers")) {
            if (ApiServer.str(e.getAsJsonObject(), "type").equals(f.getOrDefault("type", ""))) {
                JsonObject row = new JsonObject();
                row.addProperty("title", ApiServer.str(e.getAsJsonObject(), "title"));
                found.add(row);
            }
        }
        return server.json(ApiServer.data(found));
    }

    /** The published questions of the same category as message_title_uuid, but not it. */
    private MockResponse similarQuestions(Map<String, String> f) {
        JsonObject user = server.user(f);
        if (user == null) {
            return ApiServer.code(401);
        }
        JsonObject q = find(f.get("message_title_uuid"));
        if (q == null) {
            return ApiServer.code(404);
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : server.state.getAsJsonArray("forum_questions")) {
            JsonObject other = e.getAsJsonObject();
            if (other != q && ApiServer.str(other, "category_uuid").equals(ApiServer.str(q, "category_uuid"))
                    && ApiServer.parse(ApiServer.str(other, "status"), 1) == 1) {
                JsonObject row = new JsonObject();
                for (String k : new String[]{"uuid", "title", "category", "answer_count", "seen_count"}) {
                    row.add(k, other.get(k));
                }
                row.addProperty("is_faq", ApiServer.flag(other, "frequent"));
                row.addProperty("answer_excerpt", "");
                row.addProperty("action_type", "forum");
                row.addProperty("action_uuid", ApiServer.str(other, "uuid"));
                found.add(row);
            }
        }
        JsonObject reply = ApiServer.data(found);
        reply.addProperty("status", true);
        return server.json(reply);
    }

    /** The results users wrote of a product, a page at a time; guests may read them. */
    private MockResponse userResults(Map<String, String> f) {
        if (ApiServer.hasSession(f) && server.user(f) == null) {
            return ApiServer.code(401);
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : server.state.getAsJsonArray("forum_user_results")) {
            if (ApiServer.str(e.getAsJsonObject(), "product_uuid").equals(f.get("product_uuid"))) {
                found.add(e);
            }
        }
        return server.page(found, f);
    }

    /** An answer (at any depth) of any question. */
    private JsonObject findAnswer(String uuid) {
        for (JsonElement e : server.state.getAsJsonArray("forum_questions")) {
            JsonObject found = findIn(e.getAsJsonObject().getAsJsonArray("answers"), uuid);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static JsonObject findIn(JsonArray answers, String uuid) {
        if (answers != null) {
            for (JsonElement e : answers) {
                JsonObject a = e.getAsJsonObject();
                JsonObject found = ApiServer.str(a, "uuid").equals(uuid) ? a : findIn(a.getAsJsonArray("answer"), uuid);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** An answer as the thread shows it to user: with the user's vote and what the user may do. */
    private static JsonObject shownAnswer(JsonObject a, JsonObject user) {
        JsonObject row = a.deepCopy();
        row.remove("votes");
        String me = ApiServer.str(user, "uuid");
        JsonObject votes = a.has("votes") ? a.getAsJsonObject("votes") : new JsonObject();
        row.addProperty("vote_status", votes.has(me) ? votes.get(me).getAsInt() : 0);
        row.addProperty("edit_visibility", !me.isEmpty() && ApiServer.str(a, "user_uuid").equals(me) ? 1 : 0);
        row.addProperty("status_change_button_visibility", ApiServer.flag(user, "is_capitan") ? 1 : 0);
        JsonArray children = new JsonArray();
        if (a.has("answer")) {
            for (JsonElement c : a.getAsJsonArray("answer")) {
                children.add(shownAnswer(c.getAsJsonObject(), user));
            }
        }
        row.add("answer", children);
        return row;
    }

    private static JsonObject author(JsonObject user) {
        JsonObject author = new JsonObject();
        author.addProperty("uuid", ApiServer.str(user, "uuid"));
        author.addProperty("firstName", ApiServer.str(user, "name"));
        author.addProperty("lastName", ApiServer.str(user, "family"));
        author.addProperty("image", ApiServer.str(user, "avatar"));
        return author;
    }

    private static JsonObject statusBody(boolean ok, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", ok);
        reply.addProperty("message", message);
        return reply;
    }

    private MockResponse status(boolean ok, String message) {
        return server.json(statusBody(ok, message));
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
