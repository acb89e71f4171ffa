/*
 * Stands in for the app's server, which can't be had. Every answer is computed from a text data
 * file of records, one a line, fields split by spaces ('#' starts a comment):
 *   user UID ECOIN POINT EXP VIP_END_MILLIS
 *   post UID
 *   gift TO_UID
 *   order UID paid|unpaid
 *   view UID VIEWER_UID FACE_URL TIME_MILLIS
 *   cart UID
 *   message UID read|unread
 * Run alone: java stubs/server/AppServer.java PORT DATAFILE
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class AppServer {
    private final List<String[]> records = new ArrayList<>();
    private final HttpServer http;

    public AppServer(int port, Path data) throws IOException {
        for (String line : Files.readAllLines(data)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                records.add(line.trim().split("\\s+"));
            }
        }
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::answer);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        new AppServer(Integer.parseInt(args[0]), Path.of(args[1]));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    // The records of that kind for that user, with the given state when one is given.
    private List<String[]> of(String kind, String uid, String state) {
        return records.stream()
                .filter(r -> r[0].equals(kind) && r[1].equals(uid) && (state == null || r[2].equals(state)))
                .collect(Collectors.toList());
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        String uid = query.get("uid");
        List<String[]> user = of("user", uid, null);
        String body = user.isEmpty() ? null : answer(exchange.getRequestURI().getPath(), uid, user.get(0), query);
        byte[] bytes = (body == null ? "{}" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String answer(String path, String uid, String[] user, Map<String, String> query) {
        switch (path) {
            case "/user/extra":
                return String.format("{\"ecoin\":%s,\"point\":%s,\"userExp\":%s,\"vipEndTime\":%s,\"postCount\":%d,"
                                + "\"recievedGifts\":%d,\"unpaidOrder\":%d}", user[2], user[3], user[4], user[5],
                        of("post", uid, null).size(), of("gift", uid, null).size(), of("order", uid, "unpaid").size());
            case "/user/lookme":
                // Each viewer once, at their latest view, newest first.
                Map<String, String[]> viewers = new LinkedHashMap<>();
                of("view", uid, null).stream()
                        .sorted(Comparator.comparingLong((String[] v) -> Long.parseLong(v[4])).reversed())
                        .forEach(v -> viewers.putIfAbsent(v[2], v));
                int size = Integer.parseInt(query.get("pageSize"));
                String page = viewers.values().stream()
                        .skip((Integer.parseInt(query.get("pageNum")) - 1L) * size).limit(size)
                        .map(v -> "{\"imageUrl\":\"" + v[3] + "\"}")
                        .collect(Collectors.joining(","));
                return "{\"totalNums\":" + viewers.size() + ",\"lookMeList\":[" + page + "]}";
            case "/cart":
                return "{\"cartNum\":" + of("cart", uid, null).size() + "}";
            case "/message/unread":
                return "{\"unreadNum\":" + of("message", uid, "unread").size() + "}";
            default:
                return null;
        }
    }
}
