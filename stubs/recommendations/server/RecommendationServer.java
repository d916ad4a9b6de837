// Stand-in for the recommendations server behind Constants.SERVER_ADDRESS, which can't be had here:
// a small working server on the JDK's com.sun.net.httpserver. It serves the apps listed in apps.txt
// beside it (package name|description|icon PNG file), each asking app getting every app but itself,
// and counts shows and clicks. Run it from the project root:
//   java stubs/recommendations/server/RecommendationServer.java PORT
// and start the app with -Dserver.address=http://127.0.0.1:PORT/recommended/
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentHashMap;

public class RecommendationServer {

    private static final Path APPS = Path.of("stubs/recommendations/server/apps.txt");

    /** Shows per asking app, and clicks per "asking app -> recommended app". */
    public final Map<String, Integer> shows = new ConcurrentHashMap<>();
    public final Map<String, Integer> clicks = new ConcurrentHashMap<>();
    private final HttpServer http;

    public RecommendationServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/recommended/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/recommended/".length());
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        String asking = query.getOrDefault("appLinkAndroid", "");
        String answer;
        if (path.equals("list/")) {
            answer = list(asking);
        } else if (path.equals("countShow/")) {
            answer = count(shows, asking, "shows");
        } else if (path.equals("countClick/")) {
            answer = count(clicks, asking + " -> " + query.getOrDefault("appLinkRecommended", ""), "clicks");
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A JSON array of every app in apps.txt but the asking one, each with its icon in Base64. */
    private String list(String asking) throws IOException {
        StringJoiner json = new StringJoiner(",", "[", "]");
        for (String line : Files.readAllLines(APPS)) {
            String[] app = line.split("\\|");
            if (app.length < 3 || app[0].equals(asking)) continue;
            String icon = Base64.getEncoder().encodeToString(
                    Files.readAllBytes(APPS.resolveSibling(app[2])));
            json.add("{\"appLink\":" + quote(app[0]) + ",\"description\":" + quote(app[1])
                    + ",\"icon\":\"" + icon + "\"}");
        }
        return json.toString();
    }

    private static String count(Map<String, Integer> counts, String key, String what) {
        int count = counts.merge(key, 1, Integer::sum);
        System.out.println(what + " " + key + ": " + count);
        return String.valueOf(count);
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> values = new HashMap<>();
        if (query == null) return values;
        for (String pair : query.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0)
                values.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    public static void main(String[] args) throws IOException {
        new RecommendationServer(Integer.parseInt(args[0]));
        System.out.println("Recommendations server on http://127.0.0.1:" + args[0] + "/recommended/");
    }
}
