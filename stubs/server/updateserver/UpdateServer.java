/*
 * Stand-in for the update server, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers GET /queryApk.htm?type=N with the record for type N in stubs/server/queryApk.json
 * (VersionInfoVO JSON); an unknown type gets 404.
 */
package updateserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class UpdateServer {

    /** Starts the server on a free port and returns its base URL, for the setting api.base.url. */
    public static String start() throws IOException {
        JsonObject records = JsonParser.parseString(new String(
                Files.readAllBytes(Paths.get("stubs/server/queryApk.json")), StandardCharsets.UTF_8))
                .getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/queryApk.htm", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            JsonElement record = null;
            if ("GET".equals(exchange.getRequestMethod()) && query != null) {
                for (String param : query.split("&")) {
                    if (param.startsWith("type=")) {
                        record = records.get(param.substring("type=".length()));
                    }
                }
            }
            byte[] body = (record == null ? "not found" : record.toString()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type",
                    record == null ? "text/plain" : "application/json; charset=utf-8");
            exchange.sendResponseHeaders(record == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }
}
