// Stand-in back end, file area: uploads kept in the table "files" (path, type, name, data in Base64), which OaServer
// serves back at their path.
package oaserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static oaserver.Store.num;
import static oaserver.Store.str;

public class FileRoutes implements Routes {
    /** Keeps each uploaded file under /Upload/<path>/<id>.<ext>; replies with the paths, comma-separated. */
    private static Object upload(Store store, Map<String, String> p) {
        List<String> paths = new ArrayList<>();
        for (int i = 0; p.containsKey("files[" + i + "].name"); i++) {
            String name = p.get("files[" + i + "].name");
            JsonObject f = new JsonObject();
            f.addProperty("name", name);
            f.addProperty("type", p.get("files[" + i + "].type"));
            f.addProperty("data", p.get("files[" + i + "].data"));
            store.insert("files", f);
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
            f.addProperty("path", "/Upload/" + p.getOrDefault("path", "file") + "/" + num(f, "id") + ext);
            paths.add(str(f, "path"));
        }
        return String.join(",", paths);
    }

    @Override
    public void register(OaServer server) {
        server.route("UpLoad/ImageBatchUpload", p -> upload(server.store, p));
        server.route("UpLoad/MediaBatchUpload", p -> upload(server.store, p));
    }
}
