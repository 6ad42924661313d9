// Stand-in for the maker's wallpaper resource server (tag lists and images), written from StkResApi's callers; serves the images in its folder.
package resserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GET /api/tag/getTagResourceList/&lt;tag&gt;?page=P&amp;pageSize=N answers
 * {"code":0,"msg":"ok","data":[{"url":..,"thumbUrl":..,"name":..}]} with page P (from 1; 0 counts as 1)
 * of the images in the folder, sorted by name. GET /res/&lt;file&gt; (and ?thumb=1) serves an image.
 * Start: java resserver.ResServer [port, 0 = any free] [image folder, default stubs/resserver/images].
 */
public class ResServer {
    private static final String LIST_PATH = "/api/tag/getTagResourceList/";
    private static final String RES_PATH = "/res/";
    private static final int DEFAULT_PAGE_SIZE = 8;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File dir = new File(args.length > 1 ? args[1] : "stubs/resserver/images");
        HttpServer server = start(port, dir);
        System.out.println(server.getAddress().getPort());
    }

    public static HttpServer start(int port) throws IOException {
        return start(port, new File("stubs/resserver/images"));
    }

    public static HttpServer start(int port, File dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, dir);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, File dir) throws IOException {
        String path = exchange.getRequestURI().getPath();
        List<String> files = images(dir);
        if (path.startsWith(LIST_PATH) && path.length() > LIST_PATH.length()) {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            int page;
            int size;
            try {
                page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
                size = Integer.parseInt(query.getOrDefault("pageSize", String.valueOf(DEFAULT_PAGE_SIZE)));
            } catch (NumberFormatException e) {
                send(exchange, 400, "application/json; charset=utf-8", json(1, "bad page or pageSize", "").getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (size < 1) {
                send(exchange, 400, "application/json; charset=utf-8", json(1, "bad page or pageSize", "").getBytes(StandardCharsets.UTF_8));
                return;
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "resapi.example" : host) + RES_PATH;
            StringBuilder items = new StringBuilder();
            long from = (long) (page - 1) * size;
            for (long i = from; i < Math.min(files.size(), from + size); i++) {
                String file = files.get((int) i);
                if (items.length() > 0) items.append(',');
                items.append("{\"url\":\"").append(base).append(file)
                        .append("\",\"thumbUrl\":\"").append(base).append(file).append("?thumb=1")
                        .append("\",\"name\":\"").append(file.substring(0, file.lastIndexOf('.'))).append("\"}");
            }
            send(exchange, 200, "application/json; charset=utf-8", json(0, "ok", items.toString()).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith(RES_PATH) && files.contains(path.substring(RES_PATH.length()))) {
            String file = path.substring(RES_PATH.length());
            send(exchange, 200, file.endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(new File(dir, file).toPath()));
        } else {
            send(exchange, 404, "application/json; charset=utf-8", json(404, "not found", "").getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Image file names in the folder (no paths, so nothing outside it can be asked for), sorted. */
    private static List<String> images(File dir) {
        List<String> files = new ArrayList<>();
        String[] names = dir.list();
        if (names == null) return files;
        Arrays.sort(names);
        for (String name : names) {
            String lower = name.toLowerCase();
            if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")) files.add(name);
        }
        return files;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static String json(int code, String msg, String items) {
        return "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":[" + items + "]}";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
