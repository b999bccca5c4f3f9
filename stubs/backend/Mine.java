// Stand-in for the app's own HTTP server, which is not part of this project.
// The mine tab and its pages: base and my info (with Home's daily sign-in), online status, user config,
// invite code, latest version, uploads, feedback, reports, user settings, teenager mode, real-name
// certification, avatar, tasks and professions. Console: a staff member handles a report or
// audits an avatar.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Mine {
    private final BackendServer server;
    private final Store store;
    private final Map<String, Object> seed;
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private final List<Map<String, Object>> uploads = new ArrayList<>();
    /** uid -> md5 of the teenager-mode password, while the mode is on. */
    private final Map<String, String> teenager = new HashMap<>();
    /** certify order -> uid, until the face check is confirmed. */
    private final Map<String, String> certify = new HashMap<>();
    /** Daily sign-in is Home's. */
    private final Home home;

    @SuppressWarnings("unchecked")
    private Mine(BackendServer server, Home home) {
        this.server = server;
        this.home = home;
        this.store = server.store();
        this.seed = (Map<String, Object>) server.store().seed().getOrDefault("mine", new LinkedHashMap<>());
        for (Object o : list("reports")) reports.add(new LinkedHashMap<>((Map<String, Object>) o));
        // Seeded follows are the same relations the profile page follows and unfollows
        for (Object o : list("follows")) store.relation(String.valueOf(((List<?>) o).get(0)), String.valueOf(((List<?>) o).get(1))).put("follow", true);
    }

    static void register(BackendServer s, Home home) {
        Mine m = new Mine(s, home);
        s.route("/api/user/baseInfo", true, r -> {
            Map<String, Object> u = m.user(r);
            return map("nickname", u.get("nickname"), "ttno", u.getOrDefault("ttno", r.uid), "avatar", u.get("avatar"));
        });
        s.route("/api/user/myInfo", true, m::myInfo);
        s.route("/api/user/status", true, r -> {
            long status = r.num("status", 0);
            if (status < 1 || status > 3) throw new ApiError(400, "参数错误: status");
            m.user(r).put("status", status);
            return true;
        });
        s.route("/api/config/user", true, r -> map("feedbackContactUs", m.seed.get("feedbackContactUs"),
                "audioGuideTipOption", ((Map<?, ?>) s.store().seed().get("dialogs")).get("voiceTips")));
        s.route("/api/user/inviteCode", true, m::fillInviteCode);
        s.route("/api/app/version", false, r -> m.seed.get("version"));
        s.route("/api/upload", true, r -> {
            byte[] data;
            try {
                data = Base64.getDecoder().decode(r.required("data"));
            } catch (IllegalArgumentException e) {
                throw new ApiError(400, "参数错误: data");
            }
            synchronized (m.uploads) {
                String url = "/upload/" + (m.uploads.size() + 1) + "-" + r.required("name");
                m.uploads.add(map("uid", r.uid, "type", r.str("type"), "url", url, "size", data.length));
                if ("audio".equals(r.str("type"))) Dialogs.voiceIntro(s.store(), r.uid, url, data.length);
                return url;
            }
        });
        s.route("/api/user/feedback", true, r -> {
            String content = r.str("content").trim();
            if (content.isEmpty()) throw new ApiError(400, "请填写反馈内容");
            synchronized (m.feedbacks) {
                m.feedbacks.add(map("uid", r.uid, "content", content, "images", r.str("images"), "time", now()));
            }
            s.log("feedback from " + r.uid + ": " + content + (r.str("images").isEmpty() ? "" : " [" + r.str("images") + "]"));
            return true;
        });
        s.route("/api/report/list", true, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> rep : m.reports) if (r.uid.equals(rep.get("uid"))) out.add(m.report(rep));
            return out;
        });
        s.route("/api/report/detail", true, r -> {
            Map<String, Object> rep = m.ownReport(r);
            rep.put("seen", true);
            return m.report(rep);
        });
        s.route("/api/report/revoke", true, r -> {
            Map<String, Object> rep = m.ownReport(r);
            if (((Number) rep.get("state")).intValue() != 0) throw new ApiError(1060, "该举报已处理, 无法撤销");
            rep.put("state", 5);
            return true;
        });
        s.route("/api/user/setting", true, r -> {
            Map<String, Object> u = m.user(r);
            if (r.params.containsKey("enableFateRecommend")) u.put("enableFateRecommend", r.num("enableFateRecommend", 1) == 1 ? 1 : 0);
            return map("enableFateRecommend", u.getOrDefault("enableFateRecommend", 1));
        });
        s.route("/api/teenager/state", true, r -> map("open", m.teenager.containsKey(r.uid) ? 1 : 0));
        s.route("/api/teenager/open", true, r -> {
            if (m.teenager.containsKey(r.uid)) throw new ApiError(1040, "青少年模式已开启");
            m.teenager.put(r.uid, r.required("password"));
            return true;
        });
        s.route("/api/teenager/close", true, r -> {
            String hash = m.teenager.get(r.uid);
            if (hash == null) throw new ApiError(1041, "青少年模式未开启");
            if (!hash.equals(r.str("password"))) throw new ApiError(1042, "密码错误");
            m.teenager.remove(r.uid);
            return true;
        });
        s.route("/api/teenager/reset", true, r -> {
            String phone = String.valueOf(m.user(r).getOrDefault("phone", ""));
            if (phone.isEmpty()) throw new ApiError(1043, "请先绑定手机号");
            if (!m.teenager.containsKey(r.uid)) throw new ApiError(1041, "青少年模式未开启");
            String password = Store.digits(4);
            m.teenager.put(r.uid, md5(password));
            s.log("sms to " + phone + ": 青少年模式密码已重置为 " + password);
            return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
        });
        s.route("/api/certify/info", true, r -> {
            String order = "AG" + Store.digits(12), nonce = Store.digits(32);
            synchronized (m.certify) { m.certify.put(order, r.uid); }
            return map("faceId", "F" + Store.digits(16), "agreementNo", order, "openApiAppId", "IDA00001",
                    "openApiAppVersion", "1.0.0", "openApiNonce", nonce, "openApiUserId", r.uid,
                    "openApiSign", md5("IDA00001" + r.uid + "1.0.0" + nonce), "keyLicence", "licence-" + r.uid);
        });
        s.route("/api/certify/result", true, r -> {
            String uid;
            synchronized (m.certify) { uid = m.certify.remove(r.str("agreementNo")); }
            if (!r.uid.equals(uid)) throw new ApiError(1030, "认证订单不存在");
            m.user(r).put("realName", 1);
            s.log("real name certified " + r.uid);
            return true;
        });
        s.route("/api/user/avatar", true, r -> {
            Map<String, Object> u = m.user(r);
            u.put("avatar", r.required("url"));
            u.put("avatarStatus", 1);
            return true;
        });
        s.route("/api/task/list", true, m::tasks);
        s.route("/api/user/professions", true, r -> m.list("professions"));
        s.route("/api/user/profession", true, r -> {
            if (!m.list("professions").contains(r.str("profession"))) throw new ApiError(400, "请选择职业");
            m.user(r).put("profession", r.str("profession"));
            return true;
        });

        s.command("report", "report <id> <state> - staff sets a report's state (0 pending, 1 handled, 4 rejected)", a -> {
            for (Map<String, Object> rep : m.reports) {
                if (String.valueOf(rep.get("id")).equals(a[0])) {
                    rep.put("state", Integer.parseInt(a[1]));
                    rep.put("seen", false);
                    return "report " + a[0] + " state " + a[1];
                }
            }
            return "no report " + a[0];
        });
        s.command("audit", "audit <uid> pass|reject - staff audits a user's avatar", a -> {
            Map<String, Object> u = s.store().user(a[0]);
            if (u == null) return "no user " + a[0];
            u.put("avatarStatus", "pass".equals(a[1]) ? 2 : 3);
            return "avatar of " + a[0] + ": " + a[1];
        });
    }

    private Map<String, Object> user(Request r) {
        Map<String, Object> u = store.user(r.uid);
        if (u == null) throw new ApiError(404, "用户不存在");
        return u;
    }

    private Object myInfo(Request r) {
        Map<String, Object> u = user(r);
        int follows = follows(r.uid), fans = 0, visitors = 0, feeds = 0;
        for (Map<String, Object> o : store.users()) if (Boolean.TRUE.equals(store.relation(String.valueOf(o.get("uid")), r.uid).get("follow"))) fans++;
        for (Object o : list("visitors")) if (r.uid.equals(((List<?>) o).get(1))) visitors++;
        for (Object o : (List<?>) store.seed().getOrDefault("moments", List.of())) if (r.uid.equals(((Map<?, ?>) o).get("uid"))) feeds++;
        boolean newReport = false;
        for (Map<String, Object> rep : reports) {
            if (r.uid.equals(rep.get("uid")) && ((Number) rep.get("state")).intValue() != 0 && !Boolean.TRUE.equals(rep.get("seen"))) newReport = true;
        }
        int done = 0;
        List<Object> tasks = tasks(r);
        for (Object t : tasks) if (Boolean.TRUE.equals(((Map<?, ?>) t).get("isFinished"))) done++;
        boolean vip = num(u.get("vip")) == 1, woman = num(u.get("sex")) == 2;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("todaySignInRecord", home.today(r.uid));
        data.put("womanLevel", woman ? "魅力Lv" + (1 + fans) : "");
        data.put("visitorNum", String.valueOf(visitors));
        data.put("feedNum", String.valueOf(feeds));
        data.put("followNum", String.valueOf(follows));
        data.put("fansNum", String.valueOf(fans));
        data.put("taskText", "已完成 " + done + "/" + tasks.size());
        data.put("taskTypeName", "每日任务");
        data.put("banner", list("banners"));
        data.put("avatarStatus", num(u.get("avatarStatus")));
        data.put("realStatus", num(u.get("realName")) == 1 ? 2 : 0);
        data.put("isShowUserInfoReward", String.valueOf(u.getOrDefault("profession", "")).isEmpty() ? 1 : 0);
        data.put("vip", map("button", vip ? "续费" : "开通", "explain", vip ? "会员特权生效中" : "开通会员享更多特权"));
        data.put("unread", map("visitor", visitors));
        data.put("hasRechargeFirst", num(u.get("diamond")) == 0);
        data.put("inviteShow", 1);
        data.put("inviteText", "邀请好友得钻石");
        data.put("needFillInviteCode", u.containsKey("inviter") ? 0 : 1);
        data.put("hasNewReport", newReport ? 1 : 0);
        return data;
    }

    private Object fillInviteCode(Request r) {
        String code = r.str("code").trim();
        Map<String, Object> inviter = store.user(code);
        if (inviter == null || code.equals(r.uid)) throw new ApiError(1050, "邀请码不存在");
        Map<String, Object> u = user(r);
        if (u.containsKey("inviter")) throw new ApiError(1051, "已填写过邀请码");
        u.put("inviter", code);
        return true;
    }

    @SuppressWarnings("unchecked")
    private List<Object> tasks(Request r) {
        Map<String, Object> u = user(r);
        int feedbackCount = 0, follows = follows(r.uid);
        synchronized (feedbacks) {
            for (Map<String, Object> f : feedbacks) if (r.uid.equals(f.get("uid"))) feedbackCount++;
        }
        List<Object> out = new ArrayList<>();
        for (Object o : list("tasks")) {
            Map<String, Object> t = new LinkedHashMap<>((Map<String, Object>) o);
            int progress = switch (String.valueOf(t.remove("type"))) {
                case "profession" -> String.valueOf(u.getOrDefault("profession", "")).isEmpty() ? 0 : 1;
                case "feedback" -> feedbackCount;
                case "follow" -> follows;
                case "realName" -> num(u.get("realName"));
                case "sign" -> home.signedToday(r.uid) ? 1 : 0;
                default -> 0;
            };
            int total = num(t.get("total"));
            t.put("progress", Math.min(progress, total));
            t.put("isFinished", progress >= total);
            out.add(t);
        }
        return out;
    }

    private Map<String, Object> ownReport(Request r) {
        long id = r.num("id", 0);
        for (Map<String, Object> rep : reports) {
            if (num(rep.get("id")) == id && r.uid.equals(rep.get("uid"))) return rep;
        }
        throw new ApiError(404, "举报不存在");
    }

    private Object report(Map<String, Object> rep) {
        Map<String, Object> target = store.user(String.valueOf(rep.get("targetUid")));
        List<Object> pics = new ArrayList<>();
        for (Object p : (List<?>) rep.getOrDefault("pics", List.of())) pics.add(map("url", p));
        return map("id", rep.get("id"), "state", rep.get("state"), "time", rep.get("time"),
                "targetUid", rep.get("targetUid"), "targetNickname", target == null ? "" : target.get("nickname"),
                "reason", rep.get("reason"), "content", rep.get("content"), "pic", pics);
    }

    private List<Object> list(String key) {
        Object v = seed.get(key);
        return v instanceof List<?> l ? new ArrayList<>(l) : new ArrayList<>();
    }

    private static int num(Object v) {
        return v instanceof Number n ? n.intValue() : 0;
    }

    /** How many users uid follows. */
    private int follows(String uid) {
        int n = 0;
        for (Map<String, Object> o : store.users()) if (Boolean.TRUE.equals(store.relation(uid, String.valueOf(o.get("uid"))).get("follow"))) n++;
        return n;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }
}
