// Stand-in for the app's feedback server: a small working replacement written for this project
// (JDK HttpServer only); it serves the one request the app sends.
package feedbackserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Accepts POST /feedback_data.php with a form-encoded body (package_name, app_name, version, name,
 * email, feedback), keeps every feedback in memory and, if a file was given, appends it to that
 * file as one JSON line. Listens on the loopback address only.
 */
public class FeedbackServer {
    public static final int DEFAULT_PORT = 8089;
    private static final String FEEDBACK_PATH = "/feedback_data.php";

    private final HttpServer server;
    private final Path file;
    private final List<Map<String, String>> feedbacks = new ArrayList<>();

    private FeedbackServer(int port, Path file) throws IOException {
        this.file = file;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on the given port (0 picks a free one) that keeps feedback in memory only. */
    public static FeedbackServer start(int port) {
        return start(port, null);
    }

    /** Starts a server that also appends each feedback as a JSON line to file (if not null). */
    public static FeedbackServer start(int port, Path file) {
        try {
            FeedbackServer feedbackServer = new FeedbackServer(port, file);
            feedbackServer.server.start();
            return feedbackServer;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** A copy of the feedback stored so far, oldest first. */
    public synchronized List<Map<String, String>> feedbacks() {
        List<Map<String, String>> copy = new ArrayList<>();
        for (Map<String, String> feedback : feedbacks) {
            copy.add(Collections.unmodifiableMap(new LinkedHashMap<>(feedback)));
        }
        return Collections.unmodifiableList(copy);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!FEEDBACK_PATH.equals(exchange.getRequestURI().getPath())) {
                send(exchange, 404, error("Not found"));
            } else if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().set("Allow", "POST");
                send(exchange, 405, error("Method not allowed"));
            } else {
                Map<String, String> form = parseForm(readBody(exchange));
                if (isBlank(form.get("name")) || isBlank(form.get("feedback"))) {
                    send(exchange, 400, error("name and feedback are required"));
                } else {
                    store(form);
                    send(exchange, 200, "{\"success\":true,\"message\":\"Feedback stored\"}");
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            send(exchange, e instanceof IOException ? 500 : 400, error(String.valueOf(e.getMessage())));
        } finally {
            exchange.close();
        }
    }

    private synchronized void store(Map<String, String> form) throws IOException {
        if (file != null) {
            Files.write(file, (toJson(form) + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
        feedbacks.add(form);
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Decodes a application/x-www-form-urlencoded body; a repeated field keeps its last value. */
    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String error(String message) {
        return "{\"success\":false,\"message\":" + quote(message) + "}";
    }

    private static String toJson(Map<String, String> map) {
        StringBuilder json = new StringBuilder("{");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (json.length() > 1) {
                json.append(',');
            }
            json.append(quote(entry.getKey())).append(':').append(quote(entry.getValue()));
        }
        return json.append('}').toString();
    }

    private static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            switch (c) {
                case '"': out.append("\\\""); break;
                case '\\': out.append("\\\\"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
            }
        }
        return out.append('"').toString();
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Arguments: [port] [file]. Runs until the process is killed. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path file = args.length > 1 ? Paths.get(args[1]) : null;
        FeedbackServer feedbackServer = start(port, file);
        System.out.println("Feedback server listening on http://localhost:" + feedbackServer.port()
                + FEEDBACK_PATH + (file != null ? ", appending to " + file.toAbsolutePath() : ""));
    }
}
