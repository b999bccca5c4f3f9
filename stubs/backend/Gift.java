// Stand-in for the app's own HTTP server, which is not part of this project.
// Gifts: the panel's tabs and gifts, the user's bag, the balance, and sending: a gift costs its
// price times the count in the sender's diamonds (refused when short), a bag gift lowers the bag
// count, and the receiver gets a gift message (custom type 5) in the chat. Console: gift FROM TO
// ID [COUNT] sends as user FROM; bag UID lists a bag.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Gift {
    /** Code of a send refused for a short balance. */
    static final int SHORT = 20010;
    private final Store store;
    private final Map<String, Object> seed;
    /** uid -> gift id -> count left */
    private final Map<String, Map<Long, Long>> bags = new HashMap<>();
    private String base = "";

    @SuppressWarnings("unchecked")
    private Gift(BackendServer s) {
        store = s.store();
        seed = (Map<String, Object>) s.store().seed().getOrDefault("gifts", Map.of());
        ((Map<String, Object>) seed.getOrDefault("bag", Map.of())).forEach((uid, items) -> {
            Map<Long, Long> bag = new LinkedHashMap<>();
            for (Object o : (List<Object>) items) {
                Map<String, Object> i = (Map<String, Object>) o;
                bag.put(num(i.get("id")), num(i.get("num")));
            }
            bags.put(uid, bag);
        });
    }

    static void register(BackendServer s) {
        Gift g = new Gift(s);
        s.route("/api/gift/panel", true, r -> g.panel(1));
        s.route("/api/gift/tab", true, r -> g.panel(r.num("type", 1)));
        s.route("/api/gift/bag", true, r -> g.bag(r.uid));
        s.route("/api/gift/balance", true, r -> g.balance(r.uid));
        s.route("/api/gift/send", true, r -> g.send(r.uid, r.required("receiver"), Long.parseLong(r.required("giftId")),
                r.num("count", 1), r.num("bag", 0) == 1));
        // an effect: a 1.x SVGA file (zip with movie.spec) of 40 frames at 20 fps, 2 s
        s.files("/svga/", ex -> {
            try (ex) {
                java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
                try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
                    zip.putNextEntry(new java.util.zip.ZipEntry("movie.spec"));
                    zip.write("{\"movie\":{\"fps\":20,\"frames\":40}}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
                }
                ex.sendResponseHeaders(200, bytes.size());
                ex.getResponseBody().write(bytes.toByteArray());
            }
        });
        g.base = s.baseUrl();
        s.command("gift", "gift FROM TO ID [COUNT] - user FROM sends TO a gift", a -> {
            if (a.length < 3) return "usage: gift FROM TO ID [COUNT]";
            return Json.write(g.send(a[0], a[1], Long.parseLong(a[2]), a.length > 3 ? Long.parseLong(a[3]) : 1, false));
        });
        s.command("bag", "bag UID - the gifts in UID's bag", a -> a.length < 1 ? "usage: bag UID" : Json.write(g.bag(a[0])));
    }

    private static long num(Object v) { return v instanceof Number n ? n.longValue() : 0; }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list() { return (List<Map<String, Object>>) seed.getOrDefault("list", List.of()); }

    private Map<String, Object> gift(long id) {
        for (Map<String, Object> g : list()) if (num(g.get("id")) == id) return abs(g);
        throw new ApiError(404, "礼物不存在");
    }

    /** The gift with its effect's full address. */
    private Map<String, Object> abs(Map<String, Object> g) {
        Map<String, Object> out = new LinkedHashMap<>(g);
        if (g.get("svga") != null) out.put("svga", base + String.valueOf(g.get("svga")).substring(1));
        return out;
    }

    private Map<String, Object> panel(long tab) {
        List<Object> gifts = new ArrayList<>();
        for (Map<String, Object> g : list()) if (num(g.get("tab")) == tab) gifts.add(abs(g));
        return Map.of("tabs", seed.getOrDefault("tabs", List.of()), "numOptions", seed.getOrDefault("numOptions", List.of(1)),
                "gifts", gifts);
    }

    private synchronized Map<String, Object> bag(String uid) {
        List<Object> gifts = new ArrayList<>();
        bags.getOrDefault(uid, Map.of()).forEach((id, n) -> {
            if (n <= 0) return;
            Map<String, Object> g = new LinkedHashMap<>(gift(id));
            g.put("num", n);
            g.put("type", 4L);
            for (Map<String, Object> i : seedBag(uid)) if (num(i.get("id")) == id) g.put("valid_duration", i.get("valid_duration"));
            gifts.add(g);
        });
        return Map.of("tabs", List.of(), "numOptions", List.of(1), "gifts", gifts);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> seedBag(String uid) {
        return (List<Map<String, Object>>) ((Map<String, Object>) seed.getOrDefault("bag", Map.of())).getOrDefault(uid, List.of());
    }

    private Map<String, Object> balance(String uid) {
        Map<String, Object> u = store.user(uid);
        if (u == null) throw new ApiError(404, "用户不存在");
        long d = num(u.get("diamond"));
        return Map.of("diamond", String.valueOf(d), "amount", String.valueOf(d / 10));
    }

    private synchronized Map<String, Object> send(String from, String to, long id, long count, boolean fromBag) {
        Map<String, Object> g = gift(id);
        Map<String, Object> u = store.user(from);
        if (u == null || store.user(to) == null) throw new ApiError(404, "用户不存在");
        if (count < 1) throw new ApiError(400, "数量不对");
        if (fromBag) {
            Map<Long, Long> bag = bags.getOrDefault(from, Map.of());
            if (bag.getOrDefault(id, 0L) < count) throw new ApiError(400, "背包礼物不足");
            bag.put(id, bag.get(id) - count);
        } else {
            long cost = num(g.get("price")) * count, d = num(u.get("diamond"));
            if (d < cost) throw new ApiError(SHORT, "钻石不足");
            synchronized (store) { u.put("diamond", d - cost); }
        }
        Map<String, Object> custom = new LinkedHashMap<>();
        custom.put("type", 5L);
        custom.put("title", g.get("name"));
        custom.put("count", count);
        custom.put("image", g.get("icon"));
        custom.put("svga", g.get("svga"));
        custom.put("svgaLevel", g.get("level"));
        custom.put("content", "送你：" + g.get("name"));
        Chat.post(from, to, Map.of("elemType", 2L, "data", Json.write(custom), "text", g.get("name"), "push", true));
        Map<String, Object> out = new LinkedHashMap<>(balance(from));
        out.put("svga", g.get("svga"));
        out.put("level", num(g.get("level")));
        return out;
    }
}
