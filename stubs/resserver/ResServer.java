/*
 * Stand-in for the resource server (it cannot be had): answers /api/tag/getChildTagList/<hashid>
 * and /api/tag/getTagResourceList/<hashid> from data.json, paged by the page (from 1) and pageSize
 * params, and serves the pictures in img/. "{host}" in the data becomes the address it was asked
 * at. StkResApi reaches it through the system property stk.res.server.
 */
package resserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class ResServer {
    private final File dir;
    private final JsonObject data;
    private final HttpServer server;

    /** Serves dir (data.json and img/) on the loopback port, 0 for any free one. */
    public ResServer(File dir, int port) throws IOException {
        this.dir = dir;
        data = JsonParser.parseString(new String(Files.readAllBytes(new File(dir, "data.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to put in stk.res.server. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getPath().split("/");
        byte[] body = null;
        if (path.length == 5 && path[1].equals("api") && path[2].equals("tag")) {
            JsonObject table = data.getAsJsonObject(path[3]);
            JsonArray all = table == null ? null : table.getAsJsonArray(path[4]);
            if (all != null) body = page(all, ex).toString()
                    .replace("{host}", ex.getRequestHeaders().getFirst("Host")).getBytes(StandardCharsets.UTF_8);
        } else if (path.length == 3 && path[1].equals("img")) {
            File file = new File(dir, "img/" + path[2]);
            if (file.isFile()) body = Files.readAllBytes(file.toPath());
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    private static JsonArray page(JsonArray all, HttpExchange ex) {
        Map<String, String> params = new HashMap<>();
        String query = ex.getRequestURI().getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        int page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
        int size = Integer.parseInt(params.getOrDefault("pageSize", "10"));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) out.add(all.get(i));
        return out;
    }

    /** Runs the server on the port given (8089 when none) until stopped. */
    public static void main(String[] args) throws IOException {
        ResServer server = new ResServer(new File("stubs/resserver"), args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(server.url());
    }
}
