// Stand-in for the app's own HTTP server, which is not part of this project.
// Wallet: recharge goods and pay channels, orders (created unpaid; no payment service answers here,
// so an order never turns paid and the balance stays as it was), withdrawal accounts (bank card,
// WeChat, Alipay: bind and unbind) and the earnings rules. Console: orders and accounts of a user.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Wallet {
    private final BackendServer server;
    private final Store store;
    private final Map<String, Object> seed;
    /** orderNo -> order (uid, goodsId, payType, price, diamond, status 0 unpaid / 1 paid). */
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    /** uid -> withdrawal accounts: "bank", "wechat", "alipay". */
    private final Map<String, Map<String, Object>> accounts = new LinkedHashMap<>();
    /** Alipay auth target id -> uid, until the auth code comes back. */
    private final Map<String, String> aliAuth = new LinkedHashMap<>();
    private int nextBankId = 1;

    @SuppressWarnings("unchecked")
    private Wallet(BackendServer server) {
        this.server = server;
        this.store = server.store();
        this.seed = (Map<String, Object>) store.seed().getOrDefault("wallet", new LinkedHashMap<>());
    }

    static void register(BackendServer s) {
        Wallet w = new Wallet(s);
        s.route("/api/wallet/goods", true, r -> Map.of("list", w.list("goods"), "platforms", w.list("platforms"), "checkOrder", 1));
        s.route("/api/wallet/order", true, w::createOrder);
        s.route("/api/wallet/orderStatus", true, r -> {
            Map<String, Object> o = w.order(r);
            return Map.of("orderNo", o.get("orderNo"), "status", o.get("status"), "diamond", w.diamond(r.uid));
        });
        s.route("/api/wallet/info", true, r -> {
            Map<String, Object> data = new LinkedHashMap<>(w.accounts(r.uid));
            data.remove("contractIssued");
            data.put("diamond", w.diamond(r.uid));
            data.put("moreCard", w.seed.getOrDefault("moreCard", 0));
            data.put("rules", w.list("rules"));
            return data;
        });
        s.route("/api/wallet/trueName", true, r -> {
            Map<String, Object> u = store(s).user(r.uid);
            if (((Number) u.getOrDefault("realName", 0)).intValue() != 1) throw new ApiError(403, "请先完成实名认证");
            return Map.of("realName", u.getOrDefault("trueName", u.get("nickname")));
        });
        s.route("/api/wallet/bankCode", true, r -> {
            String phone = String.valueOf(store(s).user(r.uid).get("phone"));
            s.log("sms to " + phone + ": 验证码 " + Store.digits(6));
            return true;
        });
        s.route("/api/wallet/bindBank", true, w::bindBank);
        s.route("/api/wallet/unbindBank", true, r -> {
            Map<String, Object> bank = w.accounts(r.uid).get("bank") instanceof Map<?, ?> m ? (Map<String, Object>) m : null;
            if (bank == null || r.num("id", -1) != ((Number) bank.get("id")).longValue()) throw new ApiError(404, "银行卡不存在");
            w.accounts(r.uid).remove("bank");
            s.log("unbind bank " + r.uid);
            return true;
        });
        s.route("/api/wallet/alipayAuthSign", true, r -> {
            String target = "ali" + Store.digits(8);
            w.aliAuth.put(target, r.uid);
            // Alipay's account-auth info string is also normally signed with the merchant key.
            // This one has no sign parameter, so it only carries the target id that thirdBind
            // later matches against the returned "auth_" code.
            return Map.of("authInfo", "apiname=com.alipay.account.auth&app_id=stand-in&target_id=" + target);
        });
        s.route("/api/wallet/thirdBind", true, w::thirdBind);
        s.route("/api/wallet/unbindAli", true, r -> {
            if (w.accounts(r.uid).remove("alipay") == null) throw new ApiError(404, "未绑定支付宝");
            s.log("unbind alipay " + r.uid);
            return true;
        });
        s.command("wallet", "wallet <uid> - balance, orders and withdrawal accounts of a user", a -> {
            if (a.length < 1 || s.store().user(a[0]) == null) return "usage: wallet <uid>";
            StringBuilder sb = new StringBuilder("diamond " + w.diamond(a[0]) + "\n");
            for (Map<String, Object> o : w.orders.values()) {
                if (a[0].equals(o.get("uid"))) sb.append("order ").append(o).append('\n');
            }
            sb.append("accounts ").append(w.accounts(a[0]));
            return sb.toString();
        });
    }

    private static Store store(BackendServer s) { return s.store(); }

    private Object createOrder(Request r) {
        long goodsId = r.num("goodsId", -1);
        Map<String, Object> goods = null;
        for (Object o : list("goods")) {
            if (o instanceof Map<?, ?> g && ((Number) g.get("id")).longValue() == goodsId) goods = cast(g);
        }
        if (goods == null) throw new ApiError(404, "商品不存在");
        String payType = r.required("payType");
        if (!payType.equals("wxpay") && !payType.equals("alipay")) throw new ApiError(400, "不支持的支付方式: " + payType);
        String orderNo = "T" + System.currentTimeMillis() + Store.digits(4);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("orderNo", orderNo);
        o.put("uid", r.uid);
        o.put("goodsId", goodsId);
        o.put("payType", payType);
        o.put("price", goods.get("price"));
        o.put("diamond", ((Number) goods.get("num")).longValue() + ((Number) goods.get("awardDiamond")).longValue());
        o.put("status", 0);
        synchronized (orders) { orders.put(orderNo, o); }
        server.log("order " + orderNo + " " + r.uid + " goods " + goodsId + " " + payType + " unpaid");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderNo", orderNo);
        data.put("payType", payType);
        if (payType.equals("wxpay")) {
            // What a WeChat pay order would hand the SDK; no WeChat service signs or answers it here.
            data.put("wechat", Map.of("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000109", "prepayid", "wx" + orderNo,
                    "wxpackage", "Sign=WXPay", "noncestr", Store.digits(16), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", "unsigned", "useLLP", 0));
        } else {
            // A real Alipay app-payment order string is signed by the merchant and carries sign
            // and sign_type parameters, which the Alipay SDK checks before paying. This string has
            // neither, so it stands in for one only in shape.
            data.put("alipay", "app_id=stand-in&biz_content={\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\"" + goods.get("price") + "\"}");
        }
        return data;
    }

    private Map<String, Object> order(Request r) {
        Map<String, Object> o = orders.get(r.required("orderNo"));
        if (o == null || !r.uid.equals(o.get("uid"))) throw new ApiError(404, "订单不存在");
        return o;
    }

    private Object bindBank(Request r) {
        String phone = r.str("phone").trim(), bankNo = r.str("bankNo").replace(" ", ""), name = r.str("name").trim();
        if (!phone.matches("1\\d{10}")) throw new ApiError(400, "请输入正确的手机号");
        if (!bankNo.matches("\\d{12,19}")) throw new ApiError(400, "请输入正确的银行卡号");
        if (name.isEmpty()) throw new ApiError(400, "请输入持卡人姓名");
        if (((Number) seed.getOrDefault("moreCard", 0)).intValue() == 1 && !r.str("idNo").trim().matches("\\d{17}[\\dXx]")) {
            throw new ApiError(400, "请输入正确的身份证号");
        }
        Map<String, Object> acc = accounts(r.uid);
        Map<String, Object> bank = new LinkedHashMap<>();
        bank.put("id", nextBankId++);
        bank.put("bankNo", bankNo.substring(bankNo.length() - 4));
        bank.put("name", name);
        // The first card of a user still needs the withdrawal service contract signed on its page.
        bank.put("contractUrl", acc.containsKey("contractIssued") ? "" : "/page/yzh_contract");
        acc.put("contractIssued", true);
        acc.put("bank", bank);
        server.log("bind bank " + r.uid + " ****" + bank.get("bankNo"));
        return bank;
    }

    private Object thirdBind(Request r) {
        long type = r.num("type", 0);
        String code = r.required("code");
        Map<String, Object> acc = accounts(r.uid);
        if (type == 2) {
            String target = code.startsWith("auth_") ? code.substring(5) : "";
            if (!r.uid.equals(aliAuth.remove(target))) throw new ApiError(400, "授权码无效");
            acc.put("alipay", Map.of("account", "支付宝用户" + r.uid));
        } else if (type == 1) {
            // A WeChat auth code is exchanged with WeChat, which does not answer here.
            throw new ApiError(400, "微信授权码无效");
        } else {
            throw new ApiError(400, "参数错误: type");
        }
        server.log("bind " + (type == 2 ? "alipay " : "wechat ") + r.uid);
        return store.user(r.uid);
    }

    private Map<String, Object> accounts(String uid) {
        synchronized (accounts) { return accounts.computeIfAbsent(uid, k -> new LinkedHashMap<>()); }
    }

    private long diamond(String uid) {
        return ((Number) store.user(uid).getOrDefault("diamond", 0L)).longValue();
    }

    private List<Object> list(String key) {
        return seed.get(key) instanceof List<?> l ? new ArrayList<>(l) : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Map<?, ?> m) { return (Map<String, Object>) m; }
}
