// Stand-in back end, session area: log-in, account powers, units, monitor reports, location switch.
package oaserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
            JsonObject c = store.row("companies", num(u, "companyId"));
            List<Object> menus = new ArrayList<>();
            for (JsonElement m : u.getAsJsonArray("menus")) menus.add(map("name", m.getAsString()));
            return map("code", 200, "message", "登录成功", "returnData", map(
                    "jobLevel", num(u, "jobLevel"), "logoUrl", str(u, "logoUrl"), "onLine", num(u, "online"),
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
                    "userMenuList", menus));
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
            JsonObject m = OaServer.GSON.toJsonTree(p).getAsJsonObject();
            m.addProperty("time", now());
            store.insert("monitors", m);
            return map("status", 1, "result", 1);
        });
        server.route("Index/bindEntityName", p -> {
            JsonObject u = store.row("users", Routes.num(p, "uid"));
            if (u == null) return map("status", 0, "result", 2);
            u.addProperty("entityName", p.get("entity_name"));
            if (p.getOrDefault("latitude", "").matches("-?[0-9.]+")) {
                u.addProperty("lat", p.get("latitude"));
                u.addProperty("lng", p.get("longitude"));
                u.addProperty("address", p.get("address"));
                u.addProperty("locTime", now());
            }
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
