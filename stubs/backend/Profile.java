// Stand-in for the app's own HTTP server, which is not part of this project.
// User profiles as one user sees another: the detail page, greeting, follow, remark and blacklist.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Profile {
    private final BackendServer server;
    private final Store store;

    private Profile(BackendServer server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(BackendServer s) {
        Profile p = new Profile(s);
        s.route("/api/user/detail", true, r -> p.detail(r.uid, r.str("uid"), r.str("ttno")));
        s.route("/api/user/greet", true, r -> {
            Map<String, Object> rel = p.other(r.uid, r.required("uid"));
            if (Boolean.TRUE.equals(rel.get("greeted"))) throw new ApiError(1101, "已经打过招呼了，去私聊吧");
            rel.put("greeted", true);
            s.log("greet " + r.uid + " -> " + r.str("uid"));
            return true;
        });
        s.route("/api/user/follow", true, r -> p.set(r.uid, r.required("uid"), "follow", r.num("follow", 1) == 1));
        s.route("/api/user/black/add", true, r -> p.set(r.uid, r.required("uid"), "black", true));
        s.route("/api/user/black/remove", true, r -> p.set(r.uid, r.required("uid"), "black", false));
        s.route("/api/user/remark", true, r -> {
            String remark = r.str("remark").trim();
            if (remark.length() > 12) throw new ApiError(400, "备注最多12个字");
            return p.set(r.uid, r.required("uid"), "remark", remark.isEmpty() ? null : remark);
        });
        s.command("black", "black UID TARGET - UID puts TARGET on the blacklist", a -> p.console(a, true));
        s.command("unblack", "unblack UID TARGET - UID takes TARGET off the blacklist", a -> p.console(a, false));
    }

    private String console(String[] a, boolean black) {
        if (a.length != 2) return "usage: " + (black ? "" : "un") + "black UID TARGET";
        set(a[0], a[1], "black", black);
        return a[0] + (black ? " blacklisted " : " unblacklisted ") + a[1];
    }

    private Map<String, Object> target(String uid) {
        Map<String, Object> u = store.user(uid);
        if (u == null) throw new ApiError(1201, "该用户不存在或已注销");
        return u;
    }

    /** The relation of viewer to another existing user who has not blacklisted the viewer. */
    private Map<String, Object> other(String viewer, String uid) {
        target(uid);
        if (uid.equals(viewer)) throw new ApiError(400, "不能对自己操作");
        if (Boolean.TRUE.equals(store.relation(uid, viewer).get("black"))) throw new ApiError(1202, "对方已将你拉黑");
        return store.relation(viewer, uid);
    }

    private Object set(String viewer, String uid, String key, Object value) {
        Map<String, Object> rel = key.equals("black") ? store.relation(viewer, uid) : other(viewer, uid);
        target(uid);
        if (value == null) rel.remove(key);
        else rel.put(key, value);
        server.log(key + " " + viewer + " -> " + uid + ": " + value);
        return true;
    }

    @SuppressWarnings("unchecked")
    private Object detail(String viewer, String uid, String ttno) {
        Map<String, Object> u = null;
        if (!uid.isEmpty()) u = store.user(uid);
        else for (Map<String, Object> x : store.users()) if (ttno.equals(String.valueOf(x.getOrDefault("ttno", x.get("uid"))))) u = x;
        if (u == null) throw new ApiError(1201, "该用户不存在或已注销");
        String id = String.valueOf(u.get("uid"));
        boolean self = id.equals(viewer);
        if (!self && Boolean.TRUE.equals(store.relation(id, viewer).get("black"))) {
            throw new ApiError(1202, "对方已将你拉黑，无法查看Ta的主页");
        }
        Map<String, Object> extra = (Map<String, Object>) ((Map<String, Object>) store.seed()
                .getOrDefault("profiles", Map.of())).getOrDefault(id, Map.of());
        Map<String, Object> rel = store.relation(viewer, id);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("uid", id);
        d.put("ttno", u.getOrDefault("ttno", id));
        d.put("avatar", u.getOrDefault("avatar", ""));
        d.put("nickname", u.getOrDefault("nickname", ""));
        d.put("remark", rel.get("remark"));
        d.put("isGreet", Boolean.TRUE.equals(rel.get("greeted")) ? 1 : 0);
        d.put("isMale", Integer.valueOf(1).equals(num(u.get("sex"))));
        d.put("age", u.getOrDefault("age", 0));
        d.put("isVip", Integer.valueOf(1).equals(num(u.get("vip"))));
        d.put("isRealName", Integer.valueOf(1).equals(num(u.get("realName"))));
        d.put("isRealPortrait", Boolean.TRUE.equals(extra.get("realPortrait")));
        d.put("audio", media(extra.getOrDefault("audio", "")));
        d.put("audioLength", extra.getOrDefault("audioLength", 0));
        d.put("sign", u.getOrDefault("sign", ""));
        d.put("isSelf", self);
        d.put("isFollow", Boolean.TRUE.equals(rel.get("follow")));
        d.put("isBlack", Boolean.TRUE.equals(rel.get("black")));
        List<Object> info = new ArrayList<>();
        if (u.get("city") != null) info.add(Map.of("title", "城市", "info", u.get("city")));
        ((Map<String, Object>) extra.getOrDefault("info", Map.of())).forEach((k, v) -> info.add(Map.of("title", k, "info", v)));
        d.put("baseinfo", info);
        // Photos and videos of the profile, else the avatar alone
        List<Object> banners = new ArrayList<>();
        for (Object o : (List<Object>) extra.getOrDefault("banners", List.of(Map.of("image", u.getOrDefault("avatar", ""))))) {
            Map<String, Object> b = new LinkedHashMap<>((Map<String, Object>) o);
            if (b.containsKey("bgVideo")) b.put("bgVideo", media(b.get("bgVideo")));
            banners.add(b);
        }
        d.put("topBannerBean", banners);
        int feeds = 0;
        for (Object m : (List<Object>) store.seed().getOrDefault("moments", List.of())) {
            if (m instanceof Map<?, ?> mm && id.equals(String.valueOf(mm.get("uid")))) feeds++;
        }
        d.put("feedNum", feeds);
        return d;
    }

    /** Media files are played from full addresses, as a file server would give them. */
    private String media(Object path) {
        String p = String.valueOf(path);
        return p.startsWith("/") ? server.baseUrl() + p.substring(1) : p;
    }

    private static Integer num(Object v) {
        return v instanceof Number n ? n.intValue() : null;
    }
}
