// Stand-in for the app's own HTTP server, which is not part of this project.
// Home: home info, city, the once-per-user popup, the match switch, the recommend list (paged,
// with the user's saved filter applied, greets kept by Profile), daily sign-in with a seven-day reward strip,
// the entertainment categories and their users, and the app config.
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Home {
    /** Items per page of the paged lists. */
    private static final int PAGE = 3;
    private static final String[] FILTER_KEYS = {"height", "hometown", "address", "target", "assets"};

    private final BackendServer server;
    private final Store store;
    private final Map<String, Object> home;
    private final Set<String> dialogShown = new HashSet<>();
    private final Map<String, Map<String, Object>> filters = new HashMap<>();
    /** uid -> days signed in the current seven-day run, and the last day signed. */
    private final Map<String, Integer> signDays = new HashMap<>();
    private final Map<String, LocalDate> signedOn = new HashMap<>();

    @SuppressWarnings("unchecked")
    private Home(BackendServer server) {
        this.server = server;
        this.store = server.store();
        this.home = (Map<String, Object>) store.seed().get("home");
    }

    static Home register(BackendServer s) {
        Home h = new Home(s);
        s.route("/api/home/info", true, h::info);
        s.route("/api/home/city", true, r -> Map.of("city", h.store.user(r.uid).getOrDefault("city", "")));
        s.route("/api/home/dialog", true, h::dialog);
        s.route("/api/home/matchSwitch", true, r -> {
            h.store.user(r.uid).put("matchOpen", r.num("open", 0));
            s.log("match switch " + r.uid + " type=" + r.num("type", 0) + " open=" + r.num("open", 0));
            return Map.of("type", r.num("type", 0), "open", r.num("open", 0));
        });
        s.route("/api/home/list", true, h::list);
        s.route("/api/home/filter", true, r -> Map.of("filter", h.filterOf(r.uid), "options", h.home.get("filterOptions")));
        s.route("/api/home/filter/save", true, h::saveFilter);
        s.route("/api/sign/today", true, r -> h.today(r.uid));
        s.route("/api/sign/in", true, h::signIn);
        s.route("/api/entertainment/types", true, r -> h.home.get("entertainmentTypes"));
        s.route("/api/entertainment/list", true, h::entertainment);
        s.route("/api/config/app", false, r -> h.home.get("appConfig"));
        return h;
    }

    private Object info(Request r) {
        Map<String, Object> u = store.user(r.uid);
        boolean incomplete = String.valueOf(u.getOrDefault("sign", "")).isEmpty() || String.valueOf(u.getOrDefault("avatar", "")).isEmpty();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("tabs", home.get("tabs"));
        d.put("recommendModule", home.get("modules"));
        d.put("banners", home.get("banners"));
        d.put("isShowEdit", incomplete);
        d.put("userInfoRewardText", "完善资料可获得更多推荐");
        d.put("isShowDiamond", false);
        d.put("taskDiamond", "");
        return d;
    }

    /** The popup is shown to each user once. */
    @SuppressWarnings("unchecked")
    private synchronized Object dialog(Request r) {
        Map<String, Object> d = new LinkedHashMap<>((Map<String, Object>) home.get("dialog"));
        d.put("show", dialogShown.add(r.uid) ? 1 : 0);
        d.put("recommend", Dialogs.recommend(store, r.uid));
        return d;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> profile(String uid) {
        Object p = ((Map<String, Object>) store.seed().get("profiles")).get(uid);
        return p == null ? Map.of() : (Map<String, Object>) p;
    }

    private synchronized Map<String, Object> filterOf(String uid) {
        Map<String, Object> f = filters.get(uid);
        if (f != null) return f;
        f = new LinkedHashMap<>();
        f.put("minAge", 18L);
        f.put("maxAge", 60L);
        for (String k : FILTER_KEYS) f.put(k, "");
        f.put("realOnly", 0L);
        return f;
    }

    private Object saveFilter(Request r) {
        long min = r.num("minAge", 18), max = r.num("maxAge", 60);
        if (min < 18 || max > 60 || min > max) throw new ApiError(400, "年龄范围不正确");
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("minAge", min);
        f.put("maxAge", max);
        for (String k : FILTER_KEYS) f.put(k, r.str(k));
        f.put("realOnly", r.num("realOnly", 0));
        synchronized (this) { filters.put(r.uid, f); }
        server.log("filter " + r.uid + " " + Json.write(f));
        return true;
    }

    /** Whether user u passes filter f. */
    private boolean matches(Map<String, Object> u, Map<String, Object> f) {
        long age = ((Number) u.getOrDefault("age", 0L)).longValue();
        if (age < ((Number) f.get("minAge")).longValue() || age > ((Number) f.get("maxAge")).longValue()) return false;
        if (((Number) f.get("realOnly")).longValue() == 1 && !Long.valueOf(1).equals(u.get("realName"))) return false;
        Map<String, Object> p = profile(String.valueOf(u.get("uid")));
        for (String k : FILTER_KEYS) {
            String want = String.valueOf(f.get(k));
            Object have = k.equals("address") ? u.get("city") : p.get(k);
            if (!want.isEmpty() && !want.equals(have)) return false;
        }
        return true;
    }

    /** One page of items plus hasMore; the rest of the page object is up to the caller. */
    private static Map<String, Object> page(List<Map<String, Object>> all, long page) {
        int from = (int) Math.min(all.size(), (Math.max(page, 1) - 1) * PAGE);
        int to = Math.min(all.size(), from + PAGE);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("page", page);
        d.put("list", all.subList(from, to));
        d.put("hasMore", to < all.size());
        return d;
    }

    private Object list(Request r) {
        long type = r.num("type", 1), page = r.num("page", 1);
        Map<String, Object> f = filterOf(r.uid);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> u : store.users()) {
            String uid = String.valueOf(u.get("uid"));
            if (uid.equals(r.uid) || !matches(u, f)) continue;
            if (type == 2 && !Long.valueOf(1).equals(u.get("online"))) continue;
            Map<String, Object> p = profile(uid);
            Map<String, Object> it = new LinkedHashMap<>();
            it.put("userId", uid);
            it.put("nickname", u.get("nickname"));
            it.put("avatar", u.get("avatar"));
            it.put("age", u.get("age"));
            it.put("isMale", Long.valueOf(1).equals(u.get("sex")));
            it.put("isOnline", Long.valueOf(1).equals(u.get("online")));
            it.put("isVip", Long.valueOf(1).equals(u.get("vip")));
            it.put("isRealPortrait", Long.valueOf(1).equals(u.get("realName")));
            it.put("sign", u.get("sign"));
            it.put("info", u.get("city") + " | " + u.get("age") + "岁");
            it.put("tagList", p.getOrDefault("tags", List.of()));
            it.put("picList", p.getOrDefault("pics", List.of()));
            it.put("greet", Boolean.TRUE.equals(store.relation(r.uid, uid).get("greeted")) ? 1 : 0);
            items.add(it);
        }
        Map<String, Object> d = page(items, page);
        if (type == 1 && page == 1) {
            d.put("banner", home.get("listBanner"));
            d.put("bannerList", home.get("banners"));
        }
        return d;
    }

    @SuppressWarnings("unchecked")
    private List<Object> rewards() {
        return (List<Object>) ((Map<String, Object>) home.get("sign")).get("rewards");
    }

    /** Days signed in the run that today continues (0 when the run broke or finished). */
    private synchronized int runDays(String uid) {
        LocalDate last = signedOn.get(uid), today = LocalDate.now();
        int days = signDays.getOrDefault(uid, 0);
        if (today.equals(last)) return days;
        if (last == null || last.isBefore(today.minusDays(1)) || days >= 7) return 0;
        return days;
    }

    synchronized boolean signedToday(String uid) {
        return LocalDate.now().equals(signedOn.get(uid));
    }

    @SuppressWarnings("unchecked")
    Object today(String uid) {
        boolean signed = signedToday(uid);
        int days = runDays(uid);
        String pic = String.valueOf(((Map<String, Object>) home.get("sign")).get("pic"));
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("pic", pic);
            day.put("isCheckIn", i < days ? 1 : (i == days && !signed ? 2 : 0));
            day.put("numText", rewards().get(i) + "钻石");
            list.add(day);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("todaySignIn", signed ? 1 : 0);
        d.put("activityDesc", "");
        d.put("signDays", "已连续签到" + days + "天");
        d.put("signInList", list);
        return d;
    }

    @SuppressWarnings("unchecked")
    private Object signIn(Request r) {
        int days;
        synchronized (this) {
            if (LocalDate.now().equals(signedOn.get(r.uid))) throw new ApiError(2001, "今天已经签到过了");
            days = runDays(r.uid) + 1;
            signDays.put(r.uid, days);
            signedOn.put(r.uid, LocalDate.now());
        }
        long reward = ((Number) rewards().get(days - 1)).longValue();
        Map<String, Object> u = store.user(r.uid);
        u.put("diamond", ((Number) u.getOrDefault("diamond", 0L)).longValue() + reward);
        server.log("sign in " + r.uid + " day " + days + " +" + reward + " diamond");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("title", "签到成功");
        d.put("subTitle", "恭喜获得#" + reward + "钻石#");
        d.put("icon", ((Map<String, Object>) home.get("sign")).get("pic"));
        d.put("bottomTitle", "做任务获取更多奖励");
        return d;
    }

    /** Category 1: users with a video; otherwise everyone by face score. */
    private Object entertainment(Request r) {
        long type = r.num("type", 1);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> u : store.users()) {
            String uid = String.valueOf(u.get("uid"));
            Map<String, Object> p = profile(uid);
            Object video = p.get("bgVideo");
            if (uid.equals(r.uid) || (type == 1 && video == null)) continue;
            Map<String, Object> it = new LinkedHashMap<>();
            it.put("userId", uid);
            it.put("nickname", u.get("nickname"));
            it.put("avatar", u.get("avatar"));
            it.put("bgVideo", video == null ? null : server.baseUrl() + String.valueOf(video).substring(1));
            it.put("faceScore", p.getOrDefault("faceScore", 0L));
            it.put("videoCardDesc", video == null ? "" : "免费看视频");
            items.add(it);
        }
        if (type != 1) items.sort((a, b) -> Long.compare(((Number) b.get("faceScore")).longValue(), ((Number) a.get("faceScore")).longValue()));
        return page(items, r.num("page", 1));
    }
}
