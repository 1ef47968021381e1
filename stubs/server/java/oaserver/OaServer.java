// Stand-in for the app's back end (old PHP index.php?s=/App/... API and new api/Controller/Action API): in-memory store.
package oaserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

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
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("x-www-form-urlencoded")) {
            addQuery(body, p);
        } else if (body.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
        String name;
        String s = p.remove("s");
        if (s != null) {
            List<String> seg = new ArrayList<>();
            for (String part : s.split("/")) {
                if (!part.isEmpty()) seg.add(part);
            }
            int i = seg.size() > 0 && seg.get(0).equals("App") ? 1 : 0;
            name = seg.size() > i + 1 ? seg.get(i) + "/" + seg.get(i + 1) : String.join("/", seg);
            for (int k = i + 2; k < seg.size(); k += 2) {
                p.put(seg.get(k), k + 1 < seg.size() ? seg.get(k + 1) : "");
            }
        } else {
            name = ex.getRequestURI().getPath().replaceFirst("^/+(api/)?", "");
        }
        p.remove("time_stamp");
        p.remove("access_token");
        Routes.Handler handler = routes.get(name);
        int status = 200;
        Object reply;
        if (handler == null) {
            status = 404;
            reply = Routes.map("code", 404, "msg", "no such route: " + name);
        } else {
            synchronized (store) {
                reply = handler.handle(p);
            }
        }
        byte[] out = (reply instanceof String ? (String) reply : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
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
