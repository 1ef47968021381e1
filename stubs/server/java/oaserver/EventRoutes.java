// Stand-in back end, event area: event types and punish codes, event reports (new API and old PHP), their likes and
// comments (new API, type 1 = event, 2 = stop-and-check) and replies (old PHP), and the fences of the place preview.
package oaserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static oaserver.Routes.map;
import static oaserver.Store.num;
import static oaserver.Store.str;

public class EventRoutes implements Routes {
    private Store store;

    /** The event types of the unit, or of the nearest unit above it that has some. */
    private List<Object> types(int companyId) {
        List<Object> data = new ArrayList<>();
        for (JsonObject c = store.row("companies", companyId); c != null && data.isEmpty(); c = store.row("companies", num(c, "fatherId"))) {
            for (JsonObject t : store.where("eventTypes", "companyId", num(c, "id"))) {
                data.add(map("Id", num(t, "id"), "Name", str(t, "name"), "FatherId", num(t, "fatherId")));
            }
        }
        return data;
    }

    private String typeName(JsonObject e) {
        String big = str(store.row("eventTypes", num(e, "eventId")), "name");
        String small = str(store.row("eventTypes", num(e, "eventSubId")), "name");
        return small.isEmpty() ? big : big + "-" + small;
    }

    private String names(String userIds) {
        List<String> names = new ArrayList<>();
        for (String id : userIds.split(",")) {
            JsonObject u = store.row("users", id.trim());
            if (u != null) names.add(str(u, "name"));
        }
        return String.join(",", names);
    }

    static String grade(JsonObject e) {
        return num(e, "eventState") == 2 ? "重要" : "普通";
    }

    private JsonObject report(int userId, int companyId, int deptId, int eventId, int eventSubId, String describe,
                              int state, String participants) {
        JsonObject e = new JsonObject();
        e.addProperty("companyId", companyId);
        e.addProperty("deptId", deptId);
        e.addProperty("createrId", userId);
        e.addProperty("eventId", eventId);
        e.addProperty("eventSubId", eventSubId);
        e.addProperty("describe", describe);
        e.addProperty("eventState", state);
        e.addProperty("participants", participants);
        e.addProperty("createTime", SessionRoutes.now());
        return e;
    }

    private static void put(JsonObject e, Map<String, String> p, String... keys) {
        for (int i = 0; i < keys.length; i += 2) e.addProperty(keys[i], p.getOrDefault(keys[i + 1], ""));
    }

    private Object likesAndComments(String table, int id, int type) {
        List<Object> data = new ArrayList<>();
        for (JsonObject r : store.where(table, "targetId", id)) {
            if (num(r, "type") != type) continue;
            JsonObject u = store.row("users", num(r, "userId"));
            data.add(map("SendUserId", num(r, "userId"), "UserName", str(u, "name"), "CommentatorName", str(u, "name"),
                    "HeaderUrl", str(u, "logoUrl"), "Content", str(r, "content"), "OperateTime", str(r, "time"),
                    "Type", type, "LikeId", id));
        }
        return map("Code", 200, "Message", "", "ReturnData", data);
    }

    private void add(String table, int userId, int id, int type, String content) {
        JsonObject r = new JsonObject();
        r.addProperty("userId", userId);
        r.addProperty("targetId", id);
        r.addProperty("type", type);
        r.addProperty("content", content);
        r.addProperty("time", SessionRoutes.now());
        store.insert(table, r);
    }

    /** The old PHP event detail: likes and replies come from the same tables as the new API's (type 1). */
    private Object oneInfo(JsonObject e, int viewer) {
        JsonObject u = store.row("users", num(e, "createrId"));
        List<Object> likes = new ArrayList<>(), replies = new ArrayList<>();
        int liked = 0;
        for (JsonObject l : store.where("eventLikes", "targetId", num(e, "id"))) {
            if (num(l, "type") != 1) continue;
            liked |= num(l, "userId") == viewer ? 1 : 0;
            JsonObject by = store.row("users", num(l, "userId"));
            likes.add(map("name", str(by, "name"), "head_url", LookupRoutes.headUrl(by), "ctime", str(l, "time")));
        }
        for (JsonObject c : store.where("eventComments", "targetId", num(e, "id"))) {
            if (num(c, "type") != 1) continue;
            JsonObject by = store.row("users", num(c, "userId"));
            replies.add(map("name", str(by, "name"), "head_url", LookupRoutes.headUrl(by), "content", str(c, "content"),
                    "ctime", str(c, "time")));
        }
        String images = str(e, "eventImages");
        return map("result", 1, "event", map("uid", str(e, "createrId"), "name", str(u, "name"),
                "head_url", LookupRoutes.headUrl(u), "ctime", str(e, "createTime"), "desc", str(e, "describe"),
                "address", str(e, "address"), "longitude", str(e, "lng"), "latitude", str(e, "lat"),
                "types", typeName(e), "types_id", num(e, "eventId") + "," + num(e, "eventSubId"), "level", grade(e),
                "level_id", str(e, "eventState"), "event_num", str(e, "id"), "join_user", names(str(e, "participants")),
                "online", str(u, "online"), "whether_like", liked,
                "voice", str(e, "eventVoice").isEmpty() ? null : str(e, "eventVoice"), "voice_times", str(e, "eventVoiceLen"),
                "pics", images.isEmpty() ? new ArrayList<>() : Arrays.asList(images.split(",")),
                "like_users", likes, "reply", replies));
    }

    @Override
    public void register(OaServer server) {
        store = server.store;
        store.load("/seed-events.json");
        server.route("EventReport/GetEventTypeByAuz", p -> {
            List<Object> data = types(Routes.num(p, "CompanyId"));
            return map("code", 0, "msg", data.isEmpty() ? "暂无事件类型" : "", "count", data.size(), "data", data);
        });
        server.route("EventReport/GetEventType", p -> {
            List<Object> data = types(Routes.num(p, "CompanyId"));
            return map("code", 0, "msg", "", "count", data.size(), "data", data);
        });
        server.route("EventReport/GetPunishCode", p -> {
            List<JsonObject> found = store.where("punishCodes", "code", p.getOrDefault("Code", ""));
            return found.isEmpty() ? "" : str(found.get(0), "desc");
        });
        server.route("EventReport/Add", p -> {
            JsonObject r = OaServer.GSON.fromJson(p.get("jsonReport"), JsonObject.class);
            List<String> ids = new ArrayList<>();
            for (Object o : OaServer.GSON.fromJson(p.get("jsonParticipants"), List.class)) {
                ids.add(String.valueOf(((Number) ((Map<?, ?>) o).get("UserId")).intValue()));
            }
            if (str(r, "Describe").isEmpty() || num(r, "EventId") == 0) return map("Code", 500, "Message", "事件信息不完整");
            JsonObject e = report(num(r, "CreaterId"), num(r, "CompanyId"), num(r, "DeptId"), num(r, "EventId"),
                    num(r, "EventSubId"), str(r, "Describe"), num(r, "EventState"), String.join(",", ids));
            for (String k : new String[]{"Address", "City", "District", "Street", "Lat", "Lng", "EventVoice", "EventVoiceLen", "EventImages"}) {
                e.addProperty(Character.toLowerCase(k.charAt(0)) + k.substring(1), str(r, k));
            }
            store.insert("eventReports", e);
            return map("Code", 200, "Message", "提交成功");
        });
        server.route("EventReport/GetEventReportList", p -> {
            List<Object> data = new ArrayList<>();
            for (JsonObject e : store.rows("eventReports")) {
                if (Routes.num(p, "Id") != 0 && num(e, "id") != Routes.num(p, "Id")) continue;
                JsonObject u = store.row("users", num(e, "createrId"));
                data.add(map("CreaterId", num(e, "createrId"), "Name", str(u, "name"),
                        "CompanyName", str(store.row("companies", num(e, "companyId")), "name"),
                        "CreateTime", str(e, "createTime"), "Describe", str(e, "describe"), "City", str(e, "city"),
                        "District", str(e, "district"), "Street", str(e, "street"), "Address", str(e, "address"),
                        "Lng", str(e, "lng"), "Lat", str(e, "lat"),
                        "EventName", str(store.row("eventTypes", num(e, "eventId")), "name"),
                        "EventSubName", str(store.row("eventTypes", num(e, "eventSubId")), "name"),
                        "EventState", grade(e), "Number", str(e, "id"), "Participant", names(str(e, "participants")),
                        "EventVoice", str(e, "eventVoice").isEmpty() ? null : str(e, "eventVoice"), "EventVoiceLen", str(e, "eventVoiceLen"),
                        "EventImages", str(e, "eventImages")));
            }
            return map("Count", data.size(), "Data", data);
        });
        server.route("EventReport/GetUserLikes", p -> likesAndComments("eventLikes", Routes.num(p, "likeId"), Routes.num(p, "type")));
        server.route("EventReport/GetUserComments", p -> likesAndComments("eventComments", Routes.num(p, "commentId"), Routes.num(p, "type")));
        server.route("EventReport/UserLikeAdd", p -> {
            for (JsonObject l : store.where("eventLikes", "targetId", Routes.num(p, "LikeId"))) {
                if (num(l, "type") == Routes.num(p, "Type") && num(l, "userId") == Routes.num(p, "SendUserId")) {
                    return map("Code", 500, "Message", "已点赞");
                }
            }
            add("eventLikes", Routes.num(p, "SendUserId"), Routes.num(p, "LikeId"), Routes.num(p, "Type"), "");
            return map("Code", 200, "Message", "点赞成功");
        });
        server.route("EventReport/UserLikeDel", p -> {
            store.rows("eventLikes").removeIf(l -> num(l, "targetId") == Routes.num(p, "LikeId")
                    && num(l, "type") == Routes.num(p, "Type") && num(l, "userId") == Routes.num(p, "SendUserId"));
            return map("Code", 200, "Message", "取消成功");
        });
        server.route("EventReport/UserCommentAdd", p -> {
            add("eventComments", Routes.num(p, "CommentatorId"), Routes.num(p, "CommentId"), Routes.num(p, "Type"), p.getOrDefault("Content", ""));
            return map("Code", 200, "Message", "评论成功");
        });
        server.route("Event/punishCode", p -> {
            List<JsonObject> found = store.where("punishCodes", "code", p.getOrDefault("code", ""));
            if (found.isEmpty()) return map("resule", 2);
            JsonObject c = found.get(0);
            return map("resule", 1, "desc", str(c, "desc"), "id", str(c, "eventId"), "score", str(c, "score"));
        });
        server.route("Event/addEvent", p -> {
            JsonObject u = store.row("users", Routes.num(p, "uid"));
            String[] types = p.getOrDefault("types", "").split(",");
            if (u == null || p.getOrDefault("desc", "").isEmpty() || !types[0].matches("\\d+")) return map("status", 1, "result", 2);
            // after a punish code "types" is "id,score", after a template or the type picker "bigId,smallId"
            int sub = types.length > 1 && store.row("eventTypes", types[1]) != null
                    && num(store.row("eventTypes", types[1]), "fatherId") == Integer.parseInt(types[0]) ? Integer.parseInt(types[1]) : 0;
            JsonObject e = report(num(u, "id"), num(u, "companyId"), num(u, "departmentId"), Integer.parseInt(types[0]), sub,
                    p.get("desc"), Routes.num(p, "level"), p.getOrDefault("join_user", str(u, "id")));
            put(e, p, "address", "address", "city", "city", "district", "district", "street", "street",
                    "lat", "latitude", "lng", "longitude", "eventVoiceLen", "voice_times");
            List<String> pics = new ArrayList<>();
            for (int i = 0; p.containsKey("files[" + i + "].name"); i++) {
                JsonObject f = new JsonObject();
                String name = p.get("files[" + i + "].name");
                f.addProperty("type", p.get("files[" + i + "].type"));
                f.addProperty("data", p.get("files[" + i + "].data"));
                store.insert("files", f);
                f.addProperty("path", "/Upload/event/" + num(f, "id") + name.substring(Math.max(0, name.lastIndexOf('.'))));
                if (name.endsWith(".mp3")) e.addProperty("eventVoice", str(f, "path"));
                else pics.add(str(f, "path"));
            }
            e.addProperty("eventImages", String.join(",", pics));
            store.insert("eventReports", e);
            return map("status", 1, "result", 1);
        });
        server.route("Inventory/getOneInfo", p -> {
            JsonObject e = store.row("eventReports", Routes.num(p, "cid"));
            return e == null ? map("result", 2) : oneInfo(e, Routes.num(p, "uid"));
        });
        server.route("Inventory/clickLike", p -> {
            int id = Routes.num(p, "cid"), uid = Routes.num(p, "uid");
            boolean removed = store.rows("eventLikes").removeIf(l -> num(l, "targetId") == id && num(l, "type") == 1 && num(l, "userId") == uid);
            if (!removed) add("eventLikes", uid, id, 1, "");
            return map("result", 1);
        });
        server.route("Inventory/contentReply", p -> {
            add("eventComments", Routes.num(p, "uid"), Routes.num(p, "event_id"), 1, p.getOrDefault("content", ""));
            return map("result", 1);
        });
        server.route("Orbit/getFence", p -> {
            JsonObject u = store.row("users", Routes.num(p, "uid"));
            List<Object> fences = new ArrayList<>();
            for (JsonObject f : store.where("fences", "companyId", num(u, "companyId"))) {
                List<String> points = new ArrayList<>();
                for (com.google.gson.JsonElement pt : f.getAsJsonArray("points")) {
                    points.add(pt.getAsJsonObject().get("lat").getAsString() + "," + pt.getAsJsonObject().get("lng").getAsString());
                }
                fences.add(map("name", str(f, "name"), "points", points));
            }
            return map("result", fences.isEmpty() ? 2 : 1, "fence", fences);
        });
    }
}
