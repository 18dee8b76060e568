package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.Map;

import ir.huri.jcal.JalaliCalendar;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The API stand-in's endpoints for the finance manager. Each user's profile (fm_profiles, by uuid),
 * own categories (fm_categories with a user_id) and transactions (fm_transactions, by uuid) live in
 * the state; the charts are computed from the user's transactions in the asked range.
 */
class FmApi implements ApiServer.Area {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("y-M-d");
    private static final String[] PROFILE_REQUIRED = {"first_name", "last_name", "gender", "birthdate",
            "emp_status", "emp_duration", "avg_income"};

    private final ApiServer server;

    FmApi(ApiServer server) {
        this.server = server;
    }

    @Override
    public MockResponse handle(String path, Map<String, String> f, RecordedRequest request) {
        switch (path) {
            case "fm/icons":
                return server.json(ApiServer.data(server.state.getAsJsonArray("fm_icons")));
            case "location/provinces":
                return list(server.state.getAsJsonArray("fm_provinces"));
            case "location/cities":
                return cities(f);
            default:
                break;
        }
        if (!path.startsWith("fm/")) {
            return null;
        }
        JsonObject user = server.user(f);
        if (user == null) {
            return ApiServer.code(401);
        }
        switch (path) {
            case "fm/profile":
                return profile(user);
            case "fm/profile/edit":
                return editProfile(user, f);
            case "fm/profile/photo":
                return photo(f, request);
            case "fm/charts/line":
                return line(user, f);
            case "fm/charts/pie":
                return pie(user, f);
            case "fm/category/list":
                return categories(user, f);
            case "fm/category/create":
            case "fm/category/edit":
                return saveCategory(user, f, path.endsWith("edit"));
            case "fm/category/delete":
                return deleteCategory(user, f);
            case "fm/transaction/list":
                return history(user, f);
            case "fm/transaction/create":
                return createTransaction(user, f);
            case "fm/transaction/edit":
                return editTransaction(user, f);
            case "fm/transaction/delete":
                return deleteTransaction(user, f);
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- profile

    private JsonObject profileOf(JsonObject user) {
        JsonObject all = server.state.getAsJsonObject("fm_profiles");
        String uuid = ApiServer.str(user, "uuid");
        if (!all.has(uuid)) {
            // A new user's profile: every field empty.
            JsonObject fresh = new JsonObject();
            for (String k : new String[]{"first_name", "last_name", "gender", "birthdate", "province_id", "city_id",
                    "emp_status", "job_title", "emp_duration", "emp_jobless_status", "avg_income", "avatar_path"}) {
                fresh.addProperty(k, "");
            }
            fresh.addProperty("lives_outside_iran", 0);
            all.add(uuid, fresh);
        }
        return all.getAsJsonObject(uuid);
    }

    private boolean complete(JsonObject user) {
        JsonObject p = profileOf(user);
        for (String k : PROFILE_REQUIRED) {
            if (ApiServer.str(p, k).isEmpty()) {
                return false;
            }
        }
        return ApiServer.str(p, "lives_outside_iran").equals("1") || !ApiServer.str(p, "city_id").isEmpty();
    }

    private MockResponse profile(JsonObject user) {
        JsonObject reply = new JsonObject();
        reply.addProperty("profile_is_complete", complete(user));
        reply.add("finance_profile", profileOf(user));
        reply.add("constants", server.state.get("fm_constants"));
        return server.json(reply);
    }

    private MockResponse editProfile(JsonObject user, Map<String, String> f) {
        JsonObject p = profileOf(user);
        String[][] fields = {{"name", "first_name"}, {"family", "last_name"}, {"gender", "gender"},
                {"outside_iran", "lives_outside_iran"}, {"city_id", "city_id"}, {"birth_date", "birthdate"},
                {"emp_status", "emp_status"}, {"job_title", "job_title"}, {"emp_duration", "emp_duration"},
                {"jobless_status", "emp_jobless_status"}, {"avg_income", "avg_income"}, {"avatar", "avatar_path"}};
        for (String[] k : fields) {
            p.addProperty(k[1], f.getOrDefault(k[0], ""));
        }
        String province = "";
        for (JsonElement c : server.state.getAsJsonArray("fm_cities")) {
            if (ApiServer.str(c.getAsJsonObject(), "id").equals(f.get("city_id"))) {
                province = ApiServer.str(c.getAsJsonObject(), "province_id");
            }
        }
        p.addProperty("province_id", province);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("message", "پروفایل مالی ذخیره شد");
        return server.json(reply);
    }

    private MockResponse photo(Map<String, String> f, RecordedRequest request) {
        if (server.user(f) == null || f.getOrDefault("file", "").isEmpty()) {
            return ApiServer.code(server.user(f) == null ? 401 : 422);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("Error_code", 0);
        reply.addProperty("path", "fm/avatars/" + request.getSequenceNumber() + ".jpg");
        reply.addProperty("message", "");
        return server.json(reply);
    }

    private MockResponse list(JsonArray items) {
        JsonObject reply = new JsonObject();
        reply.add("list_data", items);
        return server.json(reply);
    }

    private MockResponse cities(Map<String, String> f) {
        JsonArray items = new JsonArray();
        for (JsonElement c : server.state.getAsJsonArray("fm_cities")) {
            if (ApiServer.str(c.getAsJsonObject(), "province_id").equals(f.get("province_id"))) {
                items.add(c);
            }
        }
        return list(items);
    }

    // ---------------------------------------------------------------- charts

    /** The asked range as [start, end], both inclusive. */
    private LocalDate[] range(Map<String, String> f) {
        LocalDate today = LocalDate.now();
        LocalDate month = today.withDayOfMonth(1);
        switch (f.getOrDefault("date_type", "")) {
            case "previous_month":
                return new LocalDate[]{month.minusMonths(1), month.minusDays(1)};
            case "last_six_month":
                return new LocalDate[]{month.minusMonths(5), today};
            case "last_year":
                return new LocalDate[]{month.minusMonths(11), today};
            case "custom_date":
                return new LocalDate[]{LocalDate.parse(f.get("start_date"), DAY), LocalDate.parse(f.get("end_date"), DAY)};
            default:
                return new LocalDate[]{month, today};
        }
    }

    /** The user's transactions dated within the asked range. */
    private JsonArray inRange(JsonObject user, Map<String, String> f) {
        LocalDate[] range = range(f);
        JsonArray found = new JsonArray();
        for (JsonElement e : mine(user)) {
            LocalDate d = LocalDate.parse(ApiServer.str(e.getAsJsonObject(), "date_carbon"), DAY);
            if (!d.isBefore(range[0]) && !d.isAfter(range[1])) {
                found.add(e);
            }
        }
        return found;
    }

    private MockResponse line(JsonObject user, Map<String, String> f) {
        LocalDate[] range;
        try {
            range = range(f);
        } catch (DateTimeParseException | NullPointerException e) {
            return ApiServer.code(422);
        }
        Map<String, long[]> months = new LinkedHashMap<>();
        for (LocalDate m = range[0].withDayOfMonth(1); !m.isAfter(range[1]); m = m.plusMonths(1)) {
            months.put(m.getYear() + "-" + m.getMonthValue(), new long[2]);
        }
        for (JsonElement e : inRange(user, f)) {
            JsonObject t = e.getAsJsonObject();
            LocalDate d = LocalDate.parse(ApiServer.str(t, "date_carbon"), DAY);
            long[] sums = months.get(d.getYear() + "-" + d.getMonthValue());
            sums[ApiServer.str(t, "type").equals("income") ? 0 : 1] += Long.parseLong(ApiServer.str(t, "amount"));
        }
        JsonArray x = new JsonArray();
        JsonArray income = new JsonArray();
        JsonArray cost = new JsonArray();
        JsonArray benefit = new JsonArray();
        for (Map.Entry<String, long[]> m : months.entrySet()) {
            x.add(m.getKey());
            income.add(String.valueOf(m.getValue()[0]));
            cost.add(String.valueOf(m.getValue()[1]));
            benefit.add(String.valueOf(m.getValue()[0] - m.getValue()[1]));
        }
        JsonObject y = new JsonObject();
        y.add("income", income);
        y.add("cost", cost);
        y.add("benefit", benefit);
        JsonObject data = new JsonObject();
        data.add("x", x);
        data.add("y", y);
        JsonObject reply = new JsonObject();
        reply.addProperty("profile_is_complete", complete(user));
        reply.add("chart_data", data);
        return server.json(reply);
    }

    private MockResponse pie(JsonObject user, Map<String, String> f) {
        JsonArray found;
        try {
            found = inRange(user, f);
        } catch (DateTimeParseException | NullPointerException e) {
            return ApiServer.code(422);
        }
        JsonObject data = new JsonObject();
        for (String type : new String[]{"income", "cost"}) {
            Map<String, Long> byTitle = new LinkedHashMap<>();
            long total = 0;
            for (JsonElement e : found) {
                JsonObject t = e.getAsJsonObject();
                if (ApiServer.str(t, "type").equals(type)) {
                    long amount = Long.parseLong(ApiServer.str(t, "amount"));
                    byTitle.merge(ApiServer.str(t, "category_title"), amount, Long::sum);
                    total += amount;
                }
            }
            JsonArray slices = new JsonArray();
            for (Map.Entry<String, Long> c : byTitle.entrySet()) {
                JsonObject slice = new JsonObject();
                slice.addProperty("percentage", String.valueOf(Math.round(c.getValue() * 1000.0 / total) / 10.0));
                slice.addProperty("category_title", c.getKey());
                slices.add(slice);
            }
            data.add(type, slices);
        }
        JsonObject reply = new JsonObject();
        reply.add("chart_data", data);
        return server.json(reply);
    }

    // ---------------------------------------------------------------- categories

    /** The user's number for user_id: "id" when the user has one, otherwise its place in users. */
    private int userId(JsonObject user) {
        if (user.has("id")) {
            return user.get("id").getAsInt();
        }
        JsonArray users = server.state.getAsJsonArray("users");
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i) == user) {
                return i + 1;
            }
        }
        return 0;
    }

    /** A category the user may use: a common one or one of the user's own. */
    private JsonObject category(JsonObject user, int id) {
        for (JsonElement e : server.state.getAsJsonArray("fm_categories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsInt() == id && (c.get("user_id").isJsonNull()
                    || c.get("user_id").getAsInt() == userId(user))) {
                return c;
            }
        }
        return null;
    }

    private MockResponse categories(JsonObject user, Map<String, String> f) {
        JsonArray items = new JsonArray();
        for (JsonElement e : server.state.getAsJsonArray("fm_categories")) {
            JsonObject c = e.getAsJsonObject();
            if (ApiServer.str(c, "type").equals(f.get("type")) && category(user, c.get("id").getAsInt()) != null) {
                items.add(c);
            }
        }
        return server.page(items, f);
    }

    private JsonObject icon(int id) {
        for (JsonElement e : server.state.getAsJsonArray("fm_icons")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private MockResponse saveCategory(JsonObject user, Map<String, String> f, boolean edit) {
        JsonObject icon = icon(ApiServer.parse(f.get("icon_id"), 0));
        String title = f.getOrDefault("title", "").trim();
        if (icon == null || title.isEmpty()) {
            return message(422, "انتخاب عنوان و آیکون الزامیست");
        }
        JsonObject c;
        if (edit) {
            c = category(user, ApiServer.parse(f.get("category_id"), 0));
            if (c == null || c.get("user_id").isJsonNull()) {
                return message(404, "دسته بندی یافت نشد");
            }
        } else {
            JsonArray all = server.state.getAsJsonArray("fm_categories");
            c = new JsonObject();
            c.addProperty("id", nextId(all));
            c.addProperty("type", f.get("type"));
            c.addProperty("user_id", userId(user));
            all.add(c);
        }
        c.addProperty("title", title);
        c.addProperty("icon_id", icon.get("id").getAsInt());
        c.addProperty("icon_path", ApiServer.str(icon, "icon_path"));
        return message(200, edit ? "دسته بندی ویرایش شد" : "دسته بندی ثبت شد");
    }

    private MockResponse deleteCategory(JsonObject user, Map<String, String> f) {
        JsonObject c = category(user, ApiServer.parse(f.get("category_id"), 0));
        if (c == null || c.get("user_id").isJsonNull()) {
            return message(404, "دسته بندی یافت نشد");
        }
        server.state.getAsJsonArray("fm_categories").remove(c);
        return message(200, "دسته بندی حذف شد");
    }

    // ---------------------------------------------------------------- transactions

    private JsonArray mine(JsonObject user) {
        JsonArray found = new JsonArray();
        for (JsonElement e : server.state.getAsJsonArray("fm_transactions")) {
            if (ApiServer.str(e.getAsJsonObject(), "user_uuid").equals(ApiServer.str(user, "uuid"))) {
                found.add(e);
            }
        }
        return found;
    }

    private JsonObject transaction(JsonObject user, int id) {
        for (JsonElement e : mine(user)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The row as the app shows it, newest first in the history. */
    private JsonObject shown(JsonObject t) {
        JsonObject row = t.deepCopy();
        row.remove("user_uuid");
        return row;
    }

    private MockResponse history(JsonObject user, Map<String, String> f) {
        JsonArray rows = new JsonArray();
        JsonArray all = mine(user);
        for (int i = all.size() - 1; i >= 0; i--) {
            if (ApiServer.str(all.get(i).getAsJsonObject(), "type").equals(f.get("type"))) {
                rows.add(shown(all.get(i).getAsJsonObject()));
            }
        }
        return server.page(rows, f);
    }

    /** Fills category, amount and date from the request; returns an error reply or null. */
    private MockResponse fill(JsonObject user, JsonObject t, Map<String, String> f) {
        JsonObject c = category(user, ApiServer.parse(f.get("category_id"), 0));
        String amount = f.getOrDefault("amount", "");
        LocalDate date;
        try {
            date = LocalDate.parse(f.getOrDefault("date", ""), DAY);
        } catch (DateTimeParseException e) {
            return message(422, "تاریخ نامعتبر است");
        }
        if (c == null || !ApiServer.str(c, "type").equals(ApiServer.str(t, "type"))) {
            return message(422, "دسته بندی نامعتبر است");
        }
        if (!amount.matches("[0-9]+")) {
            return message(422, "مبلغ نامعتبر است");
        }
        t.addProperty("amount", amount);
        t.addProperty("category_id", c.get("id").getAsInt());
        t.addProperty("category_title", ApiServer.str(c, "title"));
        JsonObject icon = new JsonObject();
        icon.add("icon_id", c.get("icon_id"));
        icon.add("icon_path", c.get("icon_path"));
        t.add("category_icon", icon);
        t.addProperty("date_carbon", date.format(DAY));
        int[] j = jalali(date);
        t.addProperty("date", j[0] + "-" + j[1] + "-" + j[2]);
        return null;
    }

    private MockResponse createTransaction(JsonObject user, Map<String, String> f) {
        JsonObject t = new JsonObject();
        t.addProperty("type", f.get("type"));
        MockResponse error = fill(user, t, f);
        if (error != null) {
            return error;
        }
        JsonArray all = server.state.getAsJsonArray("fm_transactions");
        t.addProperty("id", nextId(all));
        t.addProperty("user_uuid", ApiServer.str(user, "uuid"));
        all.add(t);
        return message(200, "ثبت شد");
    }

    private MockResponse editTransaction(JsonObject user, Map<String, String> f) {
        JsonObject t = transaction(user, ApiServer.parse(f.get("transaction_id"), 0));
        if (t == null) {
            return message(404, "تراکنش یافت نشد");
        }
        JsonObject changed = t.deepCopy();
        MockResponse error = fill(user, changed, f);
        if (error != null) {
            return error;
        }
        for (Map.Entry<String, JsonElement> e : changed.entrySet()) {
            t.add(e.getKey(), e.getValue());
        }
        JsonObject reply = new JsonObject();
        reply.add("history", shown(t));
        return server.json(reply);
    }

    private MockResponse deleteTransaction(JsonObject user, Map<String, String> f) {
        JsonObject t = transaction(user, ApiServer.parse(f.get("transaction_id"), 0));
        if (t == null) {
            return message(404, "تراکنش یافت نشد");
        }
        server.state.getAsJsonArray("fm_transactions").remove(t);
        return message(200, "حذف شد");
    }

    // ---------------------------------------------------------------- helpers

    private MockResponse message(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", message);
        reply.add("data", JsonNull.INSTANCE);
        return server.json(reply).setResponseCode(code);
    }

    private static int nextId(JsonArray all) {
        int max = 0;
        for (JsonElement e : all) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    /** The Persian (Jalali) year, month and day of a Gregorian date. */
    static int[] jalali(LocalDate date) {
        JalaliCalendar c = new JalaliCalendar(new GregorianCalendar(date.getYear(), date.getMonthValue() - 1,
                date.getDayOfMonth()));
        return new int[]{c.getYear(), c.getMonth(), c.getDay()};
    }
}
