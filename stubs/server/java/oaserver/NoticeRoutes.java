// Stand-in back end, notices area: notices and the five kinds of bulletin, duty-shift notices, the duty roster and its
// statistics, duty logs and their templates.
package oaserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static oaserver.Routes.map;
import static oaserver.Store.num;
import static oaserver.Store.str;

public class NoticeRoutes implements Routes {
    /** The api controllers of notices and bulletins; the table "notices" keeps them all, told apart by "kind". */
    private static final String[] KINDS = {"Notice", "ZhanGuoTongBao", "DuChaTongBao", "DailyFood", "CampShow", "StudyGarden"};
    private Store store;

    private static boolean listed(JsonObject row, String key, int id) {
        return Arrays.asList(str(row, key).split(",")).contains(String.valueOf(id));
    }

    private static <T> List<T> page(List<T> all, Map<String, String> p) {
        int limit = Math.max(1, Routes.num(p, "Limit")), page = Math.max(1, Routes.num(p, "Page"));
        return all.subList(Math.min(all.size(), (page - 1) * limit), Math.min(all.size(), page * limit));
    }

    private Object notice(JsonObject n, int uid) {
        return map("id", num(n, "id"), "title", str(n, "title"), "content", str(n, "content"),
                "operatorName", str(store.row("users", num(n, "operatorId")), "name"),
                "createTime", str(n, "createTime"), "isRead", listed(n, "readers", uid) ? 1 : 0, "url", str(n, "url"),
                "fileUrl", str(n, "fileUrl"));
    }

    private void notices(OaServer server, String kind) {
        server.route(kind + "/GetList", p -> {
            // the notices of the kind sent to the user or by the user, whose title or text holds the keyword
            int uid = Routes.num(p, "UserId");
            String key = p.getOrDefault("keyword", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject n : store.where("notices", "kind", kind)) {
                if ((listed(n, "sendUsers", uid) || num(n, "operatorId") == uid)
                        && (str(n, "title").contains(key) || str(n, "content").contains(key))) {
                    found.add(n);
                }
            }
            found.sort(Comparator.comparing((JsonObject n) -> str(n, "createTime")).reversed());
            List<Object> data = new ArrayList<>();
            for (JsonObject n : page(found, p)) data.add(notice(n, uid));
            return map("code", 200, "msg", "", "count", found.size(), "data", data);
        });
        server.route(kind + "/GetDetail", p -> {
            JsonObject n = store.row("notices", Routes.num(p, "NoticeId"));
            if (n == null || !kind.equals(str(n, "kind"))) return map("code", 500, "msg", "通知不存在");
            int uid = Routes.num(p, "UserId");
            if (!listed(n, "readers", uid)) {
                n.addProperty("readers", str(n, "readers").isEmpty() ? "" + uid : str(n, "readers") + "," + uid);
            }
            return map("code", 200, "msg", "", "data", notice(n, uid));
        });
        server.route(kind + "/Add", p -> {
            JsonObject n = Routes.num(p, "Id") == 0 ? new JsonObject() : store.row("notices", Routes.num(p, "Id"));
            if (n == null) return map("Code", 500, "Message", "通知不存在");
            n.addProperty("kind", kind);
            n.addProperty("noticeTypeId", Routes.num(p, "NoticeTypeId"));
            n.addProperty("title", p.getOrDefault("Title", ""));
            n.addProperty("content", p.getOrDefault("Content", ""));
            n.addProperty("sendUsers", p.getOrDefault("SendUsers", ""));
            n.addProperty("fileUrl", p.getOrDefault("FileUrl", ""));
            n.addProperty("operatorId", Routes.num(p, "OperatorId"));
            n.addProperty("companyId", Routes.num(p, "CompanyId"));
            if (Routes.num(p, "Id") == 0) {
                n.addProperty("createTime", SessionRoutes.now());
                n.addProperty("readers", "");
                store.insert("notices", n);
            }
            return map("Code", 200, "Message", "保存成功");
        });
    }

    private Object workNote(JsonObject w) {
        JsonObject u = store.row("users", num(w, "userId"));
        return map("Id", num(w, "id"), "Uid", num(w, "userId"), "Title", str(w, "title"), "Content", str(w, "content"),
                "Uname", str(u, "name"), "DepartName", str(store.row("departments", num(w, "departmentId")), "name"),
                "CreateTime", str(w, "createTime"));
    }

    @Override
    public void register(OaServer server) {
        store = server.store;
        store.load("/seed-notices.json");
        for (String kind : KINDS) notices(server, kind);
        server.route("Notice/GetNoticeType", p -> {
            List<Object> data = new ArrayList<>();
            for (JsonObject t : store.where("noticeTypes", "companyId", Routes.num(p, "CompanyId"))) {
                data.add(map("Id", num(t, "id"), "Name", str(t, "name")));
            }
            return map("code", 200, "msg", "", "data", data);
        });
        server.route("Workclock/noteShift", p -> {
            // the duty-shift notices of the user's unit, newest first
            JsonObject me = store.row("users", Routes.num(p, "uid"));
            List<JsonObject> found = new ArrayList<>(store.where("shiftNotices", "companyId", num(me == null ? new JsonObject() : me, "companyId")));
            found.sort(Comparator.comparing((JsonObject n) -> str(n, "ctime")).reversed());
            List<Object> data = new ArrayList<>();
            for (JsonObject n : found) {
                data.add(map("id", num(n, "id"), "title", str(n, "title"), "ctime", str(n, "ctime"),
                        "toptime", str(n, "toptime"), "des", str(n, "des")));
            }
            return map("status", data.isEmpty() ? 2 : 1, "data", data);
        });
        server.route("Workclock/noteShiftInfo", p -> {
            JsonObject n = store.row("shiftNotices", Routes.num(p, "id"));
            if (n == null) return map("status", 2);
            return map("status", 1, "data", map("id", num(n, "id"), "title", str(n, "title"), "note", str(n, "note"),
                    "ctime", str(n, "ctime"), "url", str(n, "url")));
        });
        server.route("OnDuty/GetList", p -> {
            // the unit's duty shifts with the people on them today
            String today = LocalDate.now().toString();
            List<Object> data = new ArrayList<>();
            for (JsonObject d : store.where("onDuty", "companyId", Routes.num(p, "CompanyId"))) {
                List<Object> detail = new ArrayList<>();
                for (JsonObject s : store.where("onDutySchedules", "onDutyId", num(d, "id"))) {
                    JsonObject u = store.row("users", num(s, "userId"));
                    if (u == null || !str(s, "day").equals(today)) continue;
                    detail.add(map("UserId", num(u, "id"), "UserName", str(u, "name"), "UserLogo", str(u, "logoUrl"),
                            "Mobile", str(u, "mobile")));
                }
                data.add(map("Id", num(d, "id"), "Name", str(d, "name"), "ChangeTime", str(d, "changeTime"), "Detail", detail));
            }
            return map("Count", data.size(), "Data", data);
        });
        server.route("OnDuty/GetStatistics", p -> {
            // per person and shift of the unit: duty days in the month
            String month = p.getOrDefault("SearchMonth", "");
            Map<String, Object[]> counts = new LinkedHashMap<>();
            for (JsonObject d : store.where("onDuty", "companyId", Routes.num(p, "CompanyId"))) {
                for (JsonObject s : store.where("onDutySchedules", "onDutyId", num(d, "id"))) {
                    JsonObject u = store.row("users", num(s, "userId"));
                    if (u == null || !str(s, "day").startsWith(month)) continue;
                    Object[] c = counts.computeIfAbsent(num(u, "id") + "/" + num(d, "id"),
                            k -> new Object[]{num(u, "id"), str(u, "name"), 0, num(d, "id")});
                    c[2] = (int) c[2] + 1;
                }
            }
            List<Object> all = new ArrayList<>();
            for (Object[] c : counts.values()) all.add(map("Id", c[0], "Name", c[1], "Count", c[2], "OnDutyId", c[3]));
            return map("Count", all.size(), "Data", page(all, p));
        });
        server.route("OnDuty/GetScheduleByUser", p -> {
            List<Object> data = new ArrayList<>();
            for (JsonObject s : store.where("onDutySchedules", "userId", Routes.num(p, "UserId"))) {
                if (num(s, "onDutyId") != Routes.num(p, "OnDutyId") || !str(s, "day").startsWith(p.getOrDefault("SearchMonth", ""))) continue;
                LocalDate day = LocalDate.parse(str(s, "day"));
                data.add(map("OnDutyYear", day.getYear(), "OnDutyMonth", day.getMonthValue(), "OnDutyDay", day.getDayOfMonth()));
            }
            return map("Count", data.size(), "Data", data);
        });
        server.route("WorkNote/GetList", p -> {
            // the unit's logs (of the department, when given) written between StartDate and EndDate, newest first
            String start = p.getOrDefault("StartDate", ""), end = p.getOrDefault("EndDate", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject w : store.where("workNotes", "companyId", Routes.num(p, "CompanyId"))) {
                String t = str(w, "createTime");
                if ((Routes.num(p, "DepartmentId") == 0 || num(w, "departmentId") == Routes.num(p, "DepartmentId"))
                        && t.compareTo(start) >= 0 && (end.isEmpty() || t.compareTo(end) <= 0)) {
                    found.add(w);
                }
            }
            found.sort(Comparator.comparing((JsonObject w) -> str(w, "createTime")).reversed());
            List<Object> data = new ArrayList<>();
            for (JsonObject w : page(found, p)) data.add(workNote(w));
            return map("Count", found.size(), "Data", data);
        });
        server.route("WorkNote/Save", p -> {
            JsonObject w = Routes.num(p, "Id") == 0 ? new JsonObject() : store.row("workNotes", Routes.num(p, "Id"));
            if (w == null) return map("Code", 500, "Message", "日志不存在");
            w.addProperty("title", p.getOrDefault("Title", ""));
            w.addProperty("content", p.getOrDefault("Content", ""));
            w.addProperty("userId", Routes.num(p, "UserId"));
            w.addProperty("companyId", Routes.num(p, "CompanyId"));
            w.addProperty("departmentId", Routes.num(p, "DepartmentId"));
            if (Routes.num(p, "Id") == 0) {
                w.addProperty("createTime", SessionRoutes.now());
                store.insert("workNotes", w);
            }
            return map("Code", 200, "Message", "保存成功");
        });
        server.route("WorkNote/GetSingle", p -> {
            JsonObject w = store.row("workNotes", Routes.num(p, "WorkNoteId"));
            return w == null || num(w, "companyId") != Routes.num(p, "CompanyId") ? map("Data", null) : map("Data", workNote(w));
        });
        server.route("WorkNoteTemplete/GetList", p -> {
            List<Object> data = new ArrayList<>();
            for (JsonObject t : store.where("workNoteTemplates", "companyId", Routes.num(p, "companyId"))) {
                data.add(map("Title", str(t, "title"), "Content", str(t, "content")));
            }
            return map("code", 200, "msg", "", "count", data.size(), "data", data);
        });
    }
}
