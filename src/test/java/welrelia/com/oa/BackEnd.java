package welrelia.com.oa;

import com.squareup.okhttp.ConnectionPool;

import oaserver.OaServer;

/** Starts the back-end stand-in once per JVM and points the JVM's HTTP proxy at it. */
public final class BackEnd {
    private static OaServer server;

    private BackEnd() {
    }

    public static synchronized OaServer start() {
        if (server == null) {
            server = OaServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        return server;
    }

    /** Runs the steps with the stand-in out of reach, as on a phone without network. */
    public static void unreachable(Runnable steps) {
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1");
        ConnectionPool.getDefault().evictAll(); // a kept-alive connection would still reach the stand-in
        try {
            steps.run();
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }
}
