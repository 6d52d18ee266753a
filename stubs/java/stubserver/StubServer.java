/*
 * Stand-in for the app's HTTP API server (memberapi), which can't be had here: a small working
 * replacement on 127.0.0.1 that serves the paths of http/API.java with the app's BaseResponse JSON
 * ({"codeId":200,"codeDes":...,"resData":...}), keeps accounts, sessions (cookie) and the rest in
 * memory, and loads its catalogue from the seed files beside it. Run: java stubserver.StubServer [port].
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    /** One endpoint: returns resData, or throws ApiError for another codeId. */
    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A request: its query and form fields, and the signed-in user of its session. */
    public class Call {
        final Map<String, String> params;
        final String session;

        Call(Map<String, String> params, String session) {
            this.params = params;
            this.session = session;
        }

        public String str(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int integer(String name, int def) {
            try {
                return Integer.parseInt(str(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public double number(String name) {
            try {
                return Double.parseDouble(str(name).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** The signed-in user, or -99 (expired login) when the session has none. */
        public JsonObject user() throws ApiError {
            JsonObject user = session == null ? null : store.sessions.get(session);
            if (user == null) {
                throw new ApiError(-99, "登录已过期，请重新登录");
            }
            return user;
        }

        /** Starts a session for the user; the response sets its cookie. */
        public void signIn(JsonObject user) {
            newSession = UUID.randomUUID().toString();
            store.sessions.put(newSession, user);
        }

        public void signOut() {
            if (session != null) {
                store.sessions.remove(session);
            }
        }

        String newSession;
    }

    public final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer http;

    public StubServer() {
        store = new Store();
        Routes.registerAll(this);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. Returns the base URL, ending in "/". */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return url();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        ((ExecutorService) http.getExecutor()).shutdown();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> params = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), params);
        }
        Handler handler = routes.get(path);
        if (handler == null) {
            if (Oss.handles(this, ex, path, body)) {
                return;
            }
            reply(ex, 404, "{\"codeId\":404,\"codeDes\":\"没有这个接口: " + path + "\"}", null);
            return;
        }
        Call call = new Call(params, cookie(ex, "SESSION"));
        JsonObject out = new JsonObject();
        synchronized (store) {
            try {
                Object data = handler.handle(call);
                out.addProperty("codeId", 200);
                out.addProperty("codeDes", "成功");
                out.add("resData", gson.toJsonTree(data));
            } catch (ApiError e) {
                out.addProperty("codeId", e.code);
                out.addProperty("codeDes", e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                out.addProperty("codeId", 500);
                out.addProperty("codeDes", "服务器错误");
            }
        }
        reply(ex, 200, gson.toJson(out), call.newSession);
    }

    private void reply(HttpExchange ex, int status, String json, String session) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        if (session != null) {
            ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + session + "; Path=/; HttpOnly");
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.merge(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8), (a, b) -> a + "," + b);
        }
    }

    private static String cookie(HttpExchange ex, String name) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", java.util.List.of())) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer();
        System.out.println("stub server at " + server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }
}
