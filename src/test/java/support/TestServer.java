/*
 * Points ServerConfig's API and web URLs at the shared server on every call. Tests expect web
 * pages under baseUrl + "web/", as in "web/page?type=4".
 */
package support;

import com.lorvetor.sdk.core.ServerConfig;

import stub.server.StubServer;

/** Starts the server stand-in once per test JVM and gives each test a fresh copy of its data. */
public final class TestServer {
    private static StubServer server;

    public static synchronized StubServer start() {
        try {
            if (server == null) {
                server = new StubServer();
            }
            server.reset();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ServerConfig.apiUrl = server.apiUrl();
        ServerConfig.webUrl = server.baseUrl() + "web/";
        return server;
    }
}
