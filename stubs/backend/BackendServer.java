// Stand-in for the app's own HTTP server, which is not part of this project.
// In-memory HTTP server on 127.0.0.1: JSON API under /api/, generic HTML pages under /page/,
// and a console (command(...) or stdin in main) to act as other seeded users.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class BackendServer {
    /** An API endpoint: returns the "data" object, or throws ApiError. */
    public interface Handler { Object handle(Request r) throws Exception; }

    /** A console command: gets the words after the command name, returns output text. */
    public interface Command { String run(String[] args); }

    private record Route(boolean needsUser, Handler handler) {}
    private record Cmd(String usage, Command command) {}

    private final HttpServer http;
    private final Store store;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, Cmd> commands = new TreeMap<>();
    private final List<String> log = new ArrayList<>();

    private BackendServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        registerRoutes();
        registerCommands();
        http.createContext("/", this::serve);
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with state seeded from seed.json. */
    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            BackendServer s = new BackendServer(http, Store.load());
            http.start();
            s.log("started on " + s.baseUrl());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start backend on port " + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public Store store() { return store; }

    public void stop() { http.stop(0); }

    // ---- endpoints: path -> handler (any HTTP method) ----

    private void registerRoutes() {
        route("/api/user/info", true, r -> store.user(r.uid));
        route("/api/log/upload", false, r -> {
            Map<String, Object> e = new LinkedHashMap<>();
            for (String k : new String[] {"deviceToken", "model", "device2", "device3", "eventId", "code",
                    "value", "channel", "osv", "sysV", "network", "tt_ua"}) {
                e.put(k, k.equals("eventId") ? (Object) r.num(k, 0) : r.str(k));
            }
            store.addUserLog(e);
            log("userlog event=" + e.get("eventId") + " code=" + e.get("code") + " value=" + e.get("value"));
            return true;
        });
        Login.register(this);
        Profile.register(this);
        Home home = Home.register(this);
        Chat.register(this);
        Mine.register(this, home);
        Feed.register(this);
        Wallet.register(this);
        Call.register(this);
        Gift.register(this);
        Web.register(this);
        Dialogs.register(this);
    }

    /** Adds an endpoint; needsUser = answer 401 unless the "token" header belongs to a user. */
    public void route(String path, boolean needsUser, Handler handler) {
        routes.put(path, new Route(needsUser, handler));
    }

    // ---- console commands ----

    private void registerCommands() {
        command("help", "help - list commands", a -> {
            StringBuilder sb = new StringBuilder();
            for (Cmd c : commands.values()) sb.append(c.usage()).append('\n');
            return sb.toString().stripTrailing();
        });
        command("users", "users - list seeded users (uid nickname phone)", a -> {
            StringBuilder sb = new StringBuilder();
            for (Map<String, Object> u : store.users()) {
                sb.append(u.get("uid")).append(' ').append(u.get("nickname")).append(' ')
                        .append(u.get("phone")).append('\n');
            }
            return sb.toString().stripTrailing();
        });
        command("log", "log - print and clear the server log", a -> drainLog());
    }

    /** Adds a console command; usage is the one-line text shown by help. */
    public void command(String name, String usage, Command command) {
        commands.put(name, new Cmd(usage, command));
    }

    /** Runs one console command line and returns its output. */
    public String command(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].isEmpty()) return "";
        Cmd c = commands.get(words[0]);
        if (c == null) return "unknown command: " + words[0] + " (try help)";
        try {
            return c.command().run(java.util.Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            return "error: " + e.getMessage();
        }
    }

    // ---- log ----

    public void log(String line) {
        synchronized (log) { log.add(line); }
    }

    /** Returns everything logged since the last drain, one entry per line, and clears it. */
    public String drainLog() {
        synchronized (log) {
            String s = String.join("\n", log);
            log.clear();
            return s;
        }
    }

    // ---- HTTP plumbing ----

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/page/")) {
                log(ex.getRequestMethod() + " " + path + " -");
                String name = escapeHtml(path.substring("/page/".length()));
                Page page = pages.get(name);
                if (page != null) {
                    String q = ex.getRequestURI().getQuery(), token = null;
                    for (String kv : q == null ? new String[0] : q.split("&"))
                        if (kv.startsWith("token=")) token = URLDecoder.decode(kv.substring(6), StandardCharsets.UTF_8);
                    send(ex, "text/html; charset=utf-8", page.html(store.uidForToken(token)));
                    return;
                }
                String title = PAGE_TITLES.getOrDefault(name, name);
                send(ex, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                        + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + title
                        + "</title></head><body><h1>" + title + "</h1><p>这是" + title
                        + "的示例页面 (" + name + ")。</p></body></html>");
                return;
            }
            String token = ex.getRequestHeaders().getFirst("token");
            String uid = store.uidForToken(token == null || token.isBlank() ? null : token.trim());
            if (!quiet.contains(path)) log(ex.getRequestMethod() + " " + path + " " + (uid == null ? "-" : uid));
            Map<String, Object> answer = new LinkedHashMap<>();
            try {
                Route route = routes.get(path);
                if (route == null) throw new ApiError(404, "接口不存在");
                Request r = new Request(ex.getRequestMethod(), path, params(ex), uid);
                if (route.needsUser()) r.requireUser();
                Object data = route.handler().handle(r);
                answer.put("code", 200);
                answer.put("msg", "success");
                answer.put("data", data);
            } catch (ApiError e) {
                answer.put("code", e.code);
                answer.put("msg", e.getMessage());
                answer.put("data", null);
            } catch (Exception e) {
                log("error " + path + ": " + e);
                answer.put("code", 500);
                answer.put("msg", "服务器错误: " + e.getMessage());
                answer.put("data", null);
            }
            send(ex, "application/json; charset=utf-8", Json.write(answer));
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> params(HttpExchange ex) throws IOException {
        Map<String, Object> p = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (body.isBlank()) return p;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (type.contains("json")) {
            Object o;
            try {
                o = Json.parse(body);
            } catch (IllegalArgumentException e) {
                throw new ApiError(400, "参数错误: " + e.getMessage());
            }
            if (!(o instanceof Map)) throw new ApiError(400, "参数错误: 需要JSON对象");
            p.putAll((Map<String, Object>) o);
        } else {
            parseForm(body, p);
        }
        return p;
    }

    private static void parseForm(String s, Map<String, Object> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, String type, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(b); }
    }

    /** An HTML page under /page/name, made for the user of the URL's token (null when none). */
    public interface Page { String html(String uid); }
    private final Map<String, Page> pages = new java.util.HashMap<>();
    public void page(String name, Page page) { pages.put(name, page); }

    /** Titles of the pages the app links to (the agreement links of the login screen). */
    private static final Map<String, String> PAGE_TITLES = Map.of(
            "user_agreement", "用户协议", "privacy_policy", "隐私政策", "child_protection", "儿童个人信息保护规则");

    private static String escapeHtml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Starts on args[0] (default 8080), prints the base URL, then runs console commands from stdin. */
    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String out = s.command(line);
            if (!out.isEmpty()) System.out.println(out);
        }
        // stdin closed: the server keeps running until the process is killed
    }

    private final java.util.Set<String> quiet = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** Leaves requests to path out of the log (a client's frequent polling). */
    public void quiet(String path) { quiet.add(path); }

    /** Serves raw files under a path prefix (gift effects). */
    public void files(String prefix, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext(prefix, handler);
    }
}
