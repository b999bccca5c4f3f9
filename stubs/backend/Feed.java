// Stand-in for the app's own HTTP server, which is not part of this project.
// Moments: the feed tabs and banners, moment lists (all users or one user, newest first, paged),
// detail, comments and replies, praise (a toggle per user), delete (own only), publish (into a
// topic), love-post bless and hot. The moments live in the seed's "moments" list itself, so the
// profile's feedNum counts them as they change. Console: another user comments or praises.
package backend;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Feed {
    private static final int PAGE_SIZE = 10;
    private final Store store;
    private final Map<String, Object> seed;
    private final List<Object> moments;
    private final List<Map<String, Object>> comments = new ArrayList<>();
    /** "uid:momentId" of each praise. */
    private final Set<String> praises = new HashSet<>();
    /** "uid:loveId" of each bless, and "uid:id" of each hot. */
    private final Set<String> blesses = new HashSet<>();
    private final Set<String> hots = new HashSet<>();
    private int nextId = 1;

    @SuppressWarnings("unchecked")
    private Feed(BackendServer server) {
        store = server.store();
        seed = (Map<String, Object>) store.seed().getOrDefault("feed", new LinkedHashMap<>());
        moments = (List<Object>) store.seed().computeIfAbsent("moments", k -> new ArrayList<>());
        for (Object o : moments) nextId = Math.max(nextId, num(((Map<String, Object>) o).get("id")) + 1);
        for (Object o : (List<Object>) seed.getOrDefault("comments", List.of())) {
            Map<String, Object> c = new LinkedHashMap<>((Map<String, Object>) o);
            c.put("id", nextId++);
            comments.add(c);
        }
        for (Object o : (List<Object>) seed.getOrDefault("praises", List.of())) {
            List<?> p = (List<?>) o;
            praises.add(p.get(0) + ":" + num(p.get(1)));
        }
    }

    static void register(BackendServer s) {
        Feed f = new Feed(s);
        s.route("/api/banner/list", false, r -> map("list", f.seed.getOrDefault("banners", List.of())));
        s.route("/api/moment/tabs", false, r -> map("list", f.seed.getOrDefault("tabs", List.of())));
        s.route("/api/moment/list", true, f::list);
        s.route("/api/moment/topic", false, r -> f.topic((int) r.num("id", 0)));
        s.route("/api/moment/detail", true, r -> f.view(f.moment((int) r.num("id", 0)), r.uid));
        s.route("/api/moment/comments", true, r -> f.commentsOf((int) r.num("momentId", 0)));
        s.route("/api/moment/comment", true, r -> {
            int id = (int) r.num("momentId", 0);
            String text = r.str("content").trim();
            s.log("comment " + r.uid + " on " + id + ": " + text);
            return f.comment(r.uid, id, text, (int) r.num("replyId", 0));
        });
        s.route("/api/moment/praise", true, r -> f.praise(r.uid, (int) r.num("momentId", 0)));
        s.route("/api/moment/delete", true, f::delete);
        s.route("/api/moment/publish", true, f::publish);
        s.route("/api/moment/bless", true, r -> f.bless(r.uid, (int) r.num("loveId", 0)));
        s.route("/api/moment/hot", true, r -> f.hot(r.uid, (int) r.num("id", 0)));
        s.command("comment", "comment <uid> <momentId> <text> - a user comments on a moment", a -> {
            if (a.length < 3) return "usage: comment <uid> <momentId> <text>";
            return "commentNum " + f.comment(a[0], Integer.parseInt(a[1]), String.join(" ", List.of(a).subList(2, a.length)), 0);
        });
        s.command("praise", "praise <uid> <momentId> - a user praises (or unpraises) a moment", a -> {
            if (a.length < 2) return "usage: praise <uid> <momentId>";
            return "praiseCount " + f.praise(a[0], Integer.parseInt(a[1])).get("praiseCount");
        });
    }

    /** Newest first; uid empty = every user's moments, topicId = that topic's, type "hot" = most praised first. */
    @SuppressWarnings("unchecked")
    private synchronized Object list(Request r) {
        String uid = r.str("uid");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Object o : moments) {
            Map<String, Object> m = (Map<String, Object>) o;
            if (!uid.isEmpty() && !uid.equals(String.valueOf(m.get("uid")))) continue;
            if (!r.str("topicId").isEmpty() && num(m.get("topicId")) != num(r.str("topicId"))) continue;
            all.add(m);
        }
        all.sort((a, b) -> num(b.get("id")) - num(a.get("id")));
        if ("hot".equals(r.str("type"))) all.sort((a, b) -> praiseCount(num(b.get("id"))) - praiseCount(num(a.get("id"))));
        int page = (int) Math.max(1, r.num("page", 1));
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(all.size(), from + PAGE_SIZE);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> m : all.subList(from, to)) list.add(view(m, r.uid));
        return map("list", list, "hasMore", to < all.size());
    }

    @SuppressWarnings("unchecked")
    private Object topic(int id) {
        for (Object t : (List<Object>) seed.getOrDefault("topics", List.of())) {
            Map<String, Object> tm = (Map<String, Object>) t;
            if (num(tm.get("id")) == id) return map("id", id, "name", tm.get("name"));
        }
        throw new ApiError(404, "话题不存在");
    }

    @SuppressWarnings("unchecked")
    private synchronized Map<String, Object> moment(int id) {
        for (Object o : moments) {
            Map<String, Object> m = (Map<String, Object>) o;
            if (num(m.get("id")) == id) return m;
        }
        throw new ApiError(404, "动态不存在或已删除");
    }

    /** The moment as the app reads it: with its author, topic and the viewer's praise and greet. */
    @SuppressWarnings("unchecked")
    private synchronized Map<String, Object> view(Map<String, Object> m, String viewer) {
        int id = num(m.get("id"));
        String uid = String.valueOf(m.get("uid"));
        Map<String, Object> u = store.user(uid);
        Map<String, Object> v = new LinkedHashMap<>(m);
        v.put("id", id);
        v.put("nickname", u == null ? "" : u.get("nickname"));
        v.put("avatar", u == null ? "" : u.get("avatar"));
        v.put("sex", u == null ? 0 : num(u.get("sex")));
        v.put("isVip", u != null && num(u.get("vip")) == 1);
        v.put("isOnline", u == null ? 0 : num(u.get("online")));
        Object topicId = m.get("topicId");
        if (topicId != null) {
            for (Object t : (List<Object>) seed.getOrDefault("topics", List.of())) {
                Map<String, Object> tm = (Map<String, Object>) t;
                if (num(tm.get("id")) == num(topicId)) v.put("topic", map("id", num(topicId), "title", "#" + tm.get("name")));
            }
        }
        v.put("praiseState", praises.contains(viewer + ":" + id) ? 1 : 0);
        v.put("praiseCount", praiseCount(id));
        v.put("commentNum", commentsOf(id).size());
        v.put("greet", viewer != null && Boolean.TRUE.equals(store.relation(viewer, uid).get("greeted")) ? 1 : 0);
        return v;
    }

    private int praiseCount(int id) {
        int n = 0;
        for (String p : praises) if (p.endsWith(":" + id)) n++;
        return n;
    }

    private synchronized List<Object> commentsOf(int momentId) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : comments) {
            if (num(c.get("momentId")) != momentId) continue;
            Map<String, Object> v = new LinkedHashMap<>(c);
            Map<String, Object> u = store.user(String.valueOf(c.get("uid")));
            v.put("nickname", u == null ? "" : u.get("nickname"));
            list.add(v);
        }
        return list;
    }

    /** Adds a comment (or a reply to comment replyId); returns the moment's comment count. */
    private synchronized int comment(String uid, int momentId, String content, int replyId) {
        moment(momentId);
        if (content.isEmpty()) throw new ApiError(400, "评论内容不能为空");
        Map<String, Object> c = map("id", nextId++, "momentId", momentId, "uid", uid, "content", content);
        for (Map<String, Object> o : comments) {
            if (replyId != 0 && num(o.get("id")) == replyId) {
                Map<String, Object> u = store.user(String.valueOf(o.get("uid")));
                c.put("replyNickname", u == null ? "" : u.get("nickname"));
            }
        }
        comments.add(c);
        return commentsOf(momentId).size();
    }

    /** Praises, or takes the praise back when already given. */
    private synchronized Map<String, Object> praise(String uid, int momentId) {
        moment(momentId);
        String key = uid + ":" + momentId;
        if (!praises.remove(key)) praises.add(key);
        return map("praiseState", praises.contains(key) ? 1 : 0, "praiseCount", praiseCount(momentId));
    }

    private synchronized Object delete(Request r) {
        Map<String, Object> m = moment((int) r.num("momentId", 0));
        if (!r.uid.equals(String.valueOf(m.get("uid")))) throw new ApiError(403, "只能删除自己的动态");
        moments.remove(m);
        comments.removeIf(c -> num(c.get("momentId")) == num(m.get("id")));
        return true;
    }

    private synchronized Object publish(Request r) {
        String content = r.str("content").trim();
        if (content.isEmpty()) throw new ApiError(400, "请输入动态内容");
        Map<String, Object> m = map("id", nextId++, "uid", r.uid, "content", content, "pic", new ArrayList<>());
        long topicId = r.num("topicId", 0);
        if (topicId != 0) m.put("topicId", (int) topicId);
        moments.add(m);
        return view(m, r.uid);
    }

    /** Blesses a love post once per user; returns the bless count. */
    private synchronized Object bless(String uid, int loveId) {
        blesses.add(uid + ":" + loveId);
        int n = 0;
        for (String b : blesses) if (b.endsWith(":" + loveId)) n++;
        return map("loveId", loveId, "loveHotNum", String.valueOf(n), "status", 1);
    }

    /** Adds hot once per user; returns the hot count. */
    private synchronized Object hot(String uid, int id) {
        hots.add(uid + ":" + id);
        int n = 0;
        for (String h : hots) if (h.endsWith(":" + id)) n++;
        return String.valueOf(n);
    }

    private static int num(Object o) {
        if (o instanceof Number n) return n.intValue();
        try {
            return o == null ? 0 : Integer.parseInt(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
