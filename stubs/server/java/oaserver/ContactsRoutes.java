// Stand-in back end, contacts area: attendance and report statistics with rankings, IM groups and friends.
package oaserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static oaserver.Routes.map;
import static oaserver.Store.num;
import static oaserver.Store.str;

public class ContactsRoutes implements Routes {
    private Store store;

    /** Ids of the company and all its sub-units. */
    private Set<Integer> unitTree(int id) {
        Set<Integer> ids = new HashSet<>();
        ids.add(id);
        for (JsonObject sub : store.where("companies", "fatherId", id)) ids.addAll(unitTree(num(sub, "id")));
        return ids;
    }

    /** A date as the app sends it ("2024-5-6", "2024-05-06 08:00:00"); today when there is none. */
    private static LocalDate day(String s) {
        String[] ymd = s == null ? new String[0] : s.trim().split("[- ]");
        if (ymd.length < 3) return LocalDate.now();
        return LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
    }

    private static boolean within(String date, LocalDate from, LocalDate to) {
        if (date.length() < 10) return false;
        LocalDate d = LocalDate.parse(date.substring(0, 10));
        return !d.isBefore(from) && !d.isAfter(to);
    }

    private String deptName(JsonObject u) {
        return str(store.row("departments", num(u, "departmentId")), "name");
    }

    private Object person(JsonObject u, Object... more) {
        Map<String, Object> m = map("userName", str(u, "name"), "deptName", deptName(u));
        for (int i = 0; i < more.length; i += 2) m.put((String) more[i], more[i + 1]);
        return m;
    }

    /** The agreed leave of the user that covers the day, or null. */
    private JsonObject leaveOn(JsonObject u, String day) {
        for (JsonObject l : store.where("leaves", "createId", num(u, "id"))) {
            if (num(l, "isOver") == 2 && num(l, "finalApprovalResult") == 1
                    && str(l, "startTime").compareTo(day + "~") < 0 && str(l, "endTime").compareTo(day) >= 0) return l;
        }
        return null;
    }

    private List<JsonObject> signsOn(JsonObject u, String day) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : store.where("signs", "userId", num(u, "id"))) {
            if (str(s, "signTime").startsWith(day)) found.add(s);
        }
        return found;
    }

    private List<JsonObject> usersOf(Set<Integer> units) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : store.rows("users")) if (units.contains(num(u, "companyId"))) found.add(u);
        return found;
    }

    private static Object list(List<Object> rows) {
        return map("code", 200, "message", "", "returnData", rows);
    }

    /** Count (or metres of mileage) per user and per department of the units' rows between the dates. */
    private double tally(String kind, Set<Integer> units, LocalDate from, LocalDate to,
                           Map<Integer, Double> byUser, Map<Integer, Double> byDept) {
        boolean mile = "mile".equals(kind);
        String table = mile ? "mileages" : kind.equals("event") ? "eventReports" : "inventoryReports";
        double total = 0;
        for (JsonObject r : store.rows(table)) {
            if (!units.contains(num(r, "companyId")) || !within(str(r, mile ? "date" : "createTime"), from, to)) continue;
            double v = mile ? r.get("mileage").getAsDouble() : 1;
            JsonObject u = store.row("users", num(r, mile ? "userId" : "createrId"));
            total += v;
            if (u == null) continue;
            byUser.merge(num(u, "id"), v, Double::sum);
            byDept.merge(r.has("deptId") ? num(r, "deptId") : num(u, "departmentId"), v, Double::sum);
        }
        return total;
    }

    /** Users or departments ranked by their tally, highest first. */
    private List<Object> ranking(Map<Integer, Double> tally, String table, boolean mile) {
        List<Map.Entry<Integer, Double>> sorted = new ArrayList<>(tally.entrySet());
        sorted.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Integer, Double> e : sorted) {
            out.add(map("id", e.getKey(), "name", str(store.row(table, e.getKey()), "name"),
                    mile ? "mileages" : "count", mile ? (Object) e.getValue() : (Object) e.getValue().intValue()));
        }
        return out;
    }

    /** The unit's total for the period, the period before and the same period a week earlier, with the top users and departments. */
    private Object report(String kind, Map<String, String> p) {
        Set<Integer> units = unitTree(Routes.num(p, "companyId"));
        LocalDate from = day(p.get("start")), to = day(p.get("end"));
        long days = ChronoUnit.DAYS.between(from, to) + 1;
        Map<Integer, Double> users = new LinkedHashMap<>(), depts = new LinkedHashMap<>();
        double now = tally(kind, units, from, to, users, depts);
        double before = tally(kind, units, from.minusDays(days), to.minusDays(days), new LinkedHashMap<>(), new LinkedHashMap<>());
        double week = tally(kind, units, from.minusDays(7), to.minusDays(7), new LinkedHashMap<>(), new LinkedHashMap<>());
        boolean mile = "mile".equals(kind);
        List<Object> top = ranking(users, "users", mile);
        int takes = Math.max(1, Routes.num(p, "takes"));
        return map("code", 200, "message", "", "returnData", map(
                "result1", mile ? (Object) now : (Object) (int) now, "result2", mile ? (Object) before : (Object) (int) before,
                "result3", mile ? (Object) week : (Object) (int) week,
                "userRankings", top.subList(0, Math.min(takes, top.size())), "deptRankings", ranking(depts, "departments", mile)));
    }

    private Object rankings(String kind, boolean byUser, Map<String, String> p) {
        Map<Integer, Double> users = new LinkedHashMap<>(), depts = new LinkedHashMap<>();
        tally(kind, unitTree(Routes.num(p, "companyId")), day(p.get("start")), day(p.get("end")), users, depts);
        return byUser ? ranking(users, "users", "mile".equals(kind)) : ranking(depts, "departments", "mile".equals(kind));
    }

    private JsonObject group(Map<String, String> p) {
        List<JsonObject> found = store.where("imGroups", "groupId", Routes.num(p, "GroupId"));
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<String> members(JsonObject g) {
        return new ArrayList<>(Arrays.asList(str(g, "members").split(",")));
    }

    /** Adds the users (comma list) to the group, creating it under that name when it is new; a name renames it. */
    private Object join(Map<String, String> p) {
        JsonObject g = group(p);
        if (g == null) {
            g = new JsonObject();
            g.addProperty("groupId", Routes.num(p, "GroupId"));
            g.addProperty("members", "");
            store.insert("imGroups", g);
        }
        List<String> members = members(g);
        for (String id : p.getOrDefault("UserId", "").split(",")) {
            id = userId(id.trim());
            if (!id.isEmpty() && !members.contains(id)) members.add(id);
        }
        members.remove("");
        g.addProperty("members", String.join(",", members));
        if (!p.getOrDefault("GroupName", "").isEmpty()) g.addProperty("name", p.get("GroupName"));
        return map("Code", 200, "Message", "操作成功");
    }

    /** A user id as the old API may send it: the id itself or the user's IM id. */
    private String userId(String id) {
        List<JsonObject> byIm = store.where("users", "imuid", id);
        return byIm.isEmpty() ? id : str(byIm.get(0), "id");
    }

    /** The old PHP API's answer: status 1 and result 1 when done (or found), 2 when not. */
    private static Map<String, Object> php(boolean ok, Object... more) {
        Map<String, Object> m = map("status", 1, "result", ok ? 1 : 2);
        for (int i = 0; i < more.length; i += 2) m.put((String) more[i], more[i + 1]);
        return m;
    }

    /** The old API's parameters under the new API's names, for join(). */
    private Object phpJoin(Map<String, String> p) {
        join(params("GroupId", p.get("groupId"), "UserId", p.get("userId"), "GroupName", p.get("groupName")));
        return php(true);
    }

    private static Map<String, String> params(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put(kv[i], kv[i + 1]);
        return m;
    }

    private List<JsonObject> mails(Map<String, String> p) {
        return store.where("mailList", "uid", Routes.num(p, "uid"));
    }

    @Override
    public void register(OaServer server) {
        store = server.store;
        server.store.load("/seed-contacts.json");
        server.route("Sign/UserSignList", p -> {
            // signs of the units' people on the day in the given state (2 = late)
            String today = day(p.get("time")).toString();
            List<Object> rows = new ArrayList<>();
            for (JsonObject u : usersOf(unitTree(Routes.num(p, "companyId")))) {
                for (JsonObject s : signsOn(u, today)) {
                    if (num(s, "state") == Routes.num(p, "state")) rows.add(person(u, "time", str(s, "signTime")));
                }
            }
            return list(rows);
        });
        server.route("Sign/GetUserAbnormalList", p -> {
            String today = day(p.get("time")).toString();
            List<Object> rows = new ArrayList<>();
            for (JsonObject u : usersOf(unitTree(Routes.num(p, "companyId")))) {
                for (JsonObject s : signsOn(u, today)) {
                    if (num(s, "abnormal") == 1) rows.add(person(u, "time", str(s, "signTime")));
                }
            }
            return list(rows);
        });
        server.route("Sign/GetUserMissSignList", p -> {
            // the units' people neither signed in nor on leave yesterday, the day the screen labels its rows with
            String yesterday = LocalDate.now().minusDays(1).toString();
            List<Object> rows = new ArrayList<>();
            for (JsonObject u : usersOf(unitTree(Routes.num(p, "companyId")))) {
                if (leaveOn(u, yesterday) == null && signsOn(u, yesterday).isEmpty()) rows.add(person(u));
            }
            return list(rows);
        });
        server.route("Sign/UserLeaveList", p -> {
            String today = day(p.get("time")).toString();
            List<Object> rows = new ArrayList<>();
            for (JsonObject u : usersOf(unitTree(Routes.num(p, "companyId")))) {
                JsonObject l = leaveOn(u, today);
                if (l != null) rows.add(person(u, "leaveType", num(l, "leaveType"), "days", l.get("days")));
            }
            return list(rows);
        });
        server.route("Statistics/GetEventReport", p -> report("event", p));
        server.route("Statistics/GetInventoryReport", p -> report("inventory", p));
        server.route("Statistics/GetMileage", p -> report("mile", p));
        server.route("Statistics/GetEventUserRankings", p -> rankings("event", true, p));
        server.route("Statistics/GetEventDeptRankings", p -> rankings("event", false, p));
        server.route("Statistics/GetInventoryUserRankings", p -> rankings("inventory", true, p));
        server.route("Statistics/GetInventoryDeptRankings", p -> rankings("inventory", false, p));
        server.route("Statistics/GetUserMileageList", p -> rankings("mile", true, p));
        server.route("Statistics/GetDeptMileageList", p -> rankings("mile", false, p));
        server.route("Im/GetGroupList", p -> {
            List<Object> data = new ArrayList<>();
            for (JsonObject g : store.rows("imGroups")) {
                if (members(g).contains(String.valueOf(Routes.num(p, "UserId")))) {
                    data.add(map("GroupId", num(g, "groupId"), "GroupName", str(g, "name"), "HeadUrl", ""));
                }
            }
            return map("Count", data.size(), "Data", data);
        });
        server.route("Im/GroupCreate", this::join);
        server.route("Im/JoinGroup", this::join);
        server.route("Im/GroupSync", p -> map("Code", 200, "Message", ""));
        server.route("Im/GroupUser", p -> {
            List<Object> data = new ArrayList<>();
            JsonObject g = group(p);
            for (String id : g == null ? new ArrayList<String>() : members(g)) {
                JsonObject u = store.row("users", id);
                if (u != null) data.add(map("Id", num(u, "id"), "Name", str(u, "name"), "JobName", str(u, "jobName"),
                        "UserLogo", str(u, "logoUrl")));
            }
            return map("Count", data.size(), "Data", data);
        });
        server.route("Im/QuitGroup", p -> {
            JsonObject g = group(p);
            if (g == null) return map("Code", 500, "Message", "群组不存在");
            List<String> members = members(g);
            members.remove(String.valueOf(Routes.num(p, "UserId")));
            g.addProperty("members", String.join(",", members));
            return map("Code", 200, "Message", "操作成功");
        });
        server.route("Message/getGroupList", p -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject g : store.rows("imGroups")) {
                if (members(g).contains(String.valueOf(Routes.num(p, "uid")))) {
                    list.add(map("groupid", str(g, "groupId"), "groupname", str(g, "name"), "head_url", ""));
                }
            }
            return php(!list.isEmpty(), "grouplist", list);
        });
        server.route("Message/groupSync", p -> php(true));
        server.route("Message/groupCreate", this::phpJoin);
        server.route("Message/joinGroup", this::phpJoin);
        server.route("Message/quitGroup", p -> {
            JsonObject g = group(params("GroupId", p.get("groupid")));
            if (g == null) return php(false);
            List<String> members = members(g);
            members.remove(String.valueOf(Routes.num(p, "uid")));
            g.addProperty("members", String.join(",", members));
            return php(true);
        });
        server.route("Message/queryGroupUser", p -> {
            List<Object> list = new ArrayList<>();
            JsonObject g = group(params("GroupId", p.get("groupid")));
            for (String id : g == null ? new ArrayList<String>() : members(g)) {
                JsonObject u = store.row("users", id);
                if (u != null) list.add(map("id", str(u, "id"), "name", str(u, "name"), "job", str(u, "jobName"),
                        "head_url", LookupRoutes.headUrl(u)));
            }
            return php(!list.isEmpty(), "groupuser", list);
        });
        server.route("Message/userMailList", p -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject m : mails(p)) {
                JsonObject u = store.row("users", num(m, "muid"));
                if (u != null) list.add(map("id", str(u, "id"), "imuid", str(u, "imuid"), "name", str(u, "name"),
                        "head_url", LookupRoutes.headUrl(u)));
            }
            return php(!list.isEmpty(), "maillist", list);
        });
        server.route("Message/addUserMail", p -> {
            for (String each : p.getOrDefault("muid", "").split(",")) {
                String id = userId(each.trim());
                if (id.isEmpty() || mails(p).stream().anyMatch(m -> str(m, "muid").equals(id))) continue;
                JsonObject m = new JsonObject();
                m.addProperty("uid", Routes.num(p, "uid"));
                m.addProperty("muid", Integer.parseInt(id));
                store.insert("mailList", m);
            }
            return php(true);
        });
        server.route("Message/delUserMail", p -> {
            List<JsonObject> gone = new ArrayList<>();
            for (JsonObject m : mails(p)) if (str(m, "muid").equals(userId(p.getOrDefault("muid", "")))) gone.add(m);
            store.rows("mailList").removeAll(gone);
            return php(!gone.isEmpty());
        });
        server.route("Message/addSession", p -> {
            JsonObject s = new JsonObject();
            s.addProperty("uid", Routes.num(p, "uid"));
            s.addProperty("friendId", p.getOrDefault("friend_id", ""));
            store.insert("sessions", s);
            return php(true);
        });
    }
}
