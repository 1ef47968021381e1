// Stand-in back end, look-up area: users, companies and departments (new API and old PHP lists).
package oaserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static oaserver.Routes.map;
import static oaserver.Store.num;
import static oaserver.Store.str;

public class LookupRoutes implements Routes {
    private Store store;

    /** The company and, with children, all its sub-units below. */
    private List<JsonObject> companies(int id, boolean children) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject c = store.row("companies", id);
        if (c != null) list.add(c);
        if (children) {
            for (JsonObject sub : store.where("companies", "fatherId", id)) list.addAll(companies(num(sub, "id"), true));
        }
        return list;
    }

    /** The old PHP API answers avatars as full URLs (the app loads them as they are); the new API keeps paths. */
    static String headUrl(JsonObject u) {
        String logo = str(u, "logoUrl");
        return logo.isEmpty() || logo.startsWith("http") ? logo : "http://oa.example" + logo;
    }

    private String deptName(JsonObject u) {
        return str(store.row("departments", num(u, "departmentId")), "name");
    }

    private List<JsonObject> usersOf(int uid) {
        JsonObject me = store.row("users", uid);
        return me == null ? store.rows("users") : store.where("users", "companyId", num(me, "companyId"));
    }

    private List<Object> organizes(int uid) {
        JsonObject me = store.row("users", uid);
        List<Object> list = new ArrayList<>();
        for (JsonObject d : store.rows("departments")) {
            if (me == null || num(d, "companyId") == num(me, "companyId")) {
                list.add(map("id", num(d, "id"), "name", str(d, "name")));
            }
        }
        return list;
    }

    @Override
    public void register(OaServer server) {
        store = server.store;
        server.route("User/GetUserList", p -> {
            JsonObject c = store.row("companies", Routes.num(p, "CompanyId"));
            List<Object> data = new ArrayList<>();
            for (JsonObject u : store.where("users", "companyId", Routes.num(p, "CompanyId"))) {
                data.add(map("id", num(u, "id"), "name", str(u, "name"), "phone", str(u, "phone"),
                        "mobile", str(u, "mobile"), "userLogo", str(u, "logoUrl"), "gender", str(u, "gender"),
                        "genderName", str(u, "gender"), "companyId", num(u, "companyId"),
                        "companyName", str(c, "name"), "departName", deptName(u), "jobName", str(u, "jobName")));
            }
            return map("count", data.size(), "data", data);
        });
        server.route("Core/GetUsers", p -> {
            List<Object> users = new ArrayList<>();
            List<Object> fences = new ArrayList<>();
            for (JsonObject c : companies(Routes.num(p, "CompanyId"), Routes.num(p, "IsGetChild") == 1)) {
                for (JsonObject u : store.where("users", "companyId", num(c, "id"))) {
                    if (num(u, "online") == 1) {
                        users.add(map("id", num(u, "id"), "name", str(u, "name"), "mobile", str(u, "mobile"),
                                "lat", str(u, "lat"), "lng", str(u, "lng"), "address", str(u, "address"),
                                "locTime", str(u, "locTime")));
                    }
                }
                for (JsonObject f : store.where("fences", "companyId", num(c, "id"))) {
                    fences.add(map("name", str(f, "name"), "points", str(f, "points")));
                }
            }
            return map("code", 200, "msg", "", "count", users.size(), "data", map("users", users, "fences", fences));
        });
        server.route("Company/GetChild", p -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject c : store.where("companies", "fatherId", Routes.num(p, "CompanyId"))) {
                list.add(map("id", num(c, "id"), "name", str(c, "name")));
            }
            return list;
        });
        server.route("Company/GetDeptUsersForDtree", p -> {
            int root = Routes.num(p, "CompanyId");
            List<Object> data = new ArrayList<>();
            for (JsonObject c : companies(root, Routes.num(p, "isall") == 1)) {
                int cid = num(c, "id");
                data.add(map("id", "C" + cid, "parentId", cid == root ? "0" : "C" + num(c, "fatherId"),
                        "title", str(c, "name")));
                for (JsonObject d : store.where("departments", "companyId", cid)) {
                    data.add(map("id", "D" + num(d, "id"), "title", str(d, "name"),
                            "parentId", num(d, "parentId") == 0 ? "C" + cid : "D" + num(d, "parentId")));
                }
                for (JsonObject u : store.where("users", "companyId", cid)) {
                    data.add(map("id", "U" + num(u, "id"), "parentId", "D" + num(u, "departmentId"),
                            "title", str(u, "name"), "basicData", num(u, "id"), "userLogo", str(u, "logoUrl"),
                            "jobName", str(u, "jobName"), "gender", "男".equals(str(u, "gender")) ? 1 : 2,
                            "companyId", cid, "companyName", str(c, "name"), "departmentName", deptName(u),
                            "mobile", str(u, "mobile")));
                }
            }
            return map("data", data);
        });
        server.route("Index/getUserInfo", p -> {
            JsonObject u = store.row("users", Routes.num(p, "id"));
            if (u == null) return map("status", 0);
            boolean mail = false;
            for (JsonObject m : store.where("mailList", "uid", Routes.num(p, "uid"))) {
                mail |= num(m, "muid") == num(u, "id");
            }
            String org = str(store.row("companies", num(u, "companyId")), "name") + " " + deptName(u);
            return map("status", 1, "userinfo", map("id", num(u, "id"), "name", str(u, "name"),
                    "phone", str(u, "mobile"), "landline", str(u, "phone"), "organizeinfo", org,
                    "sex", str(u, "gender"), "ismail", mail ? 1 : 2, "head_url", headUrl(u)));
        });
        server.route("Message/searchUser", p -> {
            List<Object> data = new ArrayList<>();
            for (JsonObject u : usersOf(Routes.num(p, "uid"))) {
                if (str(u, "name").contains(p.getOrDefault("name", "")) || str(u, "mobile").equals(p.get("name"))) {
                    data.add(map("id", num(u, "id"), "name", str(u, "name"), "head_url", headUrl(u),
                            "job", str(u, "jobName"), "imuid", str(u, "imuid")));
                }
            }
            return map("status", data.isEmpty() ? 2 : 1, "data", data);
        });
        server.route("Message/getMailList", p -> {
            int oid = Routes.num(p, "id");
            JsonObject me = store.row("users", Routes.num(p, "uid"));
            List<Object> list = new ArrayList<>();
            for (JsonObject d : store.where("departments", "parentId", oid)) {
                if (oid != 0 || me == null || num(d, "companyId") == num(me, "companyId")) {
                    list.add(map("id", num(d, "id"), "oid", String.valueOf(num(d, "id")), "name", str(d, "name"),
                            "imuid", "", "head_url", "", "job", "", "showtype", "1"));
                }
            }
            for (JsonObject u : store.where("users", "departmentId", oid)) {
                list.add(map("id", num(u, "id"), "oid", String.valueOf(oid), "name", str(u, "name"),
                        "imuid", str(u, "imuid"), "head_url", headUrl(u), "job", str(u, "jobName"),
                        "showtype", "2"));
            }
            return map("status", 1, "organizeList", list);
        });
        server.route("Work/getOrganize", p -> map("status", 1, "organize", organizes(Routes.num(p, "uid"))));
        server.route("Datacount/getOrganize", p -> map("status", 1, "organize", organizes(Routes.num(p, "uid"))));
        server.route("Work/getOrganizeUser", p -> {
            List<Object> data = new ArrayList<>();
            for (JsonObject u : store.where("users", "departmentId", Routes.num(p, "organize_id"))) {
                data.add(map("id", num(u, "id"), "name", str(u, "name"), "head_url", headUrl(u)));
            }
            return map("status", 1, "data", data);
        });
    }
}
