package welrelia.com.oa;

import oaserver.OaServer;

/** Starts the back-end stand-in once per JVM and points the JVM's HTTP proxy at it. */
public final class BackEnd {
    private static OaServer server;

    private BackEnd() {
    }

    /**
     * Synchronized, so concurrent first calls still start only one server.
     */
    public static synchronized OaServer start() {
        if (server == null) {
            // Port 0 lets the server pick a free port, read back through port().
            server = OaServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        return server;
    }
}
