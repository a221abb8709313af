// Stand-in for the hospital's server: a loopback HTTP server holding only the endpoints the app
// calls, each working on an in-memory store seeded from seed.json. start() points the app's three
// hosts (system properties hospital.doctor.url, hospital.api.url, hospital.clinic.url) at it.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HospitalServer {

    public interface Endpoint {
        Object handle(Call call);
    }

    /** An answer other than 200: {"code": code, "msg": msg}. */
    public static class Fail extends RuntimeException {
        final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public final Store store;
    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();

    private HospitalServer() throws Exception {
        store = Store.seeded();
        // One port for the whole JVM run: the app reads the hosts once, so a later start (a new
        // test) stops the previous server and binds the same port again.
        Object old = System.getProperties().get("hospital.server");
        if (old instanceof HttpServer) {
            ((HttpServer) old).stop(0);
        }
        int port = Integer.parseInt(System.getProperty("hospital.server.port", "0"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        System.getProperties().put("hospital.server", http);
        String url = "http://127.0.0.1:" + http.getAddress().getPort();
        System.setProperty("hospital.server.port", String.valueOf(http.getAddress().getPort()));
        System.setProperty("hospital.doctor.url", url);
        System.setProperty("hospital.api.url", url);
        System.setProperty("hospital.clinic.url", url);
        Endpoints.register(this);
    }

    /** Starts a server with a freshly seeded store. */
    public static HospitalServer start() {
        try {
            return new HospitalServer();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    private void serve(HttpExchange exchange) {
        String body;
        String type = "application/json; charset=utf-8";
        try {
            Call call = new Call(this, exchange);
            Endpoint endpoint = endpoints.get(exchange.getRequestURI().getPath());
            Object result;
            if (endpoint == null) {
                result = envelope("404", "没有这个接口: " + exchange.getRequestURI().getPath(), null);
            } else {
                try {
                    synchronized (store) {
                        result = endpoint.handle(call);
                    }
                    if (!(result instanceof JsonObject && ((JsonObject) result).has("code")) && !(result instanceof String)) {
                        result = envelope("200", "操作成功", result);
                    }
                } catch (Fail fail) {
                    result = envelope(fail.code, fail.getMessage(), null);
                }
            }
            if (result instanceof String) {
                type = "text/html; charset=utf-8";
                body = (String) result;
            } else {
                body = result.toString();
            }
        } catch (Exception e) {
            body = envelope("500", String.valueOf(e), null).toString();
        }
        try {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        } catch (Exception ignored) {
            exchange.close();
        }
    }

    public static JsonObject envelope(String code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data instanceof JsonElement ? (JsonElement) data : new Gson().toJsonTree(data));
        }
        return o;
    }

    /** One request: its parameters (query, form, multipart and JSON body merged) and its caller. */
    public static class Call {
        public final HospitalServer server;
        public final Map<String, String> params = new HashMap<>();
        public JsonElement json;
        private final String token;

        Call(HospitalServer server, HttpExchange exchange) throws Exception {
            this.server = server;
            token = exchange.getRequestHeaders().getFirst("jtoken");
            String query = exchange.getRequestURI().getRawQuery();
            parseForm(query);
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            byte[] raw = readAll(exchange.getRequestBody());
            String text = new String(raw, StandardCharsets.UTF_8);
            if (contentType.startsWith("multipart/") && contentType.contains("boundary=")) {
                parseMultipart(text, contentType.substring(contentType.indexOf("boundary=") + 9));
            } else if (text.trim().startsWith("{") || text.trim().startsWith("[")) {
                json = new JsonParser().parse(text);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonPrimitive()) {
                            params.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                }
            } else {
                parseForm(text);
            }
        }

        private void parseForm(String form) throws Exception {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }

        private void parseMultipart(String text, String boundary) {
            for (String part : text.split("--" + boundary)) {
                int head = part.indexOf("\r\n\r\n");
                int name = part.indexOf("name=\"");
                if (head < 0 || name < 0 || name > head) {
                    continue;
                }
                String key = part.substring(name + 6, part.indexOf('"', name + 6));
                String value = part.substring(head + 4);
                if (value.endsWith("\r\n")) {
                    value = value.substring(0, value.length() - 2);
                }
                params.put(key, part.substring(0, head).contains("filename=\"") ? "file" : value);
            }
        }

        private static byte[] readAll(InputStream in) throws Exception {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }

        public String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int i(String name, int def) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** A required parameter: missing or empty fails as the server would. */
        public String need(String name) {
            String v = p(name);
            if (v.isEmpty()) {
                throw new Fail("500", name + "不能为空");
            }
            return v;
        }

        /** The logged-in doctor of the jtoken header. */
        public JsonObject doctor() {
            JsonObject d = token == null ? null : server.store.find("doctors", "token", token);
            if (d == null) {
                throw new Fail("401", "登录已失效，请重新登录");
            }
            return d;
        }

        /** The JSON body as an object (empty when none). */
        public JsonObject body() {
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }
    }

    /** Rows currentPage/pageSize (1-based) of a list, in the shape paged beans read. */
    public static JsonArray page(List<JsonObject> rows, Call call, int defaultSize) {
        int size = call.i("pageSize", defaultSize);
        int page = Math.max(1, call.i("currentPage", call.i("pageNum", call.i("page", 1))));
        JsonArray out = new JsonArray();
        for (int k = (page - 1) * size; k < rows.size() && k < page * size; k++) {
            out.add(rows.get(k));
        }
        return out;
    }

    static JsonObject readSeed() {
        InputStream in = HospitalServer.class.getResourceAsStream("/server/seed.json");
        return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The in-memory tables: each a list of JSON rows. */
    public static class Store {
        private final Map<String, List<JsonObject>> tables = new HashMap<>();
        private long nextId = 1000;

        static Store seeded() {
            Store s = new Store();
            for (Map.Entry<String, JsonElement> t : readSeed().entrySet()) {
                List<JsonObject> rows = s.table(t.getKey());
                for (JsonElement row : t.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
            }
            return s;
        }

        public List<JsonObject> table(String name) {
            return tables.computeIfAbsent(name, k -> new ArrayList<>());
        }

        public JsonObject find(String table, String key, String value) {
            for (JsonObject row : table(table)) {
                if (row.has(key) && !row.get(key).isJsonNull() && row.get(key).getAsString().equals(value)) {
                    return row;
                }
            }
            return null;
        }

        /** find, or fail with msg as the server answers an unknown id. */
        public JsonObject get(String table, String key, String value) {
            JsonObject row = find(table, key, value);
            if (row == null) {
                throw new Fail("500", "记录不存在");
            }
            return row;
        }

        public List<JsonObject> where(String table, String key, String value) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : table(table)) {
                if (row.has(key) && !row.get(key).isJsonNull() && row.get(key).getAsString().equals(value)) {
                    out.add(row);
                }
            }
            return out;
        }

        /** Adds a row under a new id (set as idKey) and returns it. */
        public JsonObject insert(String table, String idKey, JsonObject row) {
            row.addProperty(idKey, String.valueOf(nextId++));
            table(table).add(row);
            return row;
        }

        public String newId() {
            return String.valueOf(nextId++);
        }
    }
}
