// Stand-in for the app's own HTTP server, which is not part of this project.
// Chat: the IM cloud's one-to-one messages and conversations (api/im/..., what the IM SDK stand-in
// calls with the userSig issued here), and the app's chat endpoints: the partner's info, online
// state and remark, intimacy levels (remarks and the blacklist are set through Profile). Each
// message between two users adds 1 to their intimacy (℃). Console: send FROM TO TEXT acts as user
// FROM; chats UID lists what UID sees.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Chat {
    private final BackendServer server;
    private final Store store;
    /** Every message, in seq order. */
    private final List<Map<String, Object>> messages = new ArrayList<>();
    /** "owner>peer" -> pinned, readSeq (last seq the owner has read), clearedSeq (deleted up to). */
    private final Map<String, Map<String, Object>> convs = new HashMap<>();
    /** "a|b" (a < b) -> intimacy. */
    private final Map<String, Long> degrees = new HashMap<>();
    private long seq;
    private boolean seeding;

    private Chat(BackendServer server) {
        this.server = server;
        this.store = server.store();
    }

    @SuppressWarnings("unchecked")
    static void register(BackendServer s) {
        Chat c = new Chat(s);
        instance = c;
        c.seed((Map<String, Object>) s.store().seed().getOrDefault("chat", Map.of()));
        // IM cloud
        s.route("/api/im/userSig", true, r -> s.baseUrl() + "#" + c.store.login(r.uid));
        s.route("/api/im/login", true, r -> Map.of("userID", r.uid, "seq", c.lastSeq()));
        s.route("/api/im/conversations", true, r -> Map.of("conversations", c.conversations(r.uid)));
        s.route("/api/im/history", true, r -> Map.of("messages",
                c.history(r.uid, r.required("userID"), r.num("count", 20), r.num("before", 0))));
        s.route("/api/im/send", true, r -> c.send(r.uid, r.required("receiver"), r.params));
        s.route("/api/im/read", true, r -> c.read(r.uid, r.required("userID")));
        s.route("/api/im/delete", true, r -> {
            Map<String, Object> m = c.conv(r.uid, r.required("userID"));
            synchronized (c) { m.put("clearedSeq", c.seq); m.put("readSeq", c.seq); m.remove("pinned"); }
            s.log("delete conversation " + r.uid + " -> " + r.str("userID"));
            return true;
        });
        s.route("/api/im/pin", true, r -> {
            boolean pin = Boolean.parseBoolean(r.str("pinned"));
            synchronized (c) { c.conv(r.uid, r.required("userID")).put("pinned", pin); }
            s.log((pin ? "pin " : "unpin ") + r.uid + " -> " + r.str("userID"));
            return true;
        });
        s.route("/api/im/poll", true, r -> c.poll(r.uid, r.num("after", 0)));
        s.quiet("/api/im/poll");
        // app
        s.route("/api/im/chatInfo", true, r -> c.chatInfo(r.uid, r.required("uid")));
        s.route("/api/im/online", true, r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            for (String uid : r.str("uids").split(",")) if (c.store.user(uid) != null) out.put(uid, c.online(r.uid, uid));
            return out;
        });
        s.route("/api/im/intimacy", true, r -> c.levels(r.uid, r.required("uid")));
        s.command("chats", "chats UID - the conversations of user UID", a -> a.length == 1 ? c.chats(a[0]) : "usage: chats UID");
        s.command("send", "send FROM TO TEXT - user FROM sends TO a text message", a -> {
            if (a.length < 3) return "usage: send FROM TO TEXT";
            Map<String, Object> p = new HashMap<>();
            p.put("elemType", 1L);
            p.put("text", String.join(" ", java.util.Arrays.copyOfRange(a, 2, a.length)));
            Map<String, Object> m = c.send(a[0], a[1], p);
            return "sent " + m.get("msgID") + " " + a[0] + " -> " + a[1];
        });
    }

    /** The conversations UID sees: peer, name, unread, pinned, last message. */
    @SuppressWarnings("unchecked")
    private String chats(String uid) {
        user(uid);
        StringBuilder sb = new StringBuilder();
        for (Map<String, Object> c : conversations(uid)) {
            Map<String, Object> last = (Map<String, Object>) c.get("lastMessage");
            sb.append(c.get("userID")).append(' ').append(c.get("showName")).append(" unread=").append(c.get("unreadCount"))
                    .append(Boolean.TRUE.equals(c.get("pinned")) ? " pinned" : "").append(": ")
                    .append(last.getOrDefault("text", "[" + last.get("elemType") + "]")).append('\n');
        }
        return sb.toString().stripTrailing();
    }

    private Map<String, Object> user(String uid) {
        Map<String, Object> u = store.user(uid);
        if (u == null) throw new ApiError(1201, "该用户不存在或已注销");
        return u;
    }

    private synchronized long lastSeq() { return seq; }

    private synchronized Map<String, Object> conv(String owner, String peer) {
        return convs.computeIfAbsent(owner + ">" + peer, k -> new HashMap<>());
    }

    private static long num(Object v) { return v instanceof Number n ? n.longValue() : 0; }

    private static String pair(String a, String b) { return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a; }

    /** Stores a message from sender to receiver; p holds elemType, text, data, faceIndex, url, duration, images. */
    @SuppressWarnings("unchecked")
    private synchronized Map<String, Object> send(String from, String to, Map<String, Object> p) {
        user(from);
        user(to);
        if (from.equals(to)) throw new ApiError(400, "不能给自己发消息");
        if (Boolean.TRUE.equals(store.relation(to, from).get("black"))) throw new ApiError(20007, "对方已拒收你的消息");
        long type = num(p.get("elemType"));
        if ((type == 1 || type == 8) && String.valueOf(p.getOrDefault("text", "")).isBlank()) {
            throw new ApiError(400, "不能发送空消息");
        }
        long degree = p.get("online") != null ? degrees.getOrDefault(pair(from, to), 0L) : degrees.merge(pair(from, to), 1L, Long::sum);
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[] {"elemType", "text", "data", "faceIndex", "url", "duration", "images"}) {
            if (p.get(k) != null) m.put(k, p.get(k));
        }
        m.put("elemType", type);
        m.put("msgID", "m" + (++seq));
        m.put("seq", seq);
        m.put("sender", from);
        m.put("receiver", to);
        m.put("timestamp", p.containsKey("timestamp") ? num(p.get("timestamp")) : System.currentTimeMillis() / 1000);
        m.put("cloudCustomData", Json.write(Map.of("degree", String.valueOf(degree))));
        m.put("status", 2);
        messages.add(m);
        // a deleted conversation comes back with the new message
        conv(from, to).put("readSeq", seq);
        if (p.get("online") != null) m.put("online", true);
        if (p.get("push") != null) m.put("push", true);
        if (!seeding && !m.containsKey("online")) server.log("im " + from + " -> " + to + ": " + m.getOrDefault("text", "[" + type + "]"));
        return view(m);
    }

    /** A message as a client sees it, with the read state of its receiver. */
    private synchronized Map<String, Object> view(Map<String, Object> m) {
        Map<String, Object> v = new LinkedHashMap<>(m);
        v.put("peerRead", num(conv((String) m.get("receiver"), (String) m.get("sender")).get("readSeq")) >= num(m.get("seq")));
        return v;
    }

    private synchronized List<Map<String, Object>> history(String owner, String peer, long count, long before) {
        long cleared = num(conv(owner, peer).get("clearedSeq"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && out.size() < count; i--) {
            Map<String, Object> m = messages.get(i);
            long s = num(m.get("seq"));
            if (s <= cleared) break;
            if (before > 0 && s >= before || m.containsKey("online")) continue;
            if ((owner.equals(m.get("sender")) && peer.equals(m.get("receiver")))
                    || (peer.equals(m.get("sender")) && owner.equals(m.get("receiver")))) out.add(view(m));
        }
        return out;
    }

    /** Pinned first, then by the time of the last message. */
    private synchronized List<Map<String, Object>> conversations(String owner) {
        Map<String, Map<String, Object>> last = new LinkedHashMap<>();
        for (Map<String, Object> m : messages) {
            String peer = owner.equals(m.get("sender")) ? (String) m.get("receiver")
                    : owner.equals(m.get("receiver")) ? (String) m.get("sender") : null;
            if (peer != null && !m.containsKey("online") && num(m.get("seq")) > num(conv(owner, peer).get("clearedSeq"))) last.put(peer, m);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : last.entrySet()) {
            String peer = e.getKey();
            Map<String, Object> u = user(peer), meta = conv(owner, peer);
            long read = num(meta.get("readSeq"));
            int unread = 0;
            for (Map<String, Object> m : messages) {
                if (peer.equals(m.get("sender")) && owner.equals(m.get("receiver")) && num(m.get("seq")) > read && !m.containsKey("online")) unread++;
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("userID", peer);
            c.put("showName", u.getOrDefault("nickname", peer));
            c.put("faceUrl", u.getOrDefault("avatar", ""));
            c.put("unreadCount", unread);
            c.put("pinned", Boolean.TRUE.equals(meta.get("pinned")));
            c.put("orderKey", e.getValue().get("timestamp"));
            c.put("lastMessage", view(e.getValue()));
            out.add(c);
        }
        out.sort(Comparator.comparing((Map<String, Object> c) -> !(Boolean) c.get("pinned"))
                .thenComparing(c -> -num(c.get("orderKey"))));
        return out;
    }

    private synchronized Object read(String owner, String peer) {
        conv(owner, peer).put("readSeq", seq);
        return true;
    }

    private synchronized Map<String, Object> poll(String owner, long after) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : messages) {
            if (num(m.get("seq")) > after && (owner.equals(m.get("receiver")) || m.containsKey("push") && owner.equals(m.get("sender")))) out.add(view(m));
        }
        return Map.of("seq", seq, "messages", out);
    }

    private Map<String, Object> online(String viewer, String uid) {
        Map<String, Object> u = user(uid);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("remark", store.relation(viewer, uid).get("remark"));
        o.put("isNewUser", num(u.get("newbie")));
        o.put("isOnline", num(u.get("online")));
        o.put("distance", u.getOrDefault("city", ""));
        return o;
    }

    private Map<String, Object> chatInfo(String viewer, String uid) {
        Map<String, Object> u = user(uid);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("uid", uid);
        d.put("nickname", u.getOrDefault("nickname", ""));
        d.put("avatar", u.getOrDefault("avatar", ""));
        d.put("remark", store.relation(viewer, uid).get("remark"));
        d.put("meBlackTargetUser", Boolean.TRUE.equals(store.relation(viewer, uid).get("black")) ? 1 : 0);
        d.put("photos", List.of(u.getOrDefault("avatar", "")));
        d.put("realVerify", num(u.get("realName")));
        d.put("avatarVerify", num(u.get("realName")));
        d.put("subDetailInfo", u.get("age") + "岁 · " + u.getOrDefault("city", ""));
        d.put("sign", u.getOrDefault("sign", ""));
        synchronized (this) { d.put("degree", String.valueOf(degrees.getOrDefault(pair(viewer, uid), 0L))); }
        return d;
    }

    /** The intimacy levels: unlock 2 reached, 3 the current one, 1 the next, 0 locked. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> levels(String viewer, String uid) {
        user(uid);
        long degree;
        synchronized (this) { degree = degrees.getOrDefault(pair(viewer, uid), 0L); }
        List<Object> seeded = (List<Object>) ((Map<String, Object>) store.seed().getOrDefault("chat", Map.of()))
                .getOrDefault("levels", List.of());
        List<Map<String, Object>> out = new ArrayList<>();
        int current = -1;
        for (Object o : seeded) {
            Map<String, Object> l = (Map<String, Object>) o;
            if (num(l.get("need")) <= degree) current = out.size();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("level", l.get("level"));
            item.put("title", l.get("title"));
            item.put("subTitle", "亲密度达到" + num(l.get("need")) + "℃");
            out.add(item);
        }
        for (int i = 0; i < out.size(); i++) {
            out.get(i).put("unlock", i < current ? 2 : i == current ? 3 : i == current + 1 ? 1 : 0);
        }
        return out;
    }

    /** Seed: messages {from, to, ago (seconds), text | face | custom | image | sound, read}, pinned [[owner, peer]], degrees {"a|b": n}. */
    @SuppressWarnings("unchecked")
    private void seed(Map<String, Object> chat) {
        seeding = true;
        ((Map<String, Object>) chat.getOrDefault("degrees", Map.of())).forEach((k, v) -> degrees.put(k, num(v)));
        long now = System.currentTimeMillis() / 1000;
        List<Object> seeded = new ArrayList<>((List<Object>) chat.getOrDefault("messages", List.of()));
        seeded.sort(Comparator.comparing(o -> -num(((Map<String, Object>) o).get("ago"))));
        for (Object o : seeded) {
            Map<String, Object> s = (Map<String, Object>) o;
            Map<String, Object> p = new HashMap<>();
            p.put("timestamp", now - num(s.get("ago")));
            if (s.containsKey("text")) { p.put("elemType", 1L); p.put("text", s.get("text")); }
            if (s.containsKey("face")) { p.put("elemType", 8L); p.put("text", s.get("face")); p.put("faceIndex", 0L); }
            if (s.containsKey("custom")) {
                Map<String, Object> cb = (Map<String, Object>) s.get("custom");
                p.put("elemType", 2L);
                p.put("data", Json.write(cb));
                // the description is plain text: a tip's link markup stays in its data
                p.put("text", String.valueOf(cb.getOrDefault("title", "")).replaceAll("<url value=(.*?)url>", "$1"));
            }
            if (s.containsKey("image")) {
                Map<String, Object> im = (Map<String, Object>) s.get("image");
                p.put("elemType", 3L);
                List<Object> sizes = new ArrayList<>();
                String[] suffix = {"", "_thumb", "_large"};
                for (int t = 0; t < 3; t++) {
                    sizes.add(Map.of("type", (long) t, "url", im.get("url") + suffix[t], "width", im.get("width"),
                            "height", im.get("height")));
                }
                p.put("images", sizes);
            }
            if (s.containsKey("sound")) {
                Map<String, Object> so = (Map<String, Object>) s.get("sound");
                p.put("elemType", 4L);
                p.put("url", so.get("url"));
                p.put("duration", so.get("duration"));
            }
            String from = (String) s.get("from"), to = (String) s.get("to");
            send(from, to, p);
            if (Boolean.TRUE.equals(s.get("read"))) read(to, from);
        }
        for (Object o : (List<Object>) chat.getOrDefault("pinned", List.of())) {
            List<Object> pair = (List<Object>) o;
            conv((String) pair.get(0), (String) pair.get(1)).put("pinned", true);
        }
        seeding = false;
    }

    private static Chat instance;

    /** A message from another area (calls, gifts): p as in send; "online" set: delivered by poll only, kept out of history;
     * "push" set: the server sent it for the sender, whose client gets it by poll too. */
    static Map<String, Object> post(String from, String to, Map<String, Object> p) {
        return instance.send(from, to, p);
    }
}
