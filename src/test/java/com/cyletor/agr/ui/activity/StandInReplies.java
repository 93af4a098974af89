package com.cyletor.agr.ui.activity;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A local HTTP server standing in for the backend in the screen tests: the JVM's http.proxyHost
 * setting sends the app's requests (to any of its hosts) here, and each path prefix gets the JSON
 * the test gave it. Paths it does not know get a success envelope without data.
 */
class StandInReplies {

    private final HttpServer server;
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private String savedHost;
    private String savedPort;

    StandInReplies() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                String json = "{\"success\":true,\"code\":200,\"message\":\"ok\"}";
                for (Map.Entry<String, String> reply : replies.entrySet()) {
                    if (path.startsWith(reply.getKey())) {
                        json = reply.getValue();
                    }
                }
                byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
    }

    /** pathPrefix as it appears after the host, e.g. "/sdjs/waterfertilizer/". */
    StandInReplies reply(String pathPrefix, String json) {
        replies.put(pathPrefix, json);
        return this;
    }

    void start() {
        server.start();
        savedHost = System.getProperty("http.proxyHost");
        savedPort = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    void stop() {
        restore("http.proxyHost", savedHost);
        restore("http.proxyPort", savedPort);
        server.stop(0);
    }

    private static void restore(String key, String value) {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }

    /** Runs the main looper (where OkGo delivers its callbacks) until done is true or 10 s pass. */
    static boolean idleUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (done.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
