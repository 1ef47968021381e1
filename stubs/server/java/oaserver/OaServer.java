// Stand-in for the app's back end (old PHP index.php?s=/App/... API and new api/Controller/Action API): in-memory store.
package oaserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OaServer {
    public static final Gson GSON = new Gson();
    public final Store store = new Store();
    private final Map<String, Routes.Handler> routes = new HashMap<>();
    private final HttpServer http;

    private OaServer(int port) throws IOException {
        for (Routes area : ServiceLoader.load(Routes.class, Routes.class.getClassLoader())) {
            area.register(this);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static OaServer start(int port) {
        try {
            return new OaServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers a route by its "Controller/action" name, e.g. "Login/Login" or "Index/getUserPower". */
    public void route(String name, Routes.Handler handler) {
        routes.put(name, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        addQuery(ex.getRequestURI().getRawQuery(), p);
        byte[] raw = readAll(ex.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("multipart/form-data")) {
            addParts(raw, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), p);
        } else if (type.contains("x-www-form-urlencoded")) {
            addQuery(body, p);
        } else if (body.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else if (body.trim().startsWith("[")) {
            p.put("body", body);
        }
        String name;
        String s = p.remove("s");
        if (s != null) {
            // index.php?s=/App/Controller/action/key/value/...: pairs as ThinkPHP reads them, a key with an empty value
            // ("longitude//latitude/..") is left out
            Matcher m = Pattern.compile("^/*(?:App/)?(\\w+)/(\\w+)(.*)$").matcher(s);
            name = s;
            if (m.matches()) {
                name = m.group(1) + "/" + m.group(2);
                Matcher pair = Pattern.compile("(\\w+)/([^/]+)").matcher(m.group(3));
                while (pair.find()) p.put(pair.group(1), pair.group(2));
            }
        } else {
            name = ex.getRequestURI().getPath().replaceFirst("^/+(api/)?", "");
        }
        p.remove("time_stamp");
        p.remove("access_token");
        Routes.Handler handler = routes.get(name);
        int status = HttpURLConnection.HTTP_OK;
        Object reply;
        JsonObject file = null;
        synchronized (store) {
            if (handler != null) {
                reply = handler.handle(p);
            } else {
                // no route: an uploaded or seeded file (table "files": path, type, data in Base64), else 404
                List<JsonObject> found = store.where("files", "path", ex.getRequestURI().getPath());
                file = found.isEmpty() ? null : found.get(0);
                status = HttpURLConnection.HTTP_NOT_FOUND;
                reply = Routes.map("code", 404, "msg", "no such route: " + name);
            }
        }
        if (file != null) {
            send(ex, HttpURLConnection.HTTP_OK, Store.str(file, "type"), Base64.getDecoder().decode(Store.str(file, "data")));
        } else {
            byte[] out = (reply instanceof String ? (String) reply : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
            send(ex, status, "application/json; charset=utf-8", out);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * A multipart body: text parts become parameters; the i-th file part becomes "files[i].name" (its file name),
     * "files[i].type" (content type) and "files[i].data" (the bytes in Base64).
     */
    private static void addParts(byte[] raw, String boundary, Map<String, String> p) {
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        int files = 0;
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = new String(part.substring(0, end).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher contentType = Pattern.compile("(?i)Content-Type:\\s*(\\S+)").matcher(head);
            if (fileName.find()) {
                String key = "files[" + files++ + "].";
                p.put(key + "name", fileName.group(1));
                p.put(key + "type", contentType.find() ? contentType.group(1) : "application/octet-stream");
                p.put(key + "data", Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.ISO_8859_1)));
            } else if (name.find()) {
                p.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void addQuery(String query, Map<String, String> p) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            p.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toByteArray();
    }

    public static void main(String[] args) {
        OaServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("OaServer listening on port " + server.port());
    }
}
