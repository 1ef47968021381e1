// Stand-in back end: one area of routes; each implementation is listed in META-INF/services/oaserver.Routes.
package oaserver;

import java.util.LinkedHashMap;
import java.util.Map;

public interface Routes {
    /** Gets the merged parameters (path pairs, query, form or JSON body); returns a String or an object for Gson. */
    interface Handler {
        Object handle(Map<String, String> p);
    }

    void register(OaServer server);

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    static int num(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(p.get(key).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
