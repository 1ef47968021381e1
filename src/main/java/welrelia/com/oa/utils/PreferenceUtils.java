package welrelia.com.oa.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

public class PreferenceUtils {
    private static final String NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void setInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    // A map is kept as one JSON object under the key
    public static void putHashMapData(Context context, String key, Map<String, ?> map) {
        setString(context, key, new Gson().toJson(map));
    }

    public static <V> HashMap<String, V> getHashMapData(Context context, String key, Class<V> clazz) {
        HashMap<String, V> map = new HashMap<>();
        Gson gson = new Gson();
        for (Map.Entry<String, JsonElement> e : new JsonParser().parse(getString(context, key, "{}")).getAsJsonObject().entrySet()) {
            map.put(e.getKey(), gson.fromJson(e.getValue(), clazz));
        }
        return map;
    }
}
