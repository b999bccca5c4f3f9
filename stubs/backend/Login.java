// Stand-in for the app's own HTTP server, which is not part of this project.
// Sign-in: SMS codes (printed on the console as a gateway would deliver them), login by code,
// carrier one-click login, WeChat login, and the codes that bind, verify or change a phone.
package backend;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class Login {
    private final BackendServer server;
    private final Store store;
    /** phone -> the last code sent to it (whatever it was for). */
    private final Map<String, String> codes = new HashMap<>();

    private Login(BackendServer server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(BackendServer s) {
        Login l = new Login(s);
        s.route("/api/login/sendCode", false, r -> l.send(r.str("phone")));
        s.route("/api/code/send", false, r -> l.send(l.phoneOf(r)));
        s.route("/api/login/phone", false, r -> {
            l.check(r.str("phone"), r.str("code"));
            return l.session(l.store.userBy("phone", r.str("phone")));
        });
        s.route("/api/login/oneClick", false, r -> {
            // The carrier's token is vendor:phone:nonce; the carrier would vouch for the phone.
            String[] t = r.required("token").split(":");
            if (t.length != 3 || !t[1].matches("1\\d{10}")) throw new ApiError(1002, "一键登录校验失败");
            return l.session(l.store.userBy("phone", t[1]));
        });
        s.route("/api/login/third", false, r -> {
            if (r.num("type", 0) != 1) throw new ApiError(400, "不支持的登录方式");
            return l.session(l.store.userBy("wxOpenId", "wx" + r.required("code")));
        });
        s.route("/api/code/check", true, r -> {
            Map<String, Object> u = l.store.user(r.uid);
            l.check(String.valueOf(u.get("phone")), r.str("code"));
            return true;
        });
        s.route("/api/phone/bind", true, r -> {
            l.check(r.str("phone"), r.str("code"));
            Map<String, Object> other = l.store.userByPhone(r.str("phone"));
            if (other != null && !r.uid.equals(other.get("uid"))) throw new ApiError(1003, "该手机号已绑定其他账号");
            l.store.user(r.uid).put("phone", r.str("phone"));
            return true;
        });
    }

    private String phoneOf(Request r) {
        String phone = r.str("phone");
        if (phone.isEmpty() && r.uid != null) phone = String.valueOf(store.user(r.uid).get("phone"));
        return phone;
    }

    private Object send(String phone) {
        if (!phone.matches("1\\d{10}")) throw new ApiError(1000, "请输入正确的手机号");
        String code = Store.digits(6);
        synchronized (codes) { codes.put(phone, code); }
        server.log("sms to " + phone + ": 验证码 " + code);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("phone", phone);
        data.put("countDown", 60);
        return data;
    }

    private void check(String phone, String code) {
        String sent;
        synchronized (codes) { sent = codes.get(phone); }
        if (sent == null || !sent.equals(code)) throw new ApiError(1001, "验证码错误");
        synchronized (codes) { codes.remove(phone); }
    }

    private Object session(Map<String, Object> user) {
        String uid = String.valueOf(user.get("uid"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", store.login(uid));
        data.put("uid", uid);
        data.put("isNew", Boolean.TRUE.equals(user.remove("isNew")) ? 1 : 0);
        data.put("isPunished", 0);
        data.put("phone", user.getOrDefault("phone", ""));
        server.log("login " + uid);
        return data;
    }
}
