/*
 * Stand-in for the app's web service (the routes that webservice/AppWebService describes), which
 * can't be had here: a small HTTP server on 127.0.0.1 that stores users with their profiles,
 * user categories, favourites, jobs with their uploaded images, and uploaded CVs and user images,
 * and answers from what it stores. It starts from a seed file (stubs/server/seed.json).
 */
package jobserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class JobServer {
    private static final Gson GSON = new Gson();
    private final HttpServer server;
    private final File seed;
    private final File uploads;
    private List<Map<String, Object>> users, categories, favourites, jobs;
    private boolean failing;

    /** Starts on a free port of 127.0.0.1 with the seed's data. */
    public JobServer(File seed) throws IOException {
        this.seed = seed;
        uploads = Files.createTempDirectory("jobserver-uploads").toFile();
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, "{\"error\":\"" + e + "\"}");
            }
        });
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Forgets every change and goes back to the seed's data. */
    public synchronized void reset() throws IOException {
        Map<String, List<Map<String, Object>>> data = GSON.fromJson(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8),
                new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
        users = data.get("users");
        categories = data.get("categories");
        favourites = data.get("favourites");
        jobs = data.get("jobs");
        failing = false;
    }

    /** While failing, every route answers 500, as a broken service would. */
    public synchronized void setFailing(boolean failing) {
        this.failing = failing;
    }

    public synchronized List<Map<String, Object>> jobs() {
        return new ArrayList<>(jobs);
    }

    public synchronized Map<String, Object> user(String googleId) {
        return find(users, "user_google_id", googleId);
    }

    public synchronized List<String> categoriesOf(String googleId) {
        return categories.stream().filter(c -> googleId.equals(c.get("user_google_id")))
                .map(c -> (String) c.get("category")).collect(Collectors.toList());
    }

    public File upload(String name) {
        return new File(uploads, name);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String[] path = exchange.getRequestURI().getRawPath().substring(1).split("/");
        for (int i = 0; i < path.length; i++) path[i] = URLDecoder.decode(path[i], "UTF-8");
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> form = new HashMap<>();
        Map<String, String> files = new HashMap<>();
        if (type.startsWith("multipart/")) parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), form, files);
        else if (type.startsWith("application/x-www-form-urlencoded")) parseForm(new String(body, StandardCharsets.UTF_8), form);
        if (failing) {
            send(exchange, 500, "{}");
            return;
        }
        String route = method + " " + path[0].toLowerCase() + (path.length > 1 ? "/" + path[1] : "");
        switch (path[0].toLowerCase() + ":" + method) {
            case "category:POST":
                categories.add(map("user_google_id", form.get("user_google_id"), "category", form.get("category")));
                send(exchange, 200, "");
                return;
            case "category:DELETE":
                categories.removeIf(c -> path[1].equals(c.get("user_google_id")) && path[2].equals(c.get("category")));
                send(exchange, 200, "");
                return;
            case "category:GET":
                json(exchange, path.length > 1 ? categories.stream().filter(c -> path[1].equals(c.get("user_google_id"))).collect(Collectors.toList()) : categories);
                return;
            case "user:GET":
                if (path[1].equals("user_profile")) json(exchange, users);
                else if (path[1].equals("profile")) json(exchange, find(users, "user_id", path[2]));
                else if (path[1].equals("profile_visible")) {
                    Map<String, Object> user = find(users, "user_id", path[2]);
                    if (user != null) user.put("is_visible", Integer.parseInt(path[3]));
                    send(exchange, user == null ? 404 : 200, "");
                } else json(exchange, find(users, "user_google_id", path[1]));
                return;
            case "user:POST":
                if (path.length == 1) {
                    Map<String, Object> user = find(users, "user_google_id", form.get("user_google_id"));
                    if (user == null) {
                        user = map("user_id", nextId(users, "user_id"), "user_google_id", form.get("user_google_id"),
                                "user_name", form.get("user_name"), "user_type", form.get("user_type"),
                                "user_image_path", null, "user_cv", null, "is_visible", 1);
                        users.add(user);
                    }
                    json(exchange, user);
                } else if (path[1].equals("change_type_post")) {
                    Map<String, Object> user = find(users, "user_google_id", form.get("googleId"));
                    if (user != null) user.put("user_type", form.get("type"));
                    send(exchange, user == null ? 404 : 200, "");
                } else {
                    boolean cv = path[1].equals("profile_cv");
                    Map<String, Object> user = cv ? find(users, "user_id", form.get("userId")) : find(users, "user_google_id", form.get("googleId"));
                    if (user == null || files.get("userfile") == null) {
                        send(exchange, 404, "");
                        return;
                    }
                    user.put(cv ? "user_cv" : "user_image_path", files.get("userfile"));
                    json(exchange, map("file", baseUrl() + "uploads/" + files.get("userfile")));
                }
                return;
            case "job:GET":
                json(exchange, path.length > 1 ? find(jobs, "id", path[1]) : jobs);
                return;
            case "job:DELETE":
                send(exchange, jobs.remove(find(jobs, "id", path[1])) ? 200 : 404, "");
                return;
            case "job:POST":
                Map<String, Object> job = new LinkedHashMap<>(form);
                job.put("id", String.valueOf(nextId(jobs, "id")));
                job.put("status", "Activated");
                job.put("image_path", files.containsKey("imageDescription") ? baseUrl() + "uploads/" + files.get("imageDescription") : null);
                job.put("logo", files.containsKey("imageLogo") ? baseUrl() + "uploads/" + files.get("imageLogo") : null);
                jobs.add(job);
                json(exchange, map("image_path", job.get("image_path"), "logo", job.get("logo")));
                return;
            case "favorite:GET":
                json(exchange, favourites.stream().filter(f -> path[1].equals(f.get("user_google_id"))).collect(Collectors.toList()));
                return;
            case "favorite:POST":
                Map<String, Object> favourite = map("user_google_id", form.get("user_google_id"), "job_id", Integer.parseInt(form.get("id")));
                favourites.add(favourite);
                json(exchange, favourite);
                return;
            case "favorite:DELETE":
                favourites.removeIf(f -> form.get("user_google_id").equals(f.get("user_google_id"))
                        && Integer.parseInt(form.get("id")) == ((Number) f.get("job_id")).intValue());
                json(exchange, map("job_id", Integer.parseInt(form.get("id"))));
                return;
            case "uploads:GET":
                File file = upload(path[1]);
                if (!file.isFile()) send(exchange, 404, "");
                else {
                    exchange.sendResponseHeaders(200, file.length());
                    try (OutputStream out = exchange.getResponseBody()) {
                        Files.copy(file.toPath(), out);
                    }
                }
                return;
            default:
                send(exchange, 404, "{\"error\":\"no route " + route + "\"}");
        }
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, String value) {
        for (Map<String, Object> item : list) {
            Object v = item.get(key);
            if (v instanceof Number ? value != null && value.matches("\\d+") && ((Number) v).longValue() == Long.parseLong(value) : String.valueOf(v).equals(value)) return item;
        }
        return null;
    }

    private static int nextId(List<Map<String, Object>> list, String key) {
        int max = 0;
        for (Map<String, Object> item : list) max = Math.max(max, (int) Double.parseDouble(String.valueOf(item.get(key))));
        return max + 1;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static void json(HttpExchange exchange, Object value) throws IOException {
        if (value == null) send(exchange, 404, "{}");
        else send(exchange, 200, GSON.toJson(value));
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static void parseForm(String body, Map<String, String> form) throws IOException {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Text parts go into form; file parts are stored under a new name, kept in files by part name. */
    private void parseMultipart(byte[] body, String boundary, Map<String, String> form, Map<String, String> files) throws IOException {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName == null) form.put(name, new String(content, StandardCharsets.UTF_8));
            else {
                String stored = System.nanoTime() + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                Files.write(upload(stored).toPath(), content);
                files.put(name, stored);
            }
            start = next;
        }
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf("; " + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 4;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
