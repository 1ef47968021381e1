// Stand-in back end, inspection area: work-check dashboard and attendance detail, per-unit and personal statistics,
// the electronic supervision page and its attendance overview, duty ledger, off-post history, track analysis and leaders.
package oaserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static oaserver.Routes.map;
import static oaserver.Store.num;
import static oaserver.Store.str;

public class InspectionRoutes implements Routes {
    private static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyy-M-d");
    private Store store;

    /** The period of a request: start/end, or searchdate as a day (Y-M-D) or a month (Y-M); today otherwise. */
    private static LocalDate[] period(Map<String, String> p) {
        String s = p.getOrDefault("searchdate", p.getOrDefault("search_date", p.getOrDefault("day", "")));
        if (p.containsKey("start") && p.containsKey("end")) {
            return new LocalDate[]{LocalDate.parse(p.get("start"), YMD), LocalDate.parse(p.get("end"), YMD)};
        } else if (s.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            return new LocalDate[]{LocalDate.parse(s, YMD), LocalDate.parse(s, YMD)};
        } else if (s.matches("\\d{4}-\\d{1,2}")) {
            LocalDate first = LocalDate.parse(s + "-1", YMD);
            return new LocalDate[]{first, first.plusMonths(1).minusDays(1)};
        }
        return new LocalDate[]{LocalDate.now(), LocalDate.now()};
    }

    private static boolean in(String date, LocalDate[] range) {
        return date.length() >= 10 && date.substring(0, 10).compareTo(range[0].toString()) >= 0
                && date.substring(0, 10).compareTo(range[1].toString()) <= 0;
    }

    private static LocalDate[] back(LocalDate[] range, long days) {
        return new LocalDate[]{range[0].minusDays(days), range[1].minusDays(days)};
    }

    private static int percent(double now, double before) {
        return before == 0 ? (now == 0 ? 0 : 100) : (int) Math.round((now - before) * 100 / before);
    }

    private Set<Integer> companyTree(int id) {
        Set<Integer> ids = new HashSet<>();
        ids.add(id);
        for (JsonObject sub : store.where("companies", "fatherId", id)) ids.addAll(companyTree(num(sub, "id")));
        return ids;
    }

    private Set<Integer> deptTree(int id) {
        Set<Integer> ids = new HashSet<>();
        ids.add(id);
        for (JsonObject sub : store.where("departments", "parentId", id)) ids.addAll(deptTree(num(sub, "id")));
        return ids;
    }

    /** Users of the requester's company and its sub-units. */
    private List<JsonObject> usersOf(int uid) {
        JsonObject me = store.row("users", uid);
        Set<Integer> units = companyTree(me == null ? 0 : num(me, "companyId"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : store.rows("users")) if (units.contains(num(u, "companyId"))) list.add(u);
        return list;
    }

    /** 1 normal, 2 late, 3 on leave, 4 absent (no sign), 5 left early (abnormal sign) on the day. */
    private int status(JsonObject u, LocalDate day) {
        for (JsonObject l : store.where("leaves", "createId", num(u, "id"))) {
            if (num(l, "isOver") == 2 && num(l, "finalApprovalResult") == 1
                    && str(l, "startTime").compareTo(day + "~") < 0 && str(l, "endTime").compareTo(day.toString()) >= 0) return 3;
        }
        int status = 4;
        for (JsonObject s : signsOn(u, day)) {
            status = Math.max(status == 4 ? 1 : status, num(s, "abnormal") == 1 ? 5 : num(s, "state") == 2 ? 2 : 1);
        }
        return status;
    }

    private List<JsonObject> signsOn(JsonObject u, LocalDate day) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : store.where("signs", "userId", num(u, "id"))) {
            if (str(s, "signTime").startsWith(day.toString())) list.add(s);
        }
        return list;
    }

    /** The user's event (1), inventory (2) or mileage in km (3) total in the period; events (4) or inventories (5) taken part in. */
    private double score(int datatype, JsonObject u, LocalDate[] range) {
        double sum = 0;
        if (datatype > 3) {
            for (JsonObject r : store.rows(datatype == 4 ? "eventReports" : "inventoryReports")) {
                if (in(str(r, "createTime"), range) && joined(r, u)) sum++;
            }
            return sum;
        }
        if (datatype == 3) {
            for (JsonObject m : store.where("mileages", "userId", num(u, "id"))) {
                if (in(str(m, "date"), range)) sum += m.get("mileage").getAsDouble() / 1000;
            }
            return sum;
        }
        for (JsonObject r : store.where(datatype == 1 ? "eventReports" : "inventoryReports", "createrId", num(u, "id"))) {
            if (in(str(r, "createTime"), range)) sum++;
        }
        return sum;
    }

    /** Whether the user is among the participants: "1,2" of an event, [{"UserId":1,...}] of an inventory. */
    private static boolean joined(JsonObject r, JsonObject u) {
        String ps = str(r, "participants");
        if (!ps.startsWith("[")) return Arrays.asList(ps.split(",")).contains(str(u, "id"));
        for (JsonElement p : JsonParser.parseString(ps).getAsJsonArray()) if (num(p.getAsJsonObject(), "UserId") == num(u, "id")) return true;
        return false;
    }

    private double score(int datatype, List<JsonObject> users, LocalDate[] range) {
        double sum = 0;
        for (JsonObject u : users) sum += score(datatype, u, range);
        return sum;
    }

    private List<JsonObject> inDepts(Set<Integer> depts) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : store.rows("users")) if (depts.contains(num(u, "departmentId"))) list.add(u);
        return list;
    }

    private static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.1f", v);
    }

    /** The user's place (1 = most) among the users by score, "0" without a score. */
    private String rank(int datatype, JsonObject u, List<JsonObject> all, LocalDate[] range) {
        double mine = score(datatype, u, range);
        if (mine == 0) return "0";
        int place = 1;
        for (JsonObject o : all) if (score(datatype, o, range) > mine) place++;
        return String.valueOf(place);
    }

    @Override
    public void register(OaServer server) {
        store = server.store;
        server.route("Datacount/WorkCheckup", p -> {
            LocalDate[] range = period(p);
            long days = range[1].toEpochDay() - range[0].toEpochDay() + 1;
            List<JsonObject> users = usersOf(Routes.num(p, "uid"));
            Map<String, Integer> count = new LinkedHashMap<>();
            for (int s = 1; s <= 5; s++) count.put(String.valueOf(s), 0);
            int noshift = 0; // the people's days without a duty schedule
            for (JsonObject u : users) {
                Set<String> duty = new HashSet<>();
                for (JsonObject s : store.where("onDutySchedules", "userId", num(u, "id"))) duty.add(str(s, "day"));
                for (LocalDate d = range[0]; !d.isAfter(range[1]); d = d.plusDays(1)) {
                    count.merge(String.valueOf(status(u, d)), 1, Integer::sum);
                    if (!duty.contains(d.toString())) noshift++;
                }
            }
            double events = score(1, users, range), inventories = score(2, users, range), km = score(3, users, range);
            LocalDate[] before = back(range, days);
            int normalBefore = 0;
            for (JsonObject u : users) {
                for (LocalDate d = before[0]; !d.isAfter(before[1]); d = d.plusDays(1)) if (status(u, d) == 1) normalBefore++;
            }
            return map("personcount", String.valueOf(users.size()), "workcount", count, "noshift", noshift,
                    "nomal", count.get("1"), "beforstr", "较上期正常出勤" + (count.get("1") - normalBefore >= 0 ? "+" : "") + (count.get("1") - normalBefore) + "人次",
                    "event_count", fmt(events), "event_str", percent(events, score(1, users, before)),
                    "inventory_count", fmt(inventories), "inventory_str", percent(inventories, score(2, users, before)),
                    "mileage", km, "mileage_str", percent(km, score(3, users, before)));
        });
        server.route("Workclock/getAttendance", p -> {
            LocalDate day = period(p)[0];
            List<Object> data = new ArrayList<>();
            for (JsonObject u : usersOf(Routes.num(p, "uid"))) {
                if (status(u, day) != Routes.num(p, "type")) continue;
                List<JsonObject> signs = signsOn(u, day);
                String begin = signs.isEmpty() ? "" : epoch(str(signs.get(0), "signTime"));
                String end = signs.size() < 2 ? "" : epoch(str(signs.get(signs.size() - 1), "signTime"));
                data.add(map("name", str(u, "name"), "begin_isclock", begin.isEmpty() ? 1 : 2, "clock_begin", begin,
                        "end_isclock", end.isEmpty() ? 1 : 2, "clock_end", end));
            }
            return map("code", 1, "msg", "", "data", data);
        });
        server.route("Datacount/WorkCheckupInfo", p -> {
            int datatype = Math.max(1, Routes.num(p, "datatype"));
            LocalDate[] range = period(p);
            long days = range[1].toEpochDay() - range[0].toEpochDay() + 1;
            List<JsonObject> users = inDepts(deptTree(Routes.num(p, "organize")));
            double now = score(datatype, users, range), before = score(datatype, users, back(range, days)),
                    lastWeek = score(datatype, users, back(range, 7));
            List<Map<String, Object>> people = userRanking(datatype, Routes.num(p, "organize"), range);
            for (int i = 0; i < people.size(); i++) people.get(i).put("cc", String.valueOf(i + 1));
            List<Map<String, Object>> units = organizeRanking(datatype, Routes.num(p, "organize"), range);
            double top = units.isEmpty() ? 0 : Double.parseDouble((String) units.get(0).get("score_sum"));
            for (int i = 0; i < units.size(); i++) {
                units.get(i).put("cc", String.valueOf(i + 1));
                units.get(i).put("ratio", top == 0 ? 0 : (int) (Double.parseDouble((String) units.get(i).get("score_sum")) * 100 / top));
            }
            return map("status", 1, "befornum", fmt(before), "beforstr", (now >= before ? "+" : "") + percent(now, before) + "%",
                    "allcount", map("today_count", String.valueOf(people.size()), "today_sum", fmt(now),
                            "yesterday_count", fmt(before), "yesterday_sum", fmt(before), "yesterday_str", percent(now, before),
                            "last_week", fmt(lastWeek), "lastweek_str", percent(now, lastWeek), "lastweek_sum_str", percent(now, lastWeek)),
                    "user_ranking", people, "organize_ranking", units);
        });
        // the rankings of the unit statistics' own ranking page, cc being the score
        server.route("Datacount/userRanking", p -> map("status", 1, "user_ranking",
                scored(userRanking(Math.max(1, Routes.num(p, "datatype")), Routes.num(p, "organize"), period(p)))));
        server.route("Datacount/organizeRaning", p -> map("status", 1, "organize_ranking",
                scored(organizeRanking(Math.max(1, Routes.num(p, "datatype")), Routes.num(p, "organize"), period(p)))));
        server.route("Datacount/detailsCount", p -> {
            // events of a unit (type 1) or of a person (type 2) in the period, counted by type and sub-type
            LocalDate[] range = period(p);
            Set<Integer> depts = deptTree(Routes.num(p, "organize"));
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject e : store.rows("eventReports")) {
                boolean mine = Routes.num(p, "type") == 2 ? num(e, "createrId") == Routes.num(p, "organize") : depts.contains(num(e, "deptId"));
                if (mine && in(str(e, "createTime"), range)) {
                    counts.merge(str(store.row("eventTypes", num(e, "eventId")), "name") + "/" + str(store.row("eventTypes", num(e, "eventSubId")), "name"), 1, Integer::sum);
                }
            }
            List<Object> data = new ArrayList<>();
            for (Map.Entry<String, Integer> c : counts.entrySet()) {
                String[] t = c.getKey().split("/", 2);
                data.add(map("ftype", t[0], "stype", t[1], "tcount", String.valueOf(c.getValue())));
            }
            return map("status", 1, "data", data);
        });
        server.route("Datacount/personCount", p -> {
            JsonObject u = store.row("users", Routes.num(p, "uid"));
            if (u == null) return map("status", 0);
            LocalDate[] range = period(p);
            List<JsonObject> team = store.where("users", "companyId", num(u, "companyId"));
            int[] att = new int[6];
            int days = 0;
            for (LocalDate d = range[0]; !d.isAfter(range[1]); d = d.plusDays(1), days++) att[status(u, d)]++;
            return map("user", map("name", str(u, "name"), "organizename", str(store.row("departments", num(u, "departmentId")), "name")),
                    "event_count", fmt(score(1, u, range)), "event_ranking", rank(1, u, team, range),
                    "eventjoin_count", fmt(score(4, u, range)), "eventjoin_ranking", rank(4, u, team, range),
                    "int_count", fmt(score(2, u, range)), "int_ranking", rank(2, u, team, range),
                    "intjoin_count", fmt(score(5, u, range)), "intjoin_ranking", rank(5, u, team, range),
                    "mileage", fmt(score(3, u, range)), "mileage_ranking", rank(3, u, team, range),
                    "normal", String.valueOf(att[1]), "normal_str", String.valueOf(att[1] * 100 / days),
                    "late", String.valueOf(att[2]), "late_str", String.valueOf(att[2] * 100 / days),
                    "leave", String.valueOf(att[5]), "leave_str", String.valueOf(att[5] * 100 / days),
                    "kg", String.valueOf(att[4]), "kg_str", String.valueOf(att[4] * 100 / days));
        });
        server.route("work/overseer", p -> "<html><body><a href=\"attendance://\">考勤管理</a> <a href=\"ledger://\">勤务台账</a>"
                + " <a href=\"work://\">督察工作</a> <a href=\"zhagang://\">扎岗</a> <a href=\"aggregat://\">汇总</a>"
                + " <a href=\"analysis://\">轨迹分析</a></body></html>");
        server.route("Work/workClockInfo", p -> map("status", 1, "user_work", signedByDept(Routes.num(p, "uid"), 0, period(p))));
        server.route("Work/workMonthCount", p -> {
            LocalDate first = LocalDate.of(Routes.num(p, "year"), Math.max(1, Routes.num(p, "month")), 1);
            return map("status", 1, "user_work", signedByDept(Routes.num(p, "uid"), Routes.num(p, "organize_id"), new LocalDate[]{first, first.plusMonths(1).minusDays(1)}));
        });
        server.route("Work/leavePosrHistory", p -> {
            // who left their post (fence alarms) on the day in the requester's units
            LocalDate[] day = period(p);
            JsonObject me = store.row("users", Routes.num(p, "uid"));
            Set<Integer> units = companyTree(me == null ? 0 : num(me, "companyId"));
            List<Object> data = new ArrayList<>();
            for (JsonObject a : store.rows("fenceAlarms")) {
                if (units.contains(num(a, "companyId")) && in(str(a, "createTime"), day)
                        && (Routes.num(p, "suid") == 0 || num(a, "createrId") == Routes.num(p, "suid"))) {
                    data.add(map("name", str(a, "createTime").substring(11, 16) + " " + str(a, "content"), "uid", str(a, "createrId")));
                }
            }
            return map("result", 1, "data", data);
        });
        server.route("Work/trackAnalysis", p -> {
            // the requester's people on the day by their track (clock-ins, event and inventory reports as nodes; mileage)
            // and tasks: type 1 with mileage, 2 with a track, 3 nodes and mileage, 4 one of them, 5 neither, 6 no task
            LocalDate[] day = period(p);
            List<Object> data = new ArrayList<>();
            for (JsonObject u : usersOf(Routes.num(p, "uid"))) {
                int nodes = signsOn(u, day[0]).size() + (int) (score(1, u, day) + score(2, u, day));
                double km = score(3, u, day);
                boolean task = false;
                for (JsonObject t : store.where("tasks", "executorId", num(u, "id"))) {
                    task |= str(t, "ctime").compareTo(day[0] + "~") < 0 && str(t, "endTime").compareTo(day[0].toString()) >= 0;
                }
                boolean[] listed = {km > 0, nodes > 0 || km > 0, nodes > 0 && km > 0, nodes > 0 != km > 0, nodes == 0 && km == 0, !task};
                if (listed[Math.max(1, Routes.num(p, "type")) - 1]) {
                    data.add(map("name", str(u, "name"), "organize", str(store.row("departments", num(u, "departmentId")), "name"),
                            "timestr", nodes + "个轨迹点 " + fmt(km) + "Km", "head_url", LookupRoutes.headUrl(u)));
                }
            }
            return map("result", 1, "data", data);
        });
        server.route("Inventory/allList", p -> {
            // the duty ledger: the events of the requester's units (only today's with todyevent/1) of the ticked types, newest first, 10 a page
            JsonObject me = store.row("users", Routes.num(p, "uid"));
            Set<Integer> units = companyTree(me == null ? 0 : num(me, "companyId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : store.rows("eventReports")) {
                if (units.contains(num(e, "companyId")) && ticked(e, p) && (Routes.num(p, "todyevent") != 1
                        || str(e, "createTime").startsWith(LocalDate.now().toString()))) rows.add(e);
            }
            rows.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            int page = Math.max(1, Routes.num(p, "p"));
            List<Object> data = new ArrayList<>();
            for (JsonObject e : rows.subList(Math.min(rows.size(), page * 10 - 10), Math.min(rows.size(), page * 10))) {
                JsonObject u = store.row("users", num(e, "createrId"));
                List<Object> likes = new ArrayList<>(), replies = new ArrayList<>();
                for (JsonObject l : store.where("eventLikes", "targetId", num(e, "id"))) {
                    if (num(l, "type") == 1) likes.add(map("name", str(store.row("users", num(l, "userId")), "name")));
                }
                for (JsonObject c : store.where("eventComments", "targetId", num(e, "id"))) {
                    if (num(c, "type") == 1) replies.add(map("name", str(store.row("users", num(c, "userId")), "name"), "content", str(c, "content")));
                }
                String images = str(e, "eventImages");
                data.add(map("id", str(e, "id"), "cid", str(e, "id"), "name", str(u, "name"), "username", str(u, "name"),
                        "head_url", LookupRoutes.headUrl(u), "phone", str(u, "mobile"), "organize", str(store.row("departments", num(e, "deptId")), "name"),
                        "ctime", str(e, "createTime"), "desc", str(e, "describe"), "address", str(e, "address"),
                        "types", str(store.row("eventTypes", num(e, "eventId")), "name"), "types_id", str(e, "eventId"),
                        "level", num(e, "eventState") == 2 ? "重要" : "普通", "level_id", str(e, "eventState"),
                        "voice", str(e, "eventVoice").isEmpty() ? null : str(e, "eventVoice"), "voice_times", str(e, "eventVoiceLen"),
                        "pics", images.isEmpty() ? new ArrayList<>() : java.util.Arrays.asList(images.split(",")),
                        "like_users", likes, "reply", replies));
            }
            return map("data_result", data.isEmpty() ? 2 : 1, "totalPages", (rows.size() + 9) / 10, "data", data);
        });
        server.route("Leave/getleaderList", p -> {
            // the leaders (jobLevel 1) of the person's unit and of the units above it
            JsonObject u = store.row("users", Routes.num(p, "suid"));
            List<Object> leaders = new ArrayList<>();
            for (JsonObject c = u == null ? null : store.row("companies", num(u, "companyId")); c != null; c = store.row("companies", num(c, "fatherId"))) {
                for (JsonObject l : store.where("users", "companyId", num(c, "id"))) {
                    if (num(l, "jobLevel") == 1 && num(l, "id") != num(u, "id")) {
                        leaders.add(map("id", str(l, "id"), "name", str(l, "name"), "phone", str(l, "mobile"),
                                "head_url", "http://oa.example" + str(l, "logoUrl"), "job", str(l, "jobName"), "flag", "1"));
                    }
                }
            }
            return map("status", 1, "leaders", leaders);
        });
    }

    /** The organize's people with a score in the period, best first (uid, name, score_sum). */
    private List<Map<String, Object>> userRanking(int datatype, int organize, LocalDate[] range) {
        List<Map<String, Object>> people = new ArrayList<>();
        for (JsonObject u : inDepts(deptTree(organize))) {
            double s = score(datatype, u, range);
            if (s > 0) people.add(map("uid", str(u, "id"), "name", str(u, "name"), "cc", "", "score_sum", fmt(s)));
        }
        people.sort(BEST_FIRST);
        return people;
    }

    /** The departments of the organize's company, best first (organize, organize_name, score_sum). */
    private List<Map<String, Object>> organizeRanking(int datatype, int organize, LocalDate[] range) {
        JsonObject dept = store.row("departments", organize);
        List<Map<String, Object>> units = new ArrayList<>();
        for (JsonObject d : store.where("departments", "companyId", dept == null ? 0 : num(dept, "companyId"))) {
            double s = score(datatype, inDepts(deptTree(num(d, "id"))), range);
            units.add(map("organize_name", str(d, "name"), "cc", "", "ratio", 0, "organize", str(d, "id"), "score_sum", fmt(s)));
        }
        units.sort(BEST_FIRST);
        return units;
    }

    private static final Comparator<Map<String, Object>> BEST_FIRST =
            (a, b) -> Double.compare(Double.parseDouble((String) b.get("score_sum")), Double.parseDouble((String) a.get("score_sum")));

    /** The ranking with each row's score as its cc. */
    private static List<Map<String, Object>> scored(List<Map<String, Object>> ranking) {
        for (Map<String, Object> row : ranking) row.put("cc", row.get("score_sum"));
        return ranking;
    }

    /** Whether the event is of the ticked types (bigid; smallid for the big types ticked in part); any without bigid. */
    private boolean ticked(JsonObject e, Map<String, String> p) {
        List<String> small = Arrays.asList(p.getOrDefault("smallid", "").split(","));
        if (!p.containsKey("bigid")) return true;
        if (!Arrays.asList(p.get("bigid").split(",")).contains(str(e, "eventId"))) return false;
        for (String id : small) {
            JsonObject t = store.row("eventTypes", id);
            if (t != null && num(t, "fatherId") == num(e, "eventId")) return small.contains(str(e, "eventSubId"));
        }
        return true;
    }

    private static String epoch(String time) {
        return String.valueOf(java.time.LocalDateTime.parse(time.replace(' ', 'T')).atZone(java.time.ZoneId.systemDefault()).toEpochSecond());
    }

    /** Who signed in the range, by department; only the given department's people when dept is not 0. */
    private List<Object> signedByDept(int uid, int dept, LocalDate[] range) {
        Map<String, List<Object>> byDept = new LinkedHashMap<>();
        for (JsonObject u : usersOf(uid)) {
            if (dept != 0 && num(u, "departmentId") != dept) continue;
            for (JsonObject s : store.where("signs", "userId", num(u, "id"))) {
                if (in(str(s, "signTime"), range)) {
                    byDept.computeIfAbsent(str(store.row("departments", num(u, "departmentId")), "name"), k -> new ArrayList<>())
                            .add(map("id", str(u, "id"), "name", str(u, "name")));
                    break;
                }
            }
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Object>> d : byDept.entrySet()) list.add(map("name", d.getKey(), "userinfo", d.getValue()));
        return list;
    }
}
