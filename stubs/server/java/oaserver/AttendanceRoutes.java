// Stand-in back end, attendance area: attendance groups (workGroups: departments, leaders, members, places, range),
// shifts (workShifts with their periods and clock-in windows), the week's scheduling (arrangements), the day's
// clock-in and clock-out points (scheduleDetails) and the punches in the shared table signs (state 1 normal,
// 2 late, 3 early), month records and reports, and roll call (rollShifts of a day with their caller and members,
// rollCalls: each member's check-in or check-out call).
package oaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static oaserver.Routes.map;
import static oaserver.Store.num;
import static oaserver.Store.str;

public class AttendanceRoutes implements Routes {
    private Store store;

    private static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        for (String s : csv.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    private static int minutes(String hhmm) {
        String[] t = hhmm.split(":");
        return Integer.parseInt(t[0].trim()) * 60 + Integer.parseInt(t[1].trim());
    }

    /** The attendance group that clocks the user: by department or as an extra member, unless excused. */
    private JsonObject groupOf(JsonObject u) {
        String uid = str(u, "id");
        for (JsonObject g : store.rows("workGroups")) {
            if (ids(str(g, "noClock")).contains(uid)) continue;
            if (ids(str(g, "organizes")).contains(str(u, "departmentId")) || ids(str(g, "joinUser")).contains(uid)) return g;
        }
        return null;
    }

    /** Members who clock in: the users of its departments and its extra members, less those excused. */
    private List<JsonObject> members(JsonObject g) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : store.rows("users")) {
            if (g.equals(groupOf(u))) out.add(u);
        }
        return out;
    }

    /** The user's shift on the day: the scheduled one (0 = rest), else the group's first shift. */
    private JsonObject shiftOn(JsonObject g, int uid, String day) {
        for (JsonObject a : store.where("arrangements", "uid", uid)) {
            if (num(a, "gid") == num(g, "id") && str(a, "day").equals(day)) return store.row("workShifts", num(a, "shiftId"));
        }
        List<String> shifts = ids(str(g, "shiftIds"));
        return shifts.isEmpty() ? null : store.row("workShifts", shifts.get(0));
    }

    /** The clock-in (flag 0) and clock-out (flag 1) points of the user's shift on the day, made on first use. */
    private List<JsonObject> details(JsonObject u, JsonObject shift, String day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : store.where("scheduleDetails", "userId", num(u, "id"))) {
            if (str(d, "day").equals(day) && num(d, "shiftId") == num(shift, "id")) out.add(d);
        }
        if (!out.isEmpty()) return out;
        for (JsonElement e : shift.getAsJsonArray("sonshift")) {
            JsonObject son = e.getAsJsonObject();
            for (int flag = 0; flag < 2; flag++) {
                String clock = str(son, flag == 0 ? "begin" : "end");
                String[] window = str(son, flag == 0 ? "begin_clock" : "end_clock").split(",");
                JsonObject d = new JsonObject();
                d.addProperty("userId", num(u, "id"));
                d.addProperty("companyId", num(u, "companyId"));
                d.addProperty("day", day);
                d.addProperty("shiftId", num(shift, "id"));
                d.addProperty("flag", flag);
                d.addProperty("workClock", clock);
                d.addProperty("isNextDay", flag == 1 && num(son, "end_over") == 2 ? 1 : 0);
                d.addProperty("rangeMinutes", flag == 0 ? minutes(clock) - minutes(window[0])
                        : minutes(window[window.length - 1]) - minutes(clock));
                out.add(store.insert("scheduleDetails", d));
            }
        }
        return out;
    }

    private JsonObject signOf(JsonObject detail) {
        for (JsonObject s : store.where("signs", "sdId", num(detail, "id"))) {
            if (num(s, "userId") == num(detail, "userId")) return s;
        }
        return null;
    }

    private boolean onLeave(int uid, String day) {
        for (JsonObject l : store.where("leaves", "createId", uid)) {
            if (num(l, "isOver") == 2 && num(l, "finalApprovalResult") == 1
                    && str(l, "startTime").compareTo(day + "~") < 0 && str(l, "endTime").compareTo(day) >= 0) return true;
        }
        return false;
    }

    /** A point's state: its punch (1 normal, 2 late, 3 early), else 6 on leave, 5 absent once the day is past, 0 open. */
    private int status(JsonObject d) {
        JsonObject s = signOf(d);
        if (s != null) return num(s, "state");
        if (onLeave(num(d, "userId"), str(d, "day"))) return 6;
        return str(d, "day").compareTo(LocalDate.now().toString()) < 0 ? 5 : 0;
    }

    /** The user's points of each day of the month up to today, by day. */
    private Map<String, List<JsonObject>> month(JsonObject u, int year, int month) {
        Map<String, List<JsonObject>> days = new java.util.LinkedHashMap<>();
        JsonObject g = groupOf(u);
        for (LocalDate d = LocalDate.of(year, month, 1); g != null && d.getMonthValue() == month && !d.isAfter(LocalDate.now());
             d = d.plusDays(1)) {
            JsonObject shift = shiftOn(g, num(u, "id"), d.toString());
            if (shift != null) days.put(d.toString(), details(u, shift, d.toString()));
        }
        return days;
    }

    /** Users of the department and its sub-departments. */
    private List<JsonObject> usersOf(int organize) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : store.rows("users")) {
            JsonObject dept = store.row("departments", num(u, "departmentId"));
            if (dept != null && (num(dept, "id") == organize || num(dept, "parentId") == organize)) out.add(u);
        }
        return out;
    }

    private static LocalDate date(String ymd) {
        String[] t = ymd.split("-");
        return LocalDate.of(Integer.parseInt(t[0]), Integer.parseInt(t[1]), t.length > 2 ? Integer.parseInt(t[2]) : 1);
    }

    private static String hhmm(JsonObject sign) {
        return sign == null ? "未打卡" : str(sign, "signTime").substring(11, 16);
    }

    private Object groupRow(JsonObject g) {
        List<String> orgNames = new ArrayList<>(), leaders = new ArrayList<>();
        for (String id : ids(str(g, "organizes"))) orgNames.add(str(store.row("departments", id), "name"));
        for (String id : ids(str(g, "leader"))) leaders.add(str(store.row("users", id), "name"));
        List<Object> shifts = new ArrayList<>();
        for (String id : ids(str(g, "shiftIds"))) {
            JsonObject sh = store.row("workShifts", id);
            if (sh != null) shifts.add(map("id", id, "name", str(sh, "name"), "work_time", workTime(sh)));
        }
        List<String> places = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("places")) places.add(str(e.getAsJsonObject(), "address"));
        return map("id", str(g, "id"), "name", str(g, "name"), "organizes", str(g, "organizes"), "leader", str(g, "leader"),
                "organize_count", ids(str(g, "organizes")).size(), "usercount", members(g).size(),
                "organize_name", String.join(",", orgNames), "leader_name", String.join(",", leaders),
                "addressinfo", String.join(",", places), "group_shift", shifts);
    }

    private static String workTime(JsonObject shift) {
        List<String> periods = new ArrayList<>();
        for (JsonElement e : shift.getAsJsonArray("sonshift")) {
            periods.add(str(e.getAsJsonObject(), "begin") + "-" + str(e.getAsJsonObject(), "end"));
        }
        return String.join(",", periods);
    }

    /** Users of the company and how many of them an attendance group clocks. */
    private Object[] counts(int uid) {
        JsonObject me = store.row("users", uid);
        int all = 0, clocked = 0;
        for (JsonObject u : store.rows("users")) {
            if (me != null && num(u, "companyId") != num(me, "companyId")) continue;
            all++;
            clocked += groupOf(u) != null ? 1 : 0;
        }
        return new Object[]{"usercount", String.valueOf(all), "workcount", clocked};
    }

    private List<Object> people(String csv) {
        List<Object> out = new ArrayList<>();
        for (String id : ids(csv)) {
            JsonObject u = store.row("users", id);
            if (u != null) out.add(map("id", id, "name", str(u, "name"), "head_url", LookupRoutes.headUrl(u)));
        }
        return out;
    }

    /** The shifts of the company in the screens' form; flag 2 for those of the group. */
    private List<Object> shiftRows(int companyId, JsonObject group) {
        List<Object> out = new ArrayList<>();
        List<String> mine = group == null ? new ArrayList<>() : ids(str(group, "shiftIds"));
        for (JsonObject sh : store.rows("workShifts")) {
            if (num(sh, "companyId") != companyId && !mine.contains(str(sh, "id"))) continue;
            out.add(map("id", str(sh, "id"), "name", str(sh, "name"), "flag", mine.contains(str(sh, "id")) ? "2" : "1",
                    "work_time", workTime(sh)));
        }
        return out;
    }

    /** Adds the places of the JSON list [{address,name,latitude,longitude,shiftids}] to the group. */
    private void addPlaces(JsonObject g, String json) {
        if (json == null || json.trim().isEmpty()) return;
        int id = 0;
        for (JsonObject other : store.rows("workGroups")) {
            for (JsonElement e : other.getAsJsonArray("places")) id = Math.max(id, num(e.getAsJsonObject(), "id"));
        }
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            e.getAsJsonObject().addProperty("id", ++id);
            g.getAsJsonArray("places").add(e);
        }
    }

    /** Sets the shift from the form: name, late and absence minutes, and its periods (sonshift JSON). */
    private JsonObject shiftFrom(JsonObject sh, Map<String, String> p) {
        sh.addProperty("name", p.get("name"));
        sh.addProperty("last_leave", Routes.num(p, "last_leave"));
        sh.addProperty("last_kg", Routes.num(p, "last_kg"));
        sh.addProperty("shift_num", Routes.num(p, "shift_num"));
        JsonArray sons = JsonParser.parseString(p.getOrDefault("sonshift", "[]")).getAsJsonArray();
        int id = 0;
        for (JsonObject other : store.rows("workShifts")) {
            for (JsonElement e : other.getAsJsonArray("sonshift")) id = Math.max(id, num(e.getAsJsonObject(), "id"));
        }
        for (JsonElement e : sons) {
            if (str(e.getAsJsonObject(), "id").isEmpty()) e.getAsJsonObject().addProperty("id", ++id);
        }
        sh.add("sonshift", sons);
        return sh;
    }

    /** A day as the scheduling screen sends it: the seconds of its start. */
    private static String seconds(LocalDate d) {
        return String.valueOf(d.atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond());
    }

    private static LocalDate day(String seconds) {
        return java.time.Instant.ofEpochSecond(Long.parseLong(seconds)).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
    }

    private static JsonArray array(String json) {
        return json == null || json.isEmpty() ? new JsonArray() : JsonParser.parseString(json).getAsJsonArray();
    }

    /** Schedules the member's shift on the day (-1 rest is stored as shift 0). */
    private void arrange(JsonObject g, int uid, LocalDate day, String shiftId) {
        JsonObject a = null;
        for (JsonObject o : store.where("arrangements", "uid", uid)) {
            if (num(o, "gid") == num(g, "id") && str(o, "day").equals(day.toString())) a = o;
        }
        if (a == null) {
            a = new JsonObject();
            a.addProperty("gid", num(g, "id"));
            a.addProperty("uid", uid);
            a.addProperty("day", day.toString());
            store.insert("arrangements", a);
        }
        a.addProperty("shiftId", "-1".equals(shiftId) ? 0 : Integer.parseInt(shiftId));
    }

    /** The roll call of the member on the shift (calltype 1 check-in, 2 check-out), or null. */
    private JsonObject callOf(JsonObject shift, int calltype, String uid) {
        for (JsonObject c : store.where("rollCalls", "shiftId", num(shift, "id"))) {
            if (num(c, "calltype") == calltype && str(c, "uid").equals(uid)) return c;
        }
        return null;
    }

    private boolean called(JsonObject shift, int calltype) {
        for (JsonObject c : store.where("rollCalls", "shiftId", num(shift, "id"))) if (num(c, "calltype") == calltype) return true;
        return false;
    }

    @Override
    public void register(OaServer server) {
        store = server.store;
        server.store.load("/seed-attendance.json");
        server.route("Sign/GetUserWorkGroup", p -> {
            JsonObject u = store.row("users", Routes.num(p, "UserId"));
            JsonObject g = u == null ? null : groupOf(u);
            if (g == null) return map("Code", 500, "Message", "您不在任何考勤组");
            String day = p.getOrDefault("time", LocalDate.now().toString());
            JsonObject shift = shiftOn(g, num(u, "id"), day);
            if (shift == null) return map("Code", 500, "Message", "今日休息");
            List<Object> detailList = new ArrayList<>(), signList = new ArrayList<>(), places = new ArrayList<>();
            for (JsonObject d : details(u, shift, day)) {
                detailList.add(map("Id", num(d, "id"), "Flag", num(d, "flag"), "WorkClock", str(d, "workClock"),
                        "IsNextDay", num(d, "isNextDay"), "RangeMinutes", num(d, "rangeMinutes")));
                JsonObject s = signOf(d);
                int state = s == null ? 0 : num(s, "state") == 3 ? 4 : num(s, "state");
                signList.add(map("ScheduleDetailId", num(d, "id"), "SignState", state,
                        "SignTime", s == null ? null : str(s, "signTime"), "SignAddr", s == null ? null : str(s, "signAddr")));
            }
            for (JsonElement e : g.getAsJsonArray("places")) {
                JsonObject a = e.getAsJsonObject();
                places.add(map("Address", str(a, "address"), "Lng", str(a, "longitude"), "Lat", str(a, "latitude")));
            }
            return map("Code", 200, "Message", "", "ReturnData", map(
                    "WorkGroup", map("Name", str(g, "name"), "Range", num(g, "range")),
                    "Shifts", map("Name", str(shift, "name"), "AllowAbsentMinutes", num(shift, "last_kg")),
                    "Schedule", map("IsLeave", onLeave(num(u, "id"), day) ? 1 : 0),
                    "ScheduleDetailList", detailList, "WorkGroupPlacesList", places, "ScheduleSignsList", signList));
        });
        server.route("Sign/UserSign", p -> {
            JsonObject d = store.row("scheduleDetails", Routes.num(p, "sdId"));
            if (d == null || num(d, "userId") != Routes.num(p, "userId")) return map("code", 500, "message", "没有该班次");
            if (signOf(d) != null) return map("code", 500, "message", "已打过卡");
            String time = p.getOrDefault("signTime", SessionRoutes.now());
            JsonObject shift = store.row("workShifts", num(d, "shiftId"));
            int at = minutes(time.substring(11, 16)), clock = minutes(str(d, "workClock"));
            int state = num(d, "flag") == 0 ? (at > clock + num(shift, "last_leave") ? 2 : 1)
                    : (num(d, "isNextDay") == 0 && at < clock ? 3 : 1);
            JsonObject s = new JsonObject();
            s.addProperty("companyId", Routes.num(p, "companyId"));
            s.addProperty("userId", Routes.num(p, "userId"));
            s.addProperty("sdId", num(d, "id"));
            s.addProperty("signTime", time);
            s.addProperty("state", state);
            s.addProperty("abnormal", Routes.num(p, "abnormal"));
            s.addProperty("signLoc", p.getOrDefault("signLoc", ""));
            s.addProperty("signAddr", p.getOrDefault("signAddr", ""));
            s.addProperty("imgUrl", p.getOrDefault("imgUrl", ""));
            s.addProperty("remark", p.getOrDefault("remark", ""));
            store.insert("signs", s);
            return map("code", 200, "message", "打卡成功");
        });
        server.route("Work/workRecord", p -> {
            JsonObject u = store.row("users", Routes.num(p, "suid"));
            if (u == null) return map("status", 1, "result", "2");
            List<Object> data = new ArrayList<>();
            int leave = 0, late = 0, early = 0, noclock = 0, address = 0;
            for (Map.Entry<String, List<JsonObject>> day : month(u, Routes.num(p, "year"), Routes.num(p, "month")).entrySet()) {
                JsonObject in = day.getValue().get(0), out = day.getValue().get(1);
                int b = status(in), e = status(out);
                leave += b == 6 ? 1 : 0;
                late += b == 2 ? 1 : 0;
                early += e == 3 ? 1 : 0;
                noclock += (b == 5 ? 1 : 0) + (e == 5 ? 1 : 0);
                for (JsonObject d : day.getValue()) address += signOf(d) != null && num(signOf(d), "abnormal") == 1 ? 1 : 0;
                LocalDate date = LocalDate.parse(day.getKey());
                data.add(map("id", str(in, "id"), "begin", str(in, "workClock"), "end", str(out, "workClock"),
                        "begin_status", b == 1 ? "1" : "2", "end_status", e == 1 ? "1" : "2",
                        "month", String.valueOf(date.getMonthValue()), "day", String.valueOf(date.getDayOfMonth()),
                        "status", b == 1 && e == 1 ? "0" : "1", "name", str(store.row("workShifts", num(in, "shiftId")), "name")));
            }
            return map("status", 1, "result", "1", "data", data, "work_count", data.isEmpty() ? null : map(
                    "allcount", data.size(), "leave", leave, "late", String.valueOf(late), "early", String.valueOf(early),
                    "noclock", noclock, "time_error", late + early, "address_error", address));
        });
        server.route("Work/workRecordInfo", p -> {
            JsonObject in = store.row("scheduleDetails", Routes.num(p, "record_id"));
            if (in == null) return map("status", 1, "result", "2");
            JsonObject out = in;
            for (JsonObject d : store.where("scheduleDetails", "userId", num(in, "userId"))) {
                if (num(d, "id") == num(in, "id") + 1 && num(d, "flag") == 1) out = d;
            }
            JsonObject b = signOf(in), e = signOf(out);
            return map("status", 1, "result", "1", "clockinfo", map(
                    "work_begin", hhmm(b), "begin_status", status(in) == 1 ? "1" : "2",
                    "begin_address", b == null ? "" : str(b, "signAddr"), "begin_remarks", b == null ? "" : str(b, "remark"),
                    "work_end", hhmm(e), "end_status", status(out) == 1 ? "1" : "2",
                    "end_address", e == null ? "" : str(e, "signAddr"), "end_remarks", e == null ? "" : str(e, "remark")));
        });
        server.route("Workclock/workGroupList", p -> {
            JsonObject me = store.row("users", Routes.num(p, "uid"));
            List<Object> data = new ArrayList<>();
            for (JsonObject g : store.rows("workGroups")) {
                if (me == null || num(g, "companyId") == num(me, "companyId")) data.add(groupRow(g));
            }
            int page = Math.max(1, Routes.num(p, "p"));
            List<Object> shown = data.subList(Math.min(data.size(), (page - 1) * 10), Math.min(data.size(), page * 10));
            Object[] c = counts(Routes.num(p, "uid"));
            return map("status", 1, c[0], c[1], c[2], c[3], "totalPages", (data.size() + 9) / 10, "data", shown);
        });
        server.route("Workclock/oneWorkGroup", p -> {
            JsonObject g = store.row("workGroups", Routes.num(p, "gid"));
            Object[] c = counts(Routes.num(p, "uid"));
            return g == null ? map("status", 1, "result", 2) : map("status", 1, "result", 1, c[0], c[1], c[2], c[3], "groupinfo", groupRow(g));
        });
        server.route("Workclock/delWorkgroup", p -> {
            JsonObject g = store.row("workGroups", Routes.num(p, "gid"));
            if (g == null) return map("status", 1, "result", 2);
            store.rows("workGroups").remove(g);
            Object[] c = counts(Routes.num(p, "uid"));
            return map("status", 1, "result", 1, c[0], c[1], c[2], c[3]);
        });
        server.route("Workclock/checkOrganize", p -> {
            // the chosen departments that another group already clocks
            List<Object> taken = new ArrayList<>();
            for (String id : ids(p.getOrDefault("organize", ""))) {
                for (JsonObject g : store.rows("workGroups")) {
                    if (num(g, "id") != Routes.num(p, "gid") && ids(str(g, "organizes")).contains(id)) {
                        taken.add(map("id", id, "name", str(store.row("departments", id), "name")));
                    }
                }
            }
            return map("status", 1, "organize", taken);
        });
        server.route("Workclock/checkUser", p -> {
            // the chosen people (orther) whom another group already clocks
            List<Object> taken = new ArrayList<>();
            for (String id : ids(p.getOrDefault("orther", ""))) {
                JsonObject u = store.row("users", id);
                JsonObject g = u == null ? null : groupOf(u);
                if (g != null && num(g, "id") != Routes.num(p, "gid")) taken.add(map("id", id, "name", str(u, "name")));
            }
            return map("status", 1, "orther", taken);
        });
        server.route("Workclock/addWorkgroup", p -> {
            JsonObject me = store.row("users", Routes.num(p, "uid"));
            if (p.getOrDefault("name", "").isEmpty() || ids(p.getOrDefault("organizes", "")).isEmpty()) return map("status", 1, "result", 2);
            JsonObject g = new JsonObject();
            g.addProperty("companyId", me == null ? 0 : num(me, "companyId"));
            g.add("places", new JsonArray());
            store.insert("workGroups", g);
            for (String k : new String[]{"name", "organizes", "leader"}) g.addProperty(k, p.getOrDefault(k, ""));
            g.addProperty("noClock", p.getOrDefault("no_clock", ""));
            g.addProperty("joinUser", p.getOrDefault("join_user", ""));
            g.addProperty("shiftIds", p.getOrDefault("shiftids", ""));
            g.addProperty("range", Routes.num(p, "range"));
            g.addProperty("beyond_range", Routes.num(p, "beyond_range"));
            addPlaces(g, p.get("placeids"));
            return map("status", 1, "result", 1);
        });
        server.route("Workclock/groupInfo", p -> {
            JsonObject g = store.row("workGroups", Routes.num(p, "gid"));
            if (g == null) return map("status", 2);
            List<Object> orgs = new ArrayList<>();
            for (String id : ids(str(g, "organizes"))) {
                JsonObject d = store.row("departments", id);
                orgs.add(map("id", id, "name", str(d, "name"), "level", num(d, "parentId") == 0 ? "2" : "3"));
            }
            return map("status", 1, "data", map("name", str(g, "name"), "leader_name", people(str(g, "leader")),
                    "join_user", people(str(g, "joinUser")), "no_clockname", people(str(g, "noClock")), "organize_name", orgs));
        });
        server.route("Workclock/editGroupInfo", p -> {
            JsonObject g = store.row("workGroups", Routes.num(p, "gid"));
            if (g == null || p.getOrDefault("name", "").isEmpty()) return map("status", 1, "result", 2);
            for (String k : new String[]{"name", "organizes", "leader"}) g.addProperty(k, p.getOrDefault(k, str(g, k)));
            g.addProperty("noClock", p.getOrDefault("no_clock", ""));
            g.addProperty("joinUser", p.getOrDefault("join_user", ""));
            return map("status", 1, "result", 1);
        });
        server.route("Workclock/groupRole", p -> {
            JsonObject g = store.row("workGroups", Routes.num(p, "gid"));
            if (g == null) return map("status", 2);
            List<Object> shifts = new ArrayList<>(), places = new ArrayList<>();
            for (String id : ids(str(g, "shiftIds"))) {
                JsonObject sh = store.row("workShifts", id);
                if (sh != null) shifts.add(map("id", id, "name", str(sh, "name"), "flag", "2", "work_time", workTime(sh)));
            }
            for (JsonElement e : g.getAsJsonArray("places")) {
                JsonObject a = e.getAsJsonObject();
                List<String> names = new ArrayList<>();
                for (String id : ids(str(a, "shiftids"))) names.add(str(store.row("workShifts", id), "name"));
                places.add(map("id", str(a, "id"), "address", str(a, "address"), "name", str(a, "name"), "shift_name", String.join(",", names)));
            }
            return map("status", 1, "data", map("name", str(g, "name"), "range", str(g, "range"),
                    "beyond_range", str(g, "beyond_range"), "group_shift", shifts, "address", places));
        });
        server.route("Workclock/editGroupRole", p -> {
            JsonObject g = store.row("workGroups", Routes.num(p, "gid"));
            if (g == null) return map("status", 1, "result", 2);
            List<String> gone = ids(p.getOrDefault("del_place", ""));
            JsonArray kept = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("places")) if (!gone.contains(str(e.getAsJsonObject(), "id"))) kept.add(e);
            g.add("places", kept);
            addPlaces(g, p.get("placeids"));
            g.addProperty("shiftIds", p.getOrDefault("shiftids", str(g, "shiftIds")));
            g.addProperty("range", Routes.num(p, "range"));
            g.addProperty("beyond_range", Routes.num(p, "beyond_range"));
            return map("status", 1, "result", 1);
        });
        server.route("Workclock/shiftList", p -> {
            JsonObject me = store.row("users", Routes.num(p, "uid"));
            return map("status", 1, "data", shiftRows(me == null ? 0 : num(me, "companyId"), store.row("workGroups", Routes.num(p, "gid"))));
        });
        server.route("Workclock/addShift", p -> {
            JsonObject me = store.row("users", Routes.num(p, "uid"));
            if (p.getOrDefault("name", "").isEmpty()) return map("status", 1, "result", 2);
            JsonObject sh = new JsonObject();
            sh.addProperty("companyId", me == null ? 0 : num(me, "companyId"));
            store.insert("workShifts", shiftFrom(sh, p));
            return map("status", 1, "result", 1);
        });
        server.route("Workclock/shiftInfo", p -> {
            JsonObject sh = store.row("workShifts", Routes.num(p, "shift_id"));
            return sh == null ? map("status", 2) : map("status", 1, "data", map("name", str(sh, "name"),
                    "shift_num", str(sh, "shift_num"), "last_leave", str(sh, "last_leave"), "last_kg", str(sh, "last_kg"),
                    "sonshift", sh.getAsJsonArray("sonshift")));
        });
        server.route("Workclock/editShiftInfo", p -> {
            JsonObject sh = store.row("workShifts", Routes.num(p, "shift_id"));
            if (sh == null || p.getOrDefault("name", "").isEmpty()) return map("status", 1, "result", 2);
            shiftFrom(sh, p);
            return map("status", 1, "result", 1);
        });
        server.route("Workclock/delShift", p -> {
            JsonObject sh = store.row("workShifts", Routes.num(p, "shift_id"));
            if (sh == null) return map("status", 1, "result", 2);
            store.rows("workShifts").remove(sh);
            for (JsonObject g : store.rows("workGroups")) {
                List<String> left = ids(str(g, "shiftIds"));
                left.remove(str(sh, "id"));
                g.addProperty("shiftIds", String.join(",", left));
            }
            return map("status", 1, "result", 1);
        });
        server.route("Workclock/arrangeWorkList", p -> {
            // the group's members by the 7 days of a week (this week, or the one before/after someday with week_type 1/2),
            // each day's shift (-1 rest); day_time is the day's start in seconds, month_last the last day of this month
            JsonObject g = store.row("workGroups", Routes.num(p, "gid"));
            if (g == null) return map("status", 2);
            LocalDate monday = LocalDate.now().with(java.time.DayOfWeek.MONDAY);
            if (p.containsKey("someday")) {
                monday = day(p.get("someday")).with(java.time.DayOfWeek.MONDAY)
                        .plusWeeks("1".equals(p.get("week_type")) ? -1 : 1);
            }
            List<Object> titles = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                LocalDate d = monday.plusDays(i);
                titles.add(map("week", "周" + "一二三四五六日".charAt(i), "month", d.getMonthValue() + "-" + d.getDayOfMonth(), "day_time", seconds(d)));
            }
            List<Object> list = new ArrayList<>();
            for (JsonObject u : members(g)) {
                List<Object> data = new ArrayList<>();
                for (int i = 0; i < 7; i++) {
                    JsonObject sh = shiftOn(g, num(u, "id"), monday.plusDays(i).toString());
                    data.add(map("uid", str(u, "id"), "day_time", seconds(monday.plusDays(i)),
                            "shift_id", sh == null ? "-1" : str(sh, "id"), "shift_name", sh == null ? "休息" : str(sh, "name")));
                }
                list.add(map("id", str(u, "id"), "name", str(u, "name"), "data", data));
            }
            List<Object> shifts = new ArrayList<>();
            for (String id : ids(str(g, "shiftIds"))) {
                JsonObject sh = store.row("workShifts", id);
                if (sh != null) shifts.add(map("shift_id", id, "name", str(sh, "name"), "work_time", workTime(sh)));
            }
            shifts.add(map("shift_id", "-1", "name", "休息", "work_time", ""));
            LocalDate now = LocalDate.now();
            return map("status", 1, "titletime", titles, "list", list, "group_shift", shifts,
                    "month_last", seconds(now.withDayOfMonth(now.lengthOfMonth())));
        });
        server.route("Workclock/arrangeWork", p -> {
            // saves the week: whole days for everyone (datework), then each member to the month's end (monthwork), then single cells (onework)
            JsonObject g = store.row("workGroups", Routes.num(p, "gid"));
            if (g == null) return map("status", 1, "result", 2);
            for (JsonElement e : array(p.get("datework"))) {
                LocalDate day = day(str(e.getAsJsonObject(), "dayTime"));
                for (JsonObject u : members(g)) arrange(g, num(u, "id"), day, str(e.getAsJsonObject(), "shift_id"));
            }
            LocalDate now = LocalDate.now();
            for (JsonElement e : array(p.get("monthwork"))) {
                for (LocalDate d = now.plusDays(1); d.getMonthValue() == now.getMonthValue(); d = d.plusDays(1)) {
                    arrange(g, num(e.getAsJsonObject(), "uid"), d, str(e.getAsJsonObject(), "shift_id"));
                }
            }
            for (JsonElement e : array(p.get("onework"))) {
                LocalDate day = day(str(e.getAsJsonObject(), "day_time"));
                arrange(g, num(e.getAsJsonObject(), "uid"), day, str(e.getAsJsonObject(), "shift_id"));
            }
            return map("status", 1, "result", 1);
        });
        server.route("Work/shiftList", p -> {
            // today's shifts the user calls the roll of; begin/end 1 not called yet, 2 called
            List<Object> data = new ArrayList<>();
            for (JsonObject sh : store.where("rollShifts", "day", LocalDate.now().toString())) {
                if (!ids(str(sh, "leader")).contains(p.get("uid"))) continue;
                data.add(map("name", str(sh, "name"), "p_name", str(sh, "p_name"), "shift_id", str(sh, "id"), "cid", str(sh, "id"),
                        "begin", called(sh, 1) ? "2" : "1", "end", called(sh, 2) ? "2" : "1"));
            }
            return map("status", 1, "result", data.isEmpty() ? 2 : 1, "data", data);
        });
        server.route("Work/rollCallInfo", p -> {
            // the members with their call (1 arrived/done, 2 late/early, 3 leave, 4 absent), by default arrived or on leave
            JsonObject sh = store.row("rollShifts", Routes.num(p, "shift_id"));
            if (sh == null) return map("status", 1, "result", 2);
            List<Object> data = new ArrayList<>();
            for (String uid : ids(str(sh, "users"))) {
                JsonObject c = callOf(sh, Routes.num(p, "calltype"), uid);
                boolean leave = onLeave(Integer.parseInt(uid), str(sh, "day"));
                data.add(map("uid", uid, "name", str(store.row("users", uid), "name"), "status", c != null ? str(c, "status") : leave ? "3" : "1",
                        "leave_type", leave ? "请假" : "", "explain", ""));
            }
            return map("status", 1, "result", data.isEmpty() ? 2 : 1, "organize_id", str(sh, "organizeId"), "data", data);
        });
        server.route("Work/addCallResult", p -> {
            // records the call of every member: the status sent for the people changed, else arrived (or on leave)
            JsonObject sh = store.row("rollShifts", Routes.num(p, "shift_id"));
            if (sh == null) return map("status", 1, "result", 2);
            int calltype = Routes.num(p, "calltype");
            Map<String, String> sent = new java.util.HashMap<>();
            for (JsonElement e : JsonParser.parseString(p.getOrDefault("userarr", "[]")).getAsJsonArray()) {
                sent.put(str(e.getAsJsonObject(), "uid"), str(e.getAsJsonObject(), "status"));
            }
            for (String uid : ids(str(sh, "users"))) {
                JsonObject c = callOf(sh, calltype, uid);
                if (c == null) {
                    c = new JsonObject();
                    c.addProperty("shiftId", num(sh, "id"));
                    c.addProperty("calltype", calltype);
                    c.addProperty("uid", uid);
                    store.insert("rollCalls", c);
                }
                String status = sent.containsKey(uid) ? sent.get(uid) : onLeave(Integer.parseInt(uid), str(sh, "day")) ? "3" : "1";
                c.addProperty("status", sent.containsKey(uid) || !c.has("status") ? status : str(c, "status"));
            }
            return map("status", 1, "result", 1);
        });
        server.route("Work/addShiftUser", p -> {
            JsonObject sh = store.row("rollShifts", Routes.num(p, "shift_id"));
            if (sh == null) return map("status", 1, "result", 2);
            List<String> users = ids(str(sh, "users"));
            for (String uid : ids(p.getOrDefault("shift_uid", ""))) if (!users.contains(uid)) users.add(uid);
            sh.addProperty("users", String.join(",", users));
            return map("status", 1, "result", 1);
        });
        server.route("Work/delShiftUser", p -> {
            JsonObject sh = store.row("rollShifts", Routes.num(p, "shift_id"));
            if (sh == null) return map("status", 1, "result", 2);
            List<String> users = ids(str(sh, "users"));
            users.removeAll(ids(p.getOrDefault("shift_uid", "")));
            sh.addProperty("users", String.join(",", users));
            return map("status", 1, "result", 1);
        });
        server.route("Work/myShift", p -> {
            // the user's shifts of the day: call_flag 1 once called; status 1 checked in, 2 checked out, 3 leave, 4 absent
            String day = p.getOrDefault("search_day", LocalDate.now().toString());
            String uid = p.get("uid");
            List<Object> data = new ArrayList<>();
            for (JsonObject sh : store.where("rollShifts", "day", day)) {
                if (!ids(str(sh, "users")).contains(uid)) continue;
                JsonObject in = callOf(sh, 1, uid), out = callOf(sh, 2, uid), last = out != null ? out : in;
                String st = last == null ? "" : "3".equals(str(last, "status")) || "4".equals(str(last, "status")) ? str(last, "status") : out != null ? "2" : "1";
                List<Object> callers = new ArrayList<>();
                for (String id : ids(str(sh, "leader"))) {
                    JsonObject u = store.row("users", id);
                    callers.add(map("id", id, "name", str(u, "name"), "phone", str(u, "mobile")));
                }
                data.add(map("shift_pname", str(sh, "p_name"), "shift_name", str(sh, "name"), "call_flag", last == null ? "0" : "1",
                        "call_status", st, "status", st, "begin_status", in == null ? "" : str(in, "status"),
                        "end_status", out == null ? "" : str(out, "status"), "call_person", callers));
            }
            String week = "一二三四五六日".substring(LocalDate.parse(day).getDayOfWeek().getValue() - 1).substring(0, 1);
            return map("status", 1, "result", data.isEmpty() ? 2 : 1, "today", day, "week", week, "data", data);
        });
        server.route("Workclock/ogeReport", p -> {
            // per day of the month up to today: call_flag 1 if anyone of the department had a shift, status the codes
            // seen (2 late, 5 absent, 6 leave), else "1" all normal
            LocalDate first = date(p.getOrDefault("report_date", LocalDate.now().toString()));
            Map<Integer, java.util.TreeSet<Integer>> codes = new java.util.TreeMap<>();
            for (JsonObject u : usersOf(Routes.num(p, "organize_id"))) {
                for (Map.Entry<String, List<JsonObject>> day : month(u, first.getYear(), first.getMonthValue()).entrySet()) {
                    java.util.TreeSet<Integer> seen = codes.computeIfAbsent(LocalDate.parse(day.getKey()).getDayOfMonth(), k -> new java.util.TreeSet<>());
                    for (JsonObject d : day.getValue()) {
                        int st = status(d);
                        if (st == 2 || st == 5 || st == 6) seen.add(st);
                    }
                }
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, java.util.TreeSet<Integer>> day : codes.entrySet()) {
                String st = day.getValue().isEmpty() ? "1" : day.getValue().toString().replaceAll("[\\[\\] ]", "");
                list.add(map("call_flag", 1, "status", st, "day", String.valueOf(day.getKey())));
            }
            return map("status", 1, "monthlist", list);
        });
        server.route("Workclock/ogeDayReport", p -> {
            // the day's shifts of the department, each with its people's clock-in and clock-out states
            String day = date(p.getOrDefault("report_date", LocalDate.now().toString())).toString();
            Map<String, List<Object>> byShift = new java.util.LinkedHashMap<>();
            for (JsonObject u : usersOf(Routes.num(p, "organize_id"))) {
                JsonObject g = groupOf(u);
                JsonObject shift = g == null || day.compareTo(LocalDate.now().toString()) > 0 ? null : shiftOn(g, num(u, "id"), day);
                if (shift == null) continue;
                List<JsonObject> ds = details(u, shift, day);
                byShift.computeIfAbsent(str(shift, "name"), k -> new ArrayList<>())
                        .add(map("name", str(u, "name"), "begin_status", status(ds.get(0)), "end_status", status(ds.get(1))));
            }
            List<Object> data = new ArrayList<>();
            for (Map.Entry<String, List<Object>> s : byShift.entrySet()) {
                data.add(map("shift_name", s.getKey(), "son", java.util.Collections.singletonList(map("report", s.getValue()))));
            }
            return map("status", 1, "data", data);
        });
    }
}
