// Stand-in back end, session area: log-in, the account (profile, avatar, online), powers, units, phone reports
// (battery, position, mileage), location switch.
package oaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import static oaserver.Routes.map;
import static oaserver.Store.num;
import static oaserver.Store.str;

public class SessionRoutes implements Routes {
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The signed-in user in the shape of LoginBean.ReturnDataBean (api/Login/Login, api/User/GetUser); onLine 1 means
     * location off, as LoginActivity reads it. */
    static Object account(Store store, JsonObject u) {
        JsonObject c = store.row("companies", num(u, "companyId"));
        List<Object> menus = new ArrayList<>();
        for (JsonElement m : u.getAsJsonArray("menus")) menus.add(map("name", m.getAsString()));
        return map("jobLevel", num(u, "jobLevel"), "logoUrl", str(u, "logoUrl"), "onLine", num(u, "online") == 1 ? 0 : 1,
                "companyId", num(c, "id"), "companyName", str(c, "name"),
                "departmentId", num(u, "departmentId"),
                "departmentName", str(store.row("departments", num(u, "departmentId")), "name"),
                "userId", num(u, "id"), "account", str(u, "account"), "userName", str(u, "name"),
                "mobile", str(u, "mobile"), "phone", str(u, "phone"), "jobName", str(u, "jobName"),
                "gender", str(u, "gender"), "imToken", str(u, "imToken"), "entityName", str(u, "entityName"),
                "patrolTeamList", str(u, "patrolTeamList"), "allowMailList", num(u, "allowMailList"),
                "allowNotice", num(u, "allowNotice"),
                "companyInfo", map("authEndDate", str(c, "authEndDate"), "level", num(c, "level"),
                        "fatherId", num(c, "fatherId")),
                "userMenuList", menus);
    }

    /**
     * Keeps a reported position as the user's latest (lat, lng, address, locTime); the distance from the previous
     * position of the same day is added to the user's mileage of the day (table mileages, metres).
     */
    static void locate(Store store, JsonObject u, String lat, String lng, String address) {
        if (lat == null || lng == null || !lat.matches("-?[0-9.]+") || !lng.matches("-?[0-9.]+")) return;
        String time = now();
        String day = time.substring(0, 10);
        if (str(u, "locTime").startsWith(day) && str(u, "lat").matches("-?[0-9.]+") && str(u, "lng").matches("-?[0-9.]+")) {
            double metres = distance(Double.parseDouble(str(u, "lat")), Double.parseDouble(str(u, "lng")),
                    Double.parseDouble(lat), Double.parseDouble(lng));
            JsonObject row = null;
            for (JsonObject m : store.where("mileages", "userId", num(u, "id"))) {
                if (str(m, "date").equals(day)) row = m;
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("companyId", num(u, "companyId"));
                row.addProperty("userId", num(u, "id"));
                row.addProperty("date", day);
                row.addProperty("mileage", 0);
                store.insert("mileages", row);
            }
            row.addProperty("mileage", row.get("mileage").getAsDouble() + metres);
        }
        u.addProperty("lat", lat);
        u.addProperty("lng", lng);
        u.addProperty("address", address == null ? "" : address);
        u.addProperty("locTime", time);
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }

    @Override
    public void register(OaServer server) {
        Store store = server.store;
        server.route("Login/Login", p -> {
            List<JsonObject> found = store.where("users", "account", p.get("Account"));
            if (found.isEmpty()) return map("code", 500, "message", "用户不存在");
            JsonObject u = found.get(0);
            if (!str(u, "password").equals(p.get("password"))) return map("code", 500, "message", "密码错误");
            u.addProperty("deviceToken", p.get("DeviceToken"));
            u.addProperty("mobileMac", p.get("MobileMac"));
            return map("code", 200, "message", "登录成功", "returnData", account(store, u));
        });
        server.route("User/GetUser", p -> {
            JsonObject u = store.row("users", Routes.num(p, "UserId"));
            if (u == null) return map("code", 500, "message", "用户不存在");
            return map("code", 200, "message", "", "returnData", account(store, u));
        });
        server.route("User/UpdateUserLogo", p -> {
            JsonObject u = store.row("users", Routes.num(p, "UserId"));
            if (u == null) return map("Code", 500, "Message", "用户不存在");
            u.addProperty("logoUrl", p.getOrDefault("logoPath", ""));
            return map("Code", 200, "Message", "修改成功");
        });
        server.route("User/UpdateUserOnLine", p -> {
            JsonObject u = store.row("users", Routes.num(p, "UserId"));
            if (u == null) return map("Code", 500, "Message", "用户不存在");
            u.addProperty("online", "true".equalsIgnoreCase(p.get("online")) || "1".equals(p.get("online")) ? 1 : 0);
            return map("Code", 200, "Message", "操作成功");
        });
        server.route("BatteryAndMileage/AddOrUpdate", p -> {
            // jsonBattery: {UserId, Battery, Longitude, Latitude, Address}, or a list of them
            JsonElement json = JsonParser.parseString(p.getOrDefault("jsonBattery", "[]"));
            JsonArray list = json.isJsonArray() ? json.getAsJsonArray() : new JsonArray();
            if (json.isJsonObject()) list.add(json);
            int saved = 0;
            for (JsonElement e : list) {
                JsonObject b = e.getAsJsonObject();
                JsonObject u = store.row("users", num(b, "UserId"));
                if (u == null) continue;
                if (b.has("Battery")) u.addProperty("battery", str(b, "Battery"));
                locate(store, u, str(b, "Latitude"), str(b, "Longitude"), str(b, "Address"));
                saved++;
            }
            return saved > 0 ? map("Code", 200, "Message", "保存成功") : map("Code", 500, "Message", "用户不存在");
        });
        server.route("Index/getUserPower", p -> {
            JsonObject u = store.row("users", Routes.num(p, "uid"));
            if (u == null) return map("isture", 2, "status", 0);
            return map("isture", 1, "status", 1, "imuid", str(u, "imuid"), "type", "1", "power", u.get("power"));
        });
        server.route("Index/getUnitInfo", p -> {
            List<Object> units = new ArrayList<>();
            for (JsonObject c : store.rows("companies")) {
                units.add(map("organize_name", str(c, "name"), "team", str(c, "team")));
            }
            return map("status", 1, "unitdata", units);
        });
        server.route("Index/addMonitor", p -> {
            // battery, network state and position of a user's phone (sent when logging out)
            JsonObject m = OaServer.GSON.toJsonTree(p).getAsJsonObject();
            m.addProperty("time", now());
            store.insert("monitors", m);
            JsonObject u = store.row("users", Routes.num(p, "uid"));
            if (u == null) return map("status", 0, "result", 2);
            if (!p.getOrDefault("electricity", "").isEmpty()) u.addProperty("battery", p.get("electricity"));
            locate(store, u, p.get("latitude"), p.get("longitude"), p.get("address"));
            return map("status", 1, "result", 1);
        });
        server.route("Index/organizeDomain", p -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject c : store.rows("companies")) {
                list.add(map("organize_name", str(c, "name"), "organize_domain", str(c, "domain")));
            }
            return map("status", 1, "domainlist", list);
        });
        server.route("Index/bindEntityName", p -> {
            JsonObject u = store.row("users", Routes.num(p, "uid"));
            if (u == null) return map("status", 0, "result", 2);
            u.addProperty("entityName", p.getOrDefault("entity_name", ""));
            locate(store, u, p.get("latitude"), p.get("longitude"), p.get("address"));
            return map("status", 1, "result", 1);
        });
        server.route("Index/updateOnline", p -> {
            JsonObject u = store.row("users", Routes.num(p, "uid"));
            if (u == null) return map("status", 0, "result", 2);
            u.addProperty("online", Routes.num(p, "online"));
            return map("status", 1, "result", 1);
        });
        server.route("Index/checkYzCode", p -> {
            boolean known = !store.where("users", "mobile", p.get("phone")).isEmpty();
            return map("result", known ? 1 : 2, "code", known ? 100000 + new Random().nextInt(900000) : 0);
        });
    }
}
