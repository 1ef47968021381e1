// Stand-in back end, home area: the day's comprehensive statistics, app versions, fence-alarm messages.
package oaserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static oaserver.Routes.map;
import static oaserver.Store.num;
import static oaserver.Store.str;

public class HomeRoutes implements Routes {
    private Store store;

    /** Ids of the company and all its sub-units. */
    private Set<Integer> unitTree(int id) {
        Set<Integer> ids = new HashSet<>();
        ids.add(id);
        for (JsonObject sub : store.where("companies", "fatherId", id)) ids.addAll(unitTree(num(sub, "id")));
        return ids;
    }

    /** Rows of the units whose date field (yyyy-MM-dd...) falls on the day. */
    private int countOn(String table, String dateKey, Set<Integer> units, String day) {
        int n = 0;
        for (JsonObject r : store.rows(table)) {
            if (units.contains(num(r, "companyId")) && str(r, dateKey).startsWith(day)) n++;
        }
        return n;
    }

    private double mileageOn(Set<Integer> units, String day) {
        double metres = 0;
        for (JsonObject m : store.rows("mileages")) {
            if (units.contains(num(m, "companyId")) && str(m, "date").equals(day)) metres += m.get("mileage").getAsDouble();
        }
        return metres;
    }

    /** Who of the units is on leave (finished and agreed), late, abnormal, normal or without a sign on the day. */
    private Map<String, Object> attendance(Set<Integer> units, String day) {
        int total = 0, normal = 0, late = 0, leave = 0, miss = 0, abnormal = 0;
        for (JsonObject u : store.rows("users")) {
            if (!units.contains(num(u, "companyId"))) continue;
            total++;
            boolean onLeave = false;
            for (JsonObject l : store.where("leaves", "createId", num(u, "id"))) {
                onLeave |= num(l, "isOver") == 2 && num(l, "finalApprovalResult") == 1
                        && str(l, "startTime").compareTo(day + "~") < 0 && str(l, "endTime").compareTo(day) >= 0;
            }
            boolean signed = false, isLate = false, isAbnormal = false;
            for (JsonObject s : store.where("signs", "userId", num(u, "id"))) {
                if (!str(s, "signTime").startsWith(day)) continue;
                signed = true;
                isLate |= num(s, "state") == 2;
                isAbnormal |= num(s, "abnormal") == 1;
            }
            if (onLeave) leave++;
            else if (!signed) miss++;
            else if (isAbnormal) abnormal++;
            else if (isLate) late++;
            else normal++;
        }
        return map("TotalNumber", total, "NormalNum", normal, "LateNum", late, "LeaveNum", leave,
                "MissSign", miss, "AbnormalNum", abnormal);
    }

    /** Officers of the units on duty on the day, with their duty days in that week, month and year. */
    private List<Object> dutyOfficers(Set<Integer> units, LocalDate day) {
        WeekFields week = WeekFields.of(Locale.CHINA);
        List<Object> list = new ArrayList<>();
        for (JsonObject s : store.where("onDutySchedules", "day", day.toString())) {
            JsonObject u = store.row("users", num(s, "userId"));
            if (u == null || !units.contains(num(s, "companyId"))) continue;
            int weeks = 0, months = 0, years = 0;
            for (JsonObject d : store.where("onDutySchedules", "userId", num(u, "id"))) {
                if (num(d, "onDutyId") != num(s, "onDutyId")) continue;
                LocalDate other = LocalDate.parse(str(d, "day"));
                if (other.getYear() != day.getYear()) continue;
                years++;
                if (other.getMonth() == day.getMonth()) months++;
                if (other.get(week.weekOfWeekBasedYear()) == day.get(week.weekOfWeekBasedYear())) weeks++;
            }
            list.add(map("UserId", num(u, "id"), "CompanyId", num(s, "companyId"), "OnDutyId", num(s, "onDutyId"),
                    "Name", str(u, "name"), "DepartName", str(store.row("departments", num(u, "departmentId")), "name"),
                    "Weeks", weeks, "Months", months, "Years", years));
        }
        return list;
    }

    private static Object edition(JsonObject e) {
        return map("android_edition", str(e, "edition"), "android_text", str(e, "text"));
    }

    private static Object fenceAlarm(Store store, JsonObject a) {
        return map("CreaterUserName", str(store.row("users", num(a, "createrId")), "name"), "FenceAlarm", map(
                "Id", num(a, "id"), "CompanyId", num(a, "companyId"), "FenceId", num(a, "fenceId"),
                "FenceName", str(a, "fenceName"), "CreaterId", num(a, "createrId"), "AcceptId", str(a, "acceptId"),
                "MonitoredPerson", str(store.row("users", num(a, "createrId")), "name"), "Content", str(a, "content"),
                "Message", str(a, "content"), "CurrentPoint", str(a, "currentPoint"), "PrePoint", str(a, "prePoint"),
                "Radius", str(a, "radius"), "State", num(a, "state"), "IsRead", num(a, "isRead"),
                "Time", str(a, "createTime"), "LocTime", str(a, "createTime"), "ServerTime", str(a, "createTime"),
                "CreateTime", str(a, "createTime"), "YyFenceId", num(a, "fenceId")));
    }

    @Override
    public void register(OaServer server) {
        store = server.store;
        server.route("Statistics/GetComprehensiveStatistics", p -> {
            String time = p.getOrDefault("time", "");
            LocalDate day = time.matches("\\d{4}-\\d{2}-\\d{2}.*") ? LocalDate.parse(time.substring(0, 10)) : LocalDate.now();
            String today = day.toString(), yesterday = day.minusDays(1).toString();
            Set<Integer> units = unitTree(Routes.num(p, "companyId"));
            return map("Code", 200, "Message", "", "ReturnData", map(
                    "Attendance", attendance(units, today),
                    "EventReportLately", map("Today", countOn("eventReports", "createTime", units, today),
                            "Yesterday", countOn("eventReports", "createTime", units, yesterday)),
                    "InventoryReportLately", map("Today", countOn("inventoryReports", "createTime", units, today),
                            "Yesterday", countOn("inventoryReports", "createTime", units, yesterday)),
                    "DistanceLately", map("Today", mileageOn(units, today), "Yesterday", mileageOn(units, yesterday)),
                    "DutyOfficerList", dutyOfficers(units, day)));
        });
        server.route("Edition/GetEdition", p -> {
            List<Object> data = new ArrayList<>();
            List<JsonObject> all = new ArrayList<>(store.rows("editions"));
            all.sort(Comparator.comparingInt((JsonObject e) -> num(e, "id")).reversed());
            for (JsonObject e : all) data.add(edition(e));
            return map("code", 200, "msg", "", "count", data.size(), "data", data);
        });
        server.route("Edition/GetNow", p -> {
            JsonObject last = null;
            for (JsonObject e : store.rows("editions")) {
                if (last == null || num(e, "id") > num(last, "id")) last = e;
            }
            List<Object> data = new ArrayList<>();
            if (last != null) data.add(edition(last));
            return map("code", 200, "msg", "", "count", data.size(), "data", data);
        });
        server.route("FenceAlarm/GetList", p -> {
            // the user's alarms (acceptId lists the receivers) of the company between start and end, newest first
            String start = p.getOrDefault("start", ""), end = p.getOrDefault("end", "");
            String user = String.valueOf(Routes.num(p, "userId"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : store.where("fenceAlarms", "companyId", Routes.num(p, "companyId"))) {
                String t = str(a, "createTime");
                if (Arrays.asList(str(a, "acceptId").split(",")).contains(user)
                        && t.compareTo(start) >= 0 && (end.isEmpty() || t.compareTo(end) <= 0)) {
                    found.add(a);
                }
            }
            found.sort(Comparator.comparing((JsonObject a) -> str(a, "createTime")).reversed());
            int limit = Math.max(1, Routes.num(p, "limit")), page = Math.max(1, Routes.num(p, "page"));
            List<Object> data = new ArrayList<>();
            for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
                data.add(fenceAlarm(store, found.get(i)));
            }
            return map("code", 200, "msg", "", "count", found.size(), "data", data);
        });
        server.route("FenceAlarm/Add", p -> {
            JsonObject a = new JsonObject();
            a.addProperty("companyId", Routes.num(p, "CompanyId"));
            a.addProperty("fenceId", Routes.num(p, "FenceId"));
            a.addProperty("fenceName", p.getOrDefault("FenceName", ""));
            a.addProperty("createrId", Routes.num(p, "CreaterId"));
            a.addProperty("acceptId", p.getOrDefault("AcceptId", ""));
            a.addProperty("content", p.getOrDefault("Content", ""));
            a.addProperty("currentPoint", p.getOrDefault("CurrentPoint", ""));
            a.addProperty("prePoint", p.getOrDefault("PrePoint", ""));
            a.addProperty("radius", p.getOrDefault("Radius", ""));
            a.addProperty("state", Routes.num(p, "State"));
            a.addProperty("isRead", 0);
            String time = p.getOrDefault("CreateTime", "");
            a.addProperty("createTime", time.isEmpty() ? SessionRoutes.now() : time);
            store.insert("fenceAlarms", a);
            return map("Code", 200, "Message", "保存成功");
        });
        server.route("FenceAlarm/Update", p -> {
            JsonObject a = store.row("fenceAlarms", Routes.num(p, "id"));
            if (a == null) return map("Code", 500, "Message", "记录不存在");
            a.addProperty("content", p.getOrDefault("content", ""));
            return map("Code", 200, "Message", "保存成功");
        });
    }
}
