// Stand-in back end: the in-memory store, tables of JSON rows loaded from seed.json on the classpath.
package oaserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();

    Store() {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> t : seed.entrySet()) {
            for (JsonElement row : t.getValue().getAsJsonArray()) {
                rows(t.getKey()).add(row.getAsJsonObject());
            }
        }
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
