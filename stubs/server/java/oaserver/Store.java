// Stand-in back end: the in-memory store, tables of JSON rows loaded from seed.json on the classpath.
// In seed strings, "{today}" and "{today-N}" stand for the date (yyyy-MM-dd) of the day the store is loaded, N days back.
package oaserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();

    Store() {
        load("/seed.json");
    }

    /** Adds the tables of a seed file on the classpath; an area of routes may load its own. */
    public void load(String resource) {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                Store.class.getResourceAsStream(resource), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> t : seed.entrySet()) {
            for (JsonElement row : t.getValue().getAsJsonArray()) {
                JsonObject r = row.getAsJsonObject();
                for (Map.Entry<String, JsonElement> f : r.entrySet()) {
                    JsonElement v = f.getValue();
                    if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().contains("{today")) {
                        f.setValue(new JsonPrimitive(days(v.getAsString())));
                    }
                }
                rows(t.getKey()).add(r);
            }
        }
    }

    private static String days(String s) {
        Matcher m = Pattern.compile("\\{today(-\\d+)?}").matcher(s);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            int back = m.group(1) == null ? 0 : -Integer.parseInt(m.group(1));
            m.appendReplacement(out, LocalDate.now().minusDays(back).toString());
        }
        return m.appendTail(out).toString();
    }

    public List<JsonObject> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    public List<JsonObject> where(String table, String key, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (str(row, key).equals(String.valueOf(value))) found.add(row);
        }
        return found;
    }

    public JsonObject row(String table, Object id) {
        List<JsonObject> found = where(table, "id", id);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds the row with the next free id and returns it. */
    public JsonObject insert(String table, JsonObject row) {
        int id = 0;
        for (JsonObject r : rows(table)) id = Math.max(id, num(r, "id"));
        row.addProperty("id", id + 1);
        rows(table).add(row);
        return row;
    }

    public static String str(JsonObject row, String key) {
        JsonElement v = row.get(key);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    public static int num(JsonObject row, String key) {
        JsonElement v = row.get(key);
        return v == null || v.isJsonNull() ? 0 : v.getAsInt();
    }
}
