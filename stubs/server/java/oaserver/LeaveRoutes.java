// Stand-in back end, leave area: leave and report requests with their approvers (table leaves; finalApprovalResult
// 0 waiting, 1 passed, -1 not passed, -2 withdrawn; isOver 2 once decided), annual leave, stop-and-check reports
// (inventoryReports), checkpoint inspections and hand-overs, password change, a person's track by day and month.
package oaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static oaserver.Routes.map;
import static oaserver.Store.num;
import static oaserver.Store.str;

public class LeaveRoutes implements Routes {
    private static final String[] RESULTS = {"已撤销", "未通过", "审批中", "已通过"};
    private Store store;

    private static String result(int value) {
        return RESULTS[value + 2];
    }

    private static List<String> approvers(JsonObject l) {
        return str(l, "apprevalUsersId").isEmpty() ? new ArrayList<>() : Arrays.asList(str(l, "apprevalUsersId").split(","));
    }

    /** A leave row in the shape of LeaveListExBean.DataBean. */
    private Object leave(JsonObject l) {
        JsonObject type = store.row(num(l, "isReport") == 1 ? "reportTypes" : "leaveTypes", num(l, "leaveType"));
        return map("id", num(l, "id"), "createrId", num(l, "createId"),
                "createrName", str(store.row("users", num(l, "createId")), "name"), "createTime", str(l, "createTime"),
                "leaveType", type == null ? "" : str(type, "name"), "startTime", str(l, "startTime"),
                "endTime", str(l, "endTime"), "days", l.get("days"), "remark", str(l, "remark"),
                "leaveImages", str(l, "leaveImages").isEmpty() ? null : str(l, "leaveImages"),
                "apprevalUsersId", str(l, "apprevalUsersId"), "finalApprovalResult", result(num(l, "finalApprovalResult")));
    }

    /** The given approver's entry (userId, result, explain, time) in the leave's approvals, or null. */
    private JsonObject approval(JsonObject l, String uid) {
        for (JsonElement a : l.has("approvals") ? l.getAsJsonArray("approvals") : new JsonArray()) {
            if (str(a.getAsJsonObject(), "userId").equals(uid)) return a.getAsJsonObject();
        }
        return null;
    }

    private static Object ok(String message) {
        return map("Code", 200, "Message", message);
    }

    private static Object fail(String message) {
        return map("Code", 500, "Message", message);
    }

    private List<Object> named(String table) {
        List<Object> list = new ArrayList<>();
        for (JsonObject r : store.rows(table)) list.add(map("id", num(r, "id"), "name", str(r, "name")));
        return list;
    }

    private static JsonObject json(String s) {
        JsonElement e = JsonParser.parseString(s == null || s.isEmpty() ? "{}" : s);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static void node(List<Map<String, Object>> nodes, int type, JsonObject r, String time, String lat, String lng, String text) {
        nodes.add(map("LinkId", num(r, "id"), "NodeType", type, "NodeContent", text, "NodeTime", time,
                "Point", OaServer.GSON.toJson(map("latitude", lat, "longitude", lng))));
    }

    @Override
    public void register(OaServer server) {
        store = server.store;
        store.load("/seed-leave.json");
        server.route("Enums/GetLeaveType", p -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject t : store.rows(Routes.num(p, "IsReport") == 1 ? "reportTypes" : "leaveTypes")) {
                list.add(map("EnumValue", num(t, "id"), "EnumName", str(t, "name"), "Desction", str(t, "name")));
            }
            return list;
        });
        server.route("Enums/GetLeaveScope", p -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject t : store.rows("leaveScopes")) {
                list.add(map("EnumValue", num(t, "id"), "EnumName", str(t, "name"), "Desction", str(t, "name")));
            }
            return list;
        });
        server.route("AnnualLeave/GetUserAnnualLeave", p -> {
            // the user's annual days of the year less the annual days of the requests not refused or withdrawn
            double left = 0;
            for (JsonObject a : store.where("annualLeaves", "userId", Routes.num(p, "uid"))) {
                if (str(a, "year").startsWith(p.get("year"))) left += num(a, "days");
            }
            for (JsonObject l : store.where("leaves", "createId", Routes.num(p, "uid"))) {
                if (str(l, "startTime").startsWith(p.get("year")) && num(l, "finalApprovalResult") >= 0 && l.has("yearDay")) {
                    left -= l.get("yearDay").getAsDouble();
                }
            }
            return map("code", 200, "message", "", "returnData", map("surplusDays", (int) left));
        });
        server.route("Leave/GetLeaveApprovalUsers", p -> {
            // one level of approvers (the unit's leaders, jobLevel 1), a second one (the parent unit's) beyond 3 days
            JsonObject me = store.row("users", Routes.num(p, "uid"));
            if (me == null) return map("code", 500, "message", "用户不存在");
            List<Object> levels = new ArrayList<>();
            int unit = num(me, "companyId");
            for (int level = 0; unit != 0 && level < (Double.parseDouble(p.getOrDefault("days", "1")) > 3 ? 2 : 1); level++) {
                List<Object> users = new ArrayList<>();
                for (JsonObject u : store.where("users", "companyId", unit)) {
                    if (num(u, "jobLevel") == 1 && num(u, "id") != num(me, "id")) {
                        users.add(map("userId", num(u, "id"), "name", str(u, "name"), "userLogo", str(u, "logoUrl"),
                                "jobName", str(u, "jobName"), "phone", str(u, "mobile")));
                    }
                }
                if (!users.isEmpty()) levels.add(map("approvalUsersList", users));
                unit = num(store.row("companies", unit), "fatherId");
            }
            return map("code", 200, "message", "", "returnData", map("maxIndex", levels.size(), "approvalUsersResponses", levels));
        });
        server.route("Approval/Add", p -> {
            if (store.row("users", Routes.num(p, "CreateId")) == null) return map("code", 500, "message", "用户不存在");
            JsonObject l = new JsonObject();
            l.addProperty("companyId", Routes.num(p, "CompanyId"));
            l.addProperty("createId", Routes.num(p, "CreateId"));
            l.addProperty("isReport", Routes.num(p, "IsReport"));
            l.addProperty("leaveType", Routes.num(p, "LeaveType"));
            l.addProperty("startTime", p.getOrDefault("StartTime", ""));
            l.addProperty("endTime", p.getOrDefault("EndTime", ""));
            l.addProperty("days", Double.parseDouble(p.getOrDefault("Days", "0")));
            l.addProperty("yearDay", Double.parseDouble(p.getOrDefault("YearDay", "0")));
            l.addProperty("remark", p.getOrDefault("Remark", ""));
            l.addProperty("leaveImages", p.getOrDefault("LeaveImages", ""));
            l.addProperty("apprevalUsersId", p.getOrDefault("ApprevalUsersId", ""));
            l.addProperty("createTime", SessionRoutes.now());
            l.addProperty("isOver", 1);
            l.addProperty("finalApprovalResult", 0);
            store.insert("leaves", l);
            return map("code", 200, "message", "提交成功");
        });
        server.route("Approval/GetList", p -> {
            // one request by Id; else the unit's requests the user made (SearchType 1), is to approve (2) or either (0),
            // of a state (FinalApprovalResult 1 waiting, 2 passed, 3 not passed), applicants and time range; newest first
            String user = String.valueOf(Routes.num(p, "userId"));
            int search = Routes.num(p, "searchType"), state = Routes.num(p, "finalApprovalResult");
            String start = p.getOrDefault("startTime", ""), end = p.getOrDefault("endTime", "");
            List<String> creators = Arrays.asList(p.getOrDefault("createrId", "").split(","));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject l : store.rows("leaves")) {
                if (Routes.num(p, "id") != 0) {
                    if (num(l, "id") == Routes.num(p, "id")) found.add(l);
                    continue;
                }
                boolean mine = str(l, "createId").equals(user), toApprove = approvers(l).contains(user);
                if (num(l, "companyId") != Routes.num(p, "companyId") || search == 1 && !mine || search == 2 && !toApprove
                        || search == 0 && !mine && !toApprove) continue;
                int value = num(l, "finalApprovalResult");
                if (state == 1 && value != 0 || state == 2 && value != 1 || state == 3 && value != -1) continue;
                if (!p.getOrDefault("createrId", "").isEmpty() && !creators.contains(str(l, "createId"))) continue;
                if (!start.isEmpty() && str(l, "endTime").compareTo(start) < 0 || !end.isEmpty() && str(l, "startTime").compareTo(end) > 0) continue;
                found.add(l);
            }
            found.sort(Comparator.comparing((JsonObject l) -> str(l, "createTime")).reversed());
            int limit = Math.max(1, Routes.num(p, "limit") == 0 ? found.size() : Routes.num(p, "limit")), page = Math.max(1, Routes.num(p, "page"));
            List<Object> data = new ArrayList<>();
            for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) data.add(leave(found.get(i)));
            return map("count", found.size(), "data", data);
        });
        server.route("Leave/GetApprovalProgresList", p -> {
            // each approver in order: passed or not with the opinion, the first one without a result waiting
            JsonObject l = store.row("leaves", Routes.num(p, "aid"));
            if (l == null) return map("code", 500, "returnData", new ArrayList<>());
            List<Object> steps = new ArrayList<>();
            for (String uid : approvers(l)) {
                JsonObject a = approval(l, uid);
                steps.add(map("userId", Integer.parseInt(uid), "userName", str(store.row("users", uid), "name"),
                        "approvalResult", a == null ? result(0) : result(num(a, "result")),
                        "explain", a == null ? null : str(a, "explain")));
                if (a == null || num(a, "result") != 1) break;
            }
            return map("code", 200, "returnData", steps);
        });
        server.route("Approval/UserApproval", p -> {
            // the waiting approver's result (1 passes; any other refuses); the last pass or any refusal decides it
            JsonObject l = store.row("leaves", Routes.num(p, "aid"));
            if (l == null) return fail("申请不存在");
            String uid = String.valueOf(Routes.num(p, "uid"));
            if (num(l, "finalApprovalResult") != 0) return fail("申请已" + result(num(l, "finalApprovalResult")));
            String next = null;
            for (String u : approvers(l)) {
                if (next == null && approval(l, u) == null) next = u;
            }
            if (!uid.equals(next)) return fail("还未轮到您审批");
            int value = Routes.num(p, "approvalResult") == 1 ? 1 : -1;
            if (!l.has("approvals")) l.add("approvals", new JsonArray());
            l.getAsJsonArray("approvals").add(OaServer.GSON.toJsonTree(map("userId", uid, "result", value,
                    "explain", p.getOrDefault("explain", ""), "time", SessionRoutes.now())));
            if (value == -1 || uid.equals(approvers(l).get(approvers(l).size() - 1))) {
                l.addProperty("finalApprovalResult", value);
                l.addProperty("isOver", 2);
            }
            return ok("审批成功");
        });
        server.route("Approval/UserApprovalRevoke", p -> {
            JsonObject l = store.row("leaves", Routes.num(p, "aid"));
            if (l == null) return fail("申请不存在");
            if (num(l, "finalApprovalResult") != 0) return fail("申请已" + result(num(l, "finalApprovalResult")));
            l.addProperty("finalApprovalResult", -2);
            l.addProperty("isOver", 2);
            return ok("撤回成功");
        });
        server.route("User/UpdatePassword", p -> {
            JsonObject u = store.row("users", Routes.num(p, "userId"));
            if (u == null) return fail("用户不存在");
            if (!str(u, "password").equals(p.get("oldPass"))) return fail("原密码错误");
            u.addProperty("password", p.getOrDefault("newPass", ""));
            return ok("修改成功");
        });
        server.route("InventoryReport/GetInventoryType", p -> {
            List<Object> data = named("inventoryTypes");
            return map("count", data.size(), "data", data);
        });
        server.route("InventoryReport/Add", p -> {
            // jsonReport (InventoryReport), jsonPerson (PersonInfo), jsonParticipants (list of Participant)
            JsonObject report = json(p.get("jsonReport")), person = json(p.get("jsonPerson"));
            JsonObject u = store.row("users", num(report, "CreaterId"));
            if (u == null) return fail("用户不存在");
            JsonObject type = store.row("inventoryTypes", num(report, "InventoryId"));
            JsonObject r = new JsonObject();
            r.addProperty("companyId", num(report, "CompanyId") == 0 ? num(u, "companyId") : num(report, "CompanyId"));
            r.addProperty("deptId", num(report, "DeptId"));
            r.addProperty("createrId", num(u, "id"));
            r.addProperty("inventoryId", num(report, "InventoryId"));
            r.addProperty("inventoryName", type == null ? "" : str(type, "name"));
            r.addProperty("remark", str(report, "Remark"));
            r.addProperty("eventState", num(report, "EventState"));
            r.addProperty("address", str(report, "Address"));
            r.addProperty("lat", str(report, "Lat"));
            r.addProperty("lng", str(report, "Lng"));
            r.addProperty("eventImages", str(report, "EventImages"));
            r.addProperty("accompanyings", str(report, "Accompanyings"));
            r.add("person", person);
            r.addProperty("participants", p.getOrDefault("jsonParticipants", "[]"));
            r.addProperty("createTime", SessionRoutes.now());
            store.insert("inventoryReports", r);
            return ok("提交成功");
        });
        server.route("InventoryReport/GetInventoryReportList", p -> {
            // the stop-and-check reports (the one of Id when given) in the shape of InventoryReportListBean
            List<Object> data = new ArrayList<>();
            for (JsonObject r : store.rows("inventoryReports")) {
                if (Routes.num(p, "Id") != 0 && num(r, "id") != Routes.num(p, "Id")) continue;
                JsonObject person = r.has("person") ? r.getAsJsonObject("person") : new JsonObject();
                List<String> names = new ArrayList<>();
                for (JsonElement e : JsonParser.parseString(str(r, "participants").isEmpty() ? "[]" : str(r, "participants")).getAsJsonArray()) {
                    names.add(str(store.row("users", num(e.getAsJsonObject(), "UserId")), "name"));
                }
                data.add(map("CreaterId", num(r, "createrId"), "Name", str(store.row("users", num(r, "createrId")), "name"),
                        "DeptName", str(store.row("departments", num(r, "deptId")), "name"), "CreateTime", str(r, "createTime"),
                        "Remark", str(r, "remark"), "Address", str(r, "address"), "InventoryName", str(r, "inventoryName"),
                        "EventState", EventRoutes.grade(r), "Participant", String.join(",", names),
                        "Accompanyings", str(r, "accompanyings"), "EventImages", str(r, "eventImages"),
                        "Person", map("Name", str(person, "name"), "Gender", num(person, "gender"), "Brithday", str(person, "birthDay"),
                                "IDCard", str(person, "IDCard"), "Address", str(person, "address"), "CarNumber", str(person, "carNumber"),
                                "CarFrameNumber", str(person, "carFrameNumber"), "CarType", str(person, "carType"),
                                "CarColor", str(person, "carColor"))));
            }
            return map("Count", data.size(), "Data", data);
        });
        server.route("CheckPoint/GetCheckPoints", p -> named("checkPoints"));
        server.route("CheckPoint/GetCarType", p -> named("carTypes"));
        server.route("CheckPoint/GetHandleResult", p -> named("handleResults"));
        server.route("CheckPoint/AddExamine", p -> {
            // the body is the list of people of one car (the driver has IsDriver 1)
            JsonElement body = JsonParser.parseString(p.getOrDefault("body", "[]"));
            if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) return fail("没有盘查人员");
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject x = e.getAsJsonObject();
                x.addProperty("createTime", SessionRoutes.now());
                store.insert("examines", x);
            }
            return ok("提交成功");
        });
        server.route("CheckPoint/SaveHandOver", p -> {
            JsonObject h = OaServer.GSON.toJsonTree(p).getAsJsonObject();
            h.addProperty("createTime", SessionRoutes.now());
            store.insert("handOvers", h);
            return ok("交接成功");
        });
        server.route("Track/GetTrackList", p -> {
            // the day's clock-ins (NodeType 5), event (3) and stop-and-check (4) reports of the user, in time order, coded
            // as TrajectoryActivity reads them
            JsonObject u = store.row("users", Routes.num(p, "UserId"));
            if (u == null) return map("Code", 500, "Data", null);
            String day = LocalDate.parse(p.getOrDefault("SearchDay", ""), java.time.format.DateTimeFormatter.ofPattern("y-M-d")).toString();
            List<Map<String, Object>> nodes = new ArrayList<>();
            for (JsonObject s : store.where("signs", "userId", num(u, "id"))) {
                String[] loc = (str(s, "signLoc") + ";").split(";");
                if (str(s, "signTime").startsWith(day)) node(nodes, 5, s, str(s, "signTime"), loc[0], loc.length > 1 ? loc[1] : "", str(s, "signAddr"));
            }
            for (JsonObject e : store.where("eventReports", "createrId", num(u, "id"))) {
                if (str(e, "createTime").startsWith(day)) node(nodes, 3, e, str(e, "createTime"), str(e, "lat"), str(e, "lng"), str(e, "address"));
            }
            for (JsonObject e : store.where("inventoryReports", "createrId", num(u, "id"))) {
                if (str(e, "createTime").startsWith(day)) node(nodes, 4, e, str(e, "createTime"), str(e, "lat"), str(e, "lng"), str(e, "address"));
            }
            nodes.sort(Comparator.comparing(n -> (String) n.get("NodeTime")));
            return map("Code", 200, "Data", map("UserId", num(u, "id"), "UserName", str(u, "name"), "Mobile", str(u, "mobile"),
                    "EntityName", str(u, "entityName"), "TrackNodeList", nodes));
        });
        server.route("Track/GetDateList", p -> {
            // the days of the month (y-M) on which the user has a track node
            YearMonth month = YearMonth.parse(p.getOrDefault("SearchDay", ""), java.time.format.DateTimeFormatter.ofPattern("y-M"));
            List<Object> days = new ArrayList<>();
            for (int d = 1; d <= month.lengthOfMonth(); d++) {
                LocalDate day = month.atDay(d);
                boolean any = false;
                for (JsonObject s : store.where("signs", "userId", Routes.num(p, "UserId"))) any |= str(s, "signTime").startsWith(day.toString());
                for (JsonObject s : store.where("eventReports", "createrId", Routes.num(p, "UserId"))) any |= str(s, "createTime").startsWith(day.toString());
                for (JsonObject s : store.where("inventoryReports", "createrId", Routes.num(p, "UserId"))) any |= str(s, "createTime").startsWith(day.toString());
                if (any) days.add(map("DayTime", day.toString(), "WeekText", day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.CHINA)));
            }
            return map("code", 200, "count", days.size(), "data", map("MonthDaysList", days));
        });
    }
}
