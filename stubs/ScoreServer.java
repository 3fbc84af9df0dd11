// Stand-in for the global scorecard server (scores.example), which cannot be had here.
// It serves the two requests the game sends, by path, whatever the host:
//   GET /hof/submitscore.asp?game=&name=&score=&series=&email=&country=  stores the entry
//   GET /hof/showscore.asp?game=&series=&top=N  answers nick~~score~~nick~~score..., highest first, at most N
// The entries are kept while it runs. Start it with: java stubs/ScoreServer.java PORT
// and start the game with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT, so the game's
// requests reach it through the JVM's own http proxy setting.
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ScoreServer {
    static final List<Map<String, String>> entries = new ArrayList<>();
    static PrintStream log;

    public static void main(String[] args) throws Exception {
        log = new PrintStream(System.out, true, "UTF-8");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/hof/submitscore.asp", ScoreServer::submit);
        server.createContext("/hof/showscore.asp", ScoreServer::show);
        server.start();
        log.println("score server listening on 127.0.0.1:" + args[0]);
    }

    static Map<String, String> query(HttpExchange exchange) throws Exception {
        Map<String, String> values = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return values;
    }

    static void submit(HttpExchange exchange) throws java.io.IOException {
        try {
            Map<String, String> entry = query(exchange);
            Integer.parseInt(entry.get("score"));
            synchronized (entries) {
                entries.add(entry);
            }
            log.println("stored game=" + entry.get("game") + " series=" + entry.get("series") + " name=" + entry.get("name")
                    + " score=" + entry.get("score") + " email=" + entry.get("email") + " country=" + entry.get("country"));
            answer(exchange, 200, "OK");
        } catch (Exception e) {
            answer(exchange, 400, "bad request");
        }
    }

    static void show(HttpExchange exchange) throws java.io.IOException {
        try {
            Map<String, String> asked = query(exchange);
            int top = Integer.parseInt(asked.get("top"));
            List<Map<String, String>> list = new ArrayList<>();
            synchronized (entries) {
                for (Map<String, String> entry : entries) {
                    if (entry.get("game").equals(asked.get("game")) && entry.get("series").equals(asked.get("series"))) {
                        list.add(entry);
                    }
                }
            }
            list.sort((a, b) -> Integer.parseInt(b.get("score")) - Integer.parseInt(a.get("score")));
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < list.size() && i < top; i++) {
                body.append(i == 0 ? "" : "~~").append(list.get(i).get("name")).append("~~").append(list.get(i).get("score"));
            }
            answer(exchange, 200, body.toString());
        } catch (Exception e) {
            answer(exchange, 400, "bad request");
        }
    }

    static void answer(HttpExchange exchange, int status, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes("UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
