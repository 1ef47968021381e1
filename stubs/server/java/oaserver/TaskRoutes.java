// Stand-in back end, task area (old PHP API, App/Task/...): assigning tasks (new or from an event), the executor's
// handling reports, the assigner's review, the to-do lists, the task centre count and the filtered list of all tasks.
// Task status: 1 待处理 (to handle), 4 待审核 (handled, to review), 2 已通过 (passed, closed), 3 未通过 (rejected, to handle again).
package oaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static oaserver.Routes.map;
import static oaserver.Store.num;
import static oaserver.Store.str;

public class TaskRoutes implements Routes {
    private static final String HOST = "http://oa.example";
    private static final String[] STATUS = {"", "待处理", "已通过，已结案", "未通过", "待审核"};
    private Store store;

    private String name(int userId) {
        return str(store.row("users", userId), "name");
    }

    /** Ids of the company and all its sub-units. */
    private Set<Integer> unitTree(int id) {
        Set<Integer> ids = new HashSet<>();
        ids.add(id);
        for (JsonObject sub : store.where("companies", "fatherId", id)) ids.addAll(unitTree(num(sub, "id")));
        return ids;
    }

    /** Users under the user: in a sub-unit of the user's unit, or in the same unit with a lower job level. */
    private Set<Integer> subordinates(int uid) {
        JsonObject me = store.row("users", uid);
        Set<Integer> ids = new HashSet<>();
        if (me == null) return ids;
        Set<Integer> units = unitTree(num(me, "companyId"));
        for (JsonObject u : store.rows("users")) {
            boolean sameUnit = num(u, "companyId") == num(me, "companyId");
            if (units.contains(num(u, "companyId")) && (!sameUnit || num(u, "jobLevel") < num(me, "jobLevel"))) {
                ids.add(num(u, "id"));
            }
        }
        return ids;
    }

    /** The type names of "bigId,smallId" (event types), joined like the type picker shows them; else "任务". */
    private String typeName(String ids) {
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject t = id.matches("\\d+") ? store.row("eventTypes", id) : null;
            if (t != null) names.add(str(t, "name"));
        }
        return names.isEmpty() ? "任务" : String.join("-", names);
    }

    private static String url(String path) {
        return path.startsWith("http") || path.isEmpty() ? path : HOST + path;
    }

    /** Keeps the uploaded files (image0..8, voice) under /Upload/task/; returns their paths. */
    private List<String> keep(Map<String, String> p, String field) {
        List<String> paths = new ArrayList<>();
        for (int i = 0; p.containsKey("files[" + i + "].name"); i++) {
            String fileName = p.get("files[" + i + "].name");
            if (fileName.startsWith("voice") != field.equals("voice")) continue;
            JsonObject f = new JsonObject();
            f.addProperty("name", fileName);
            f.addProperty("type", p.get("files[" + i + "].type"));
            f.addProperty("data", p.get("files[" + i + "].data"));
            store.insert("files", f);
            f.addProperty("path", "/Upload/task/" + num(f, "id") + fileName.substring(Math.max(0, fileName.lastIndexOf('.'))));
            paths.add(str(f, "path"));
        }
        return paths;
    }

    private static JsonArray array(List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    private static List<String> urls(JsonObject row, String key) {
        List<String> out = new ArrayList<>();
        if (row.has(key)) for (JsonElement e : row.getAsJsonArray(key)) out.add(url(e.getAsString()));
        return out;
    }

    private void operate(JsonObject task, int uid, String action) {
        JsonObject op = new JsonObject();
        op.addProperty("userId", uid);
        op.addProperty("action", action);
        op.addProperty("ctime", SessionRoutes.now());
        task.getAsJsonArray("operation").add(op);
    }

    /** A row of the lists, in the shape of TaskListinfo.DataBean / TaskAgencyinfo.DataBean. */
    private Object row(JsonObject t) {
        return map("id", str(t, "id"), "img", url(str(store.row("users", num(t, "creatorId")), "logoUrl")),
                "types", str(t, "types"), "creator", name(num(t, "creatorId")), "executor", name(num(t, "executorId")),
                "ctime", str(t, "ctime"), "status", STATUS[num(t, "status")]);
    }

    private Object list(List<JsonObject> found) {
        found.sort(Comparator.comparing((JsonObject t) -> str(t, "ctime")).reversed());
        List<Object> data = new ArrayList<>();
        for (JsonObject t : found) data.add(row(t));
        return map("status", 1, "count", String.valueOf(data.size()), "data", data);
    }

    /** deal_type 1: the user's tasks to handle (new or rejected); 2: the user's assigned tasks handled and to review. */
    private List<JsonObject> todo(int uid, int dealType) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : store.rows("tasks")) {
            int s = num(t, "status");
            if (dealType == 1 ? num(t, "executorId") == uid && (s == 1 || s == 3)
                    : num(t, "creatorId") == uid && s == 4) found.add(t);
        }
        return found;
    }

    /** A "yyyy:MM:dd HH:mm" (the time picker's form) or "yyyy-MM-dd HH:mm" time as "yyyy-MM-dd HH:mm"; "0" is none. */
    private static String time(String t) {
        return t == null || t.equals("0") ? "" : t.trim().replaceFirst("^(\\d{4})[:-](\\d{2})[:-](\\d{2})", "$1-$2-$3");
    }

    @Override
    public void register(OaServer server) {
        store = server.store;
        store.load("/seed-tasks.json");
        server.route("Task/taskCenter", p -> {
            int uid = Routes.num(p, "uid");
            return map("status", "1", "taskcount", String.valueOf(todo(uid, 1).size() + todo(uid, 2).size()));
        });
        server.route("Task/dealTask", p -> list(todo(Routes.num(p, "uid"), Routes.num(p, "deal_type"))));
        server.route("Task/taskList", p -> {
            // range 0 all I may see, 1 I assigned, 2 I received, 3 my subordinates assigned, 4 my subordinates received;
            // ptype 1 / 2 with personnel: that assigner / executor; task_status 1 to handle, 2 to review, 3 passed or
            // rejected; begin, end: the deadline between them
            int uid = Routes.num(p, "uid"), range = Routes.num(p, "range"), status = Routes.num(p, "task_status");
            int ptype = Routes.num(p, "ptype");
            Set<Integer> subs = subordinates(uid);
            String person = p.getOrDefault("personnel", ""), begin = time(p.get("begin")), end = time(p.get("end"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject t : store.rows("tasks")) {
                int creator = num(t, "creatorId"), executor = num(t, "executorId"), s = num(t, "status");
                boolean inRange = range == 1 ? creator == uid : range == 2 ? executor == uid
                        : range == 3 ? subs.contains(creator) : range == 4 ? subs.contains(executor)
                        : creator == uid || executor == uid || subs.contains(creator) || subs.contains(executor);
                boolean inStatus = status == 0 || status == 1 && s == 1 || status == 2 && s == 4 || status == 3 && (s == 2 || s == 3);
                boolean byPerson = ptype != 1 && ptype != 2 || person.isEmpty()
                        || Arrays.asList(person.split(",")).contains(String.valueOf(ptype == 2 ? executor : creator));
                String deadline = str(t, "endTime");
                boolean inTime = (begin.isEmpty() || deadline.compareTo(begin) >= 0) && (end.isEmpty() || deadline.compareTo(end) <= 0);
                if (inRange && inStatus && byPerson && inTime) found.add(t);
            }
            return list(found);
        });
        server.route("Task/tsakInfo", p -> {
            JsonObject t = store.row("tasks", Routes.num(p, "task_id"));
            if (t == null) return map("status", 0);
            List<Object> ops = new ArrayList<>();
            for (JsonElement e : t.getAsJsonArray("operation")) {
                JsonObject op = e.getAsJsonObject();
                ops.add(map("name", name(num(op, "userId")), "action", str(op, "action"), "ctime", str(op, "ctime")));
            }
            List<JsonObject> deals = store.where("taskDeals", "taskId", num(t, "id"));
            JsonObject d = deals.isEmpty() ? null : deals.get(deals.size() - 1);
            return map("status", 1, "taskinfo", map("status", str(t, "status"), "status_name", STATUS[num(t, "status")],
                    "task_num", str(t, "taskNum"), "creator", name(num(t, "creatorId")), "executor", name(num(t, "executorId")),
                    "ctime", str(t, "ctime"), "desc", str(t, "desc"), "address", str(t, "address"),
                    "longitude", str(t, "longitude"), "latitude", str(t, "latitude"), "deal_time", String.valueOf(deals.size()),
                    "pics", urls(t, "pics"), "operation", ops),
                    "dealtask", d == null ? null : map("id", str(d, "id"), "deal_time", str(d, "ctime"), "desc", str(d, "desc"),
                            "address", str(d, "address"), "longitude", str(d, "longitude"), "latitude", str(d, "latitude"),
                            "pics", urls(d, "pics")));
        });
        server.route("Task/addTask", p -> {
            // a new task (image0..8 and voice uploaded) or one from an event (pics and voice are its URLs)
            int uid = Routes.num(p, "uid"), executor = Routes.num(p, "executor");
            if (store.row("users", uid) == null || store.row("users", executor) == null) return map("status", 1, "result", 2);
            JsonObject t = new JsonObject();
            t.addProperty("creatorId", uid);
            t.addProperty("executorId", executor);
            t.addProperty("typesId", p.getOrDefault("types", "-1"));
            t.addProperty("types", typeName(p.getOrDefault("types", "-1")));
            t.addProperty("level", Routes.num(p, "level"));
            t.addProperty("desc", p.getOrDefault("desc", ""));
            t.addProperty("endTime", p.getOrDefault("end_time", ""));
            t.addProperty("address", p.getOrDefault("address", ""));
            t.addProperty("longitude", p.getOrDefault("longitude", ""));
            t.addProperty("latitude", p.getOrDefault("latitude", ""));
            List<String> pics = keep(p, "image");
            if (!p.getOrDefault("pics", "").isEmpty()) pics.addAll(Arrays.asList(p.get("pics").split(",")));
            t.add("pics", array(pics));
            List<String> voice = keep(p, "voice");
            t.addProperty("voice", voice.isEmpty() ? p.getOrDefault("voice", "") : voice.get(0));
            t.addProperty("voiceTimes", p.getOrDefault("voice_times", ""));
            t.addProperty("ctime", SessionRoutes.now());
            t.addProperty("status", 1);
            t.add("operation", new JsonArray());
            store.insert("tasks", t);
            t.addProperty("taskNum", "RW" + t.get("ctime").getAsString().replaceAll("\\D", "").substring(0, 8) + String.format("%04d", num(t, "id")));
            operate(t, uid, "指派给" + name(executor));
            return map("status", 1, "result", 1);
        });
        server.route("Task/addDealTask", p -> {
            // the executor's handling report: text, photos (image0..8), voice, place; the task goes to review
            JsonObject t = store.row("tasks", Routes.num(p, "task_id"));
            int uid = Routes.num(p, "uid");
            if (t == null || num(t, "executorId") != uid || num(t, "status") == 2 || num(t, "status") == 4) return map("status", 1, "result", 2);
            JsonObject d = new JsonObject();
            d.addProperty("taskId", num(t, "id"));
            d.addProperty("userId", uid);
            d.addProperty("desc", p.getOrDefault("desc", ""));
            d.addProperty("address", p.getOrDefault("address", ""));
            d.addProperty("longitude", p.getOrDefault("longitude", ""));
            d.addProperty("latitude", p.getOrDefault("latitude", ""));
            d.add("pics", array(keep(p, "image")));
            List<String> voice = keep(p, "voice");
            d.addProperty("voice", voice.isEmpty() ? "" : voice.get(0));
            d.addProperty("ctime", SessionRoutes.now());
            store.insert("taskDeals", d);
            t.addProperty("status", 4);
            operate(t, uid, "提交了处理结果");
            return map("status", 1, "result", 1);
        });
        server.route("Task/checkTask", p -> {
            // the assigner reviews the latest report: deal_result 2 passes (closed), 3 rejects (to handle again)
            JsonObject t = store.row("tasks", Routes.num(p, "task_id"));
            int uid = Routes.num(p, "uid"), result = Routes.num(p, "deal_result");
            JsonObject d = store.row("taskDeals", Routes.num(p, "deal_id"));
            if (t == null || num(t, "creatorId") != uid || num(t, "status") != 4 || d == null || num(d, "taskId") != num(t, "id")
                    || (result != 2 && result != 3)) return map("status", 1, "result", 2);
            d.addProperty("result", result);
            t.addProperty("status", result);
            operate(t, uid, result == 2 ? "审核通过" : "驳回了处理结果");
            return map("status", 1, "result", 1);
        });
    }
}
