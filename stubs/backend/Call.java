// Stand-in for the app's own HTTP server, which is not part of this project.
// Calls: rooms for voice (type 1) and video (type 2) calls, the balance check (code 1995: the payer,
// the man of the pair or else the caller, has less than a minute's price), answer, refuse, cancel,
// timeout and hang-up, billing by the started minute, the VIP invite-call quota. Signals reach the
// other side as online-only IM custom messages (type 20, subtype = the signal); the end of a call
// leaves a call record (custom type 3) in the chat. Console: call FROM TO [1|2], answer / refuse /
// hangup UID act for UID's side of its current call, warn UID SECONDS punishes UID in the call.
package backend;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs each call as a room map held in one insertion-ordered map under ids "r1", "r2" and so on,
 * whose state goes from 0 (ringing) to 1 (connected) to 2 (ended). Ended rooms stay in that map,
 * and current only matches states below 2. register builds one Call per server and points every
 * route and console command at it. The synchronized methods and the invite counter all lock that
 * same instance, and end returns at once once state is 2, so a second hang-up bills nothing. A
 * connected call costs the per-minute price times the started minutes, and the payer's diamonds
 * never drop below zero: a 61-second video call gives (61+59)/60 = 2 minutes, so 2 × 200 = 400
 * diamonds. Every signal is the receiver's view of the room plus a type and subtype, sent through
 * Chat.post with "online" set, while the call record is posted as an ordinary message from caller
 * to callee.
 */
final class Call {
    static final long[] PRICE = {0, 100, 200};
    /** Signals: subtype of the type-20 custom message. */
    static final int INVITE = 1, ANSWER = 2, REFUSE = 3, CANCEL = 4, TIMEOUT = 5, HANGUP = 6;
    private final BackendServer server;
    private final Store store;
    private final Map<String, Map<String, Object>> rooms = new LinkedHashMap<>();
    /** uid -> invite calls used today. */
    private final Map<String, Long> invites = new HashMap<>();
    private long ids;

    private Call(BackendServer server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(BackendServer s) {
        Call c = new Call(s);
        s.route("/api/call/create", true, r -> c.create(r.uid, r.required("targetId"), (int) r.num("type", 1)));
        s.route("/api/call/room", true, r -> c.view(c.room(r.uid, r.str("roomId")), r.uid));
        s.route("/api/call/canAnswer", true, r -> {
            Map<String, Object> room = c.room(r.uid, r.str("roomId"));
            c.checkBalance(room);
            return true;
        });
        s.route("/api/call/status", true, r -> c.status(r.uid, r.str("roomId"), (int) r.num("status", 0)));
        s.route("/api/call/refuse", true, r -> c.end(c.room(r.uid, r.str("roomId")), r.uid, REFUSE));
        s.route("/api/call/cancel", true, r -> c.end(c.room(r.uid, r.str("roomId")), r.uid,
                "1".equals(r.str("timeout")) ? TIMEOUT : CANCEL));
        s.route("/api/call/inviteQuota", true, r -> c.quota(r.uid));
        s.route("/api/call/invite", true, r -> {
            if (!"1".equals(String.valueOf(c.quota(r.uid).get("status")))) throw new ApiError(1996, "邀请通话功能仅VIP可使用");
            String to = r.required("userId");
            synchronized (c) { c.invites.merge(r.uid, 1L, Long::sum); }
            String kind = r.num("type", 1) == 1 ? "语音" : "视频";
            Chat.post(r.uid, to, Map.of("elemType", 1L, "text", "邀请你" + kind + "通话", "push", true));
            return true;
        });
        s.command("call", "call FROM TO [1|2] - user FROM calls TO (1 voice, 2 video)", a -> {
            if (a.length < 2) return "usage: call FROM TO [1|2]";
            Map<String, Object> room = c.create(a[0], a[1], a.length > 2 ? Integer.parseInt(a[2]) : 1);
            return "calling " + room.get("roomId") + " " + a[0] + " -> " + a[1];
        });
        s.command("answer", "answer UID - UID answers the call ringing for it", a -> c.act(a, ANSWER));
        s.command("refuse", "refuse UID - UID refuses the call ringing for it", a -> c.act(a, REFUSE));
        s.command("hangup", "hangup UID - UID hangs up (or cancels) its current call", a -> c.act(a, HANGUP));
        s.command("warn", "warn UID SECONDS - UID is punished in its video call (camera off, no swap)", a -> {
            if (a.length < 2) return "usage: warn UID SECONDS";
            Map<String, Object> room = c.current(a[0]);
            if (room == null) return a[0] + " is in no call";
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("type", 13L);
            bean.put("userId", a[0]);
            bean.put("duration", Long.parseLong(a[1]));
            bean.put("content", "%s因违规被限制画面，剩余" + a[1] + "秒");
            bean.put("roomId", room.get("roomId"));
            for (String uid : new String[] {(String) room.get("from"), (String) room.get("to")}) {
                c.signalTo(room, uid, bean);
            }
            return "warned " + a[0] + " in " + room.get("roomId");
        });
    }

    private Map<String, Object> user(String uid) {
        Map<String, Object> u = store.user(uid);
        if (u == null) throw new ApiError(1201, "该用户不存在或已注销");
        return u;
    }

    private static long num(Object v) { return v instanceof Number n ? n.longValue() : 0; }

    private synchronized Map<String, Object> room(String uid, String roomId) {
        Map<String, Object> room = rooms.get(roomId);
        if (room == null) room = current(uid);
        if (room == null || !(uid.equals(room.get("from")) || uid.equals(room.get("to")))) throw new ApiError(1301, "通话已结束");
        return room;
    }

    /** UID's ringing or connected call. */
    private synchronized Map<String, Object> current(String uid) {
        for (Map<String, Object> r : rooms.values()) {
            if ((uid.equals(r.get("from")) || uid.equals(r.get("to"))) && num(r.get("state")) < 2) return r;
        }
        return null;
    }

    private String payer(Map<String, Object> room) {
        String from = (String) room.get("from"), to = (String) room.get("to");
        return num(user(from).get("sex")) != 1 && num(user(to).get("sex")) == 1 ? to : from;
    }

    private void checkBalance(Map<String, Object> room) {
        long price = PRICE[(int) num(room.get("type"))];
        if (num(user(payer(room)).get("diamond")) < price) {
            throw new ApiError(1995, "余额不足，充值后可以与TA通话哦～");
        }
    }

    private synchronized Map<String, Object> create(String from, String to, int type) {
        user(from);
        Map<String, Object> target = user(to);
        if (from.equals(to)) throw new ApiError(400, "不能呼叫自己");
        if (type != 1 && type != 2) throw new ApiError(400, "通话类型错误");
        if (Boolean.TRUE.equals(store.relation(to, from).get("black"))) throw new ApiError(20007, "对方已拒收你的消息");
        if (current(from) != null || current(to) != null) throw new ApiError(1302, "对方正在通话中，请稍后再试");
        Map<String, Object> room = new LinkedHashMap<>();
        room.put("roomId", "r" + (++ids));
        room.put("from", from);
        room.put("to", to);
        room.put("type", (long) type);
        room.put("state", 0L);
        // the caller who pays is checked now, a paying callee when answering
        if (payer(room).equals(from)) checkBalance(room);
        rooms.put((String) room.get("roomId"), room);
        server.log("call " + room.get("roomId") + " " + from + " -> " + to + (type == 1 ? " voice" : " video")
                + " (" + target.get("nickname") + ")");
        signal(room, to, INVITE);
        return view(room, from);
    }

    /** The room as UID sees it: the other side's name, the price, tips. */
    private Map<String, Object> view(Map<String, Object> room, String uid) {
        String other = uid.equals(room.get("from")) ? (String) room.get("to") : (String) room.get("from");
        Map<String, Object> o = user(other);
        long price = PRICE[(int) num(room.get("type"))];
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("roomId", room.get("roomId"));
        v.put("type", room.get("type"));
        v.put("userId", other);
        v.put("targetNickname", o.get("nickname"));
        v.put("avatar", o.get("avatar"));
        v.put("callContent", (num(room.get("type")) == 1 ? "语音" : "视频") + "通话 " + price + "钻石/分钟");
        v.put("videoCardPrice", price);
        v.put("tipList", List.of("请文明聊天，禁止涉黄涉政", "通话按分钟计费，不足一分钟按一分钟计"));
        return v;
    }

    private synchronized Object status(String uid, String roomId, int status) {
        Map<String, Object> room = room(uid, roomId);
        if (status == 1) {
            if (!uid.equals(room.get("to"))) throw new ApiError(400, "只有被叫可以接听");
            if (num(room.get("state")) != 0) return true;
            checkBalance(room);
            room.put("state", 1L);
            room.put("start", System.currentTimeMillis());
            server.log("call " + roomId + " answered by " + uid);
            signal(room, (String) room.get("from"), ANSWER);
            return true;
        }
        return end(room, uid, num(room.get("state")) == 1 ? HANGUP : uid.equals(room.get("from")) ? CANCEL : REFUSE);
    }

    /** Ends the room (once) by UID: bills a connected call, signals the other side, leaves the record. */
    private synchronized Object end(Map<String, Object> room, String uid, int how) {
        if (num(room.get("state")) == 2) return true;
        boolean connected = num(room.get("state")) == 1;
        if (!connected && how == HANGUP) how = uid.equals(room.get("from")) ? CANCEL : REFUSE;
        room.put("state", 2L);
        String from = (String) room.get("from"), to = (String) room.get("to");
        String other = uid.equals(from) ? to : from;
        long seconds = 0;
        int subtype;
        if (connected) {
            seconds = Math.max(1, (System.currentTimeMillis() - num(room.get("start"))) / 1000);
            long cost = PRICE[(int) num(room.get("type"))] * ((seconds + 59) / 60);
            Map<String, Object> p = user(payer(room));
            p.put("diamond", Math.max(0, num(p.get("diamond")) - cost));
            server.log("call " + room.get("roomId") + " ended by " + uid + " after " + seconds + "s, " + p.get("uid") + " -" + cost + " diamond");
            subtype = 2;
        } else {
            subtype = how == REFUSE ? 3 : how == CANCEL ? 4 : 5;
            server.log("call " + room.get("roomId") + (how == REFUSE ? " refused" : how == CANCEL ? " cancelled" : " not answered") + " by " + uid);
        }
        signal(room, other, connected ? HANGUP : how);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("type", 3L);
        record.put("subtype", (long) subtype);
        record.put("duration", seconds);
        record.put("operatorId", uid);
        Chat.post(from, to, Map.of("elemType", 2L, "data", Json.write(record), "text", "[通话]", "push", true));
        return true;
    }

    private void signal(Map<String, Object> room, String uid, int subtype) {
        Map<String, Object> bean = new LinkedHashMap<>(view(room, uid));
        bean.put("type", 20L);
        bean.put("subtype", (long) subtype);
        bean.put("callType", room.get("type"));
        signalTo(room, uid, bean);
    }

    private void signalTo(Map<String, Object> room, String uid, Map<String, Object> bean) {
        String other = uid.equals(room.get("from")) ? (String) room.get("to") : (String) room.get("from");
        Chat.post(other, uid, Map.of("elemType", 2L, "data", Json.write(bean), "online", true));
    }

    private String act(String[] a, int what) {
        if (a.length != 1) return "usage: " + (what == ANSWER ? "answer" : what == REFUSE ? "refuse" : "hangup") + " UID";
        Map<String, Object> room = current(a[0]);
        if (room == null) return a[0] + " is in no call";
        if (what == ANSWER) status(a[0], (String) room.get("roomId"), 1);
        else end(room, a[0], what);
        return a[0] + (what == ANSWER ? " answered " : what == REFUSE ? " refused " : " hung up ") + room.get("roomId");
    }

    /** VIP: 3 invite calls a day. */
    private synchronized Map<String, Object> quota(String uid) {
        boolean vip = num(user(uid).get("vip")) == 1;
        long left = vip ? Math.max(0, 3 - invites.getOrDefault(uid, 0L)) : 0;
        return Map.of("status", vip && left > 0 ? 1 : 0, "lessInviteCall", left);
    }
}
