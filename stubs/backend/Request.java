// Stand-in for the app's own HTTP server, which is not part of this project.
// One API call as seen by a route handler: query, form and JSON body params merged into one map.
package backend;

import java.util.Map;

public final class Request {
    public final String method;
    public final String path;
    /** Query params, then form or JSON body params (body wins). JSON values keep their JSON type. */
    public final Map<String, Object> params;
    /** Caller's uid from the "token" header, or null when missing/unknown. */
    public final String uid;

    public Request(String method, String path, Map<String, Object> params, String uid) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.uid = uid;
    }

    /** The caller's uid; answers 401 when not logged in. */
    public String requireUser() {
        if (uid == null) throw new ApiError(401, "请先登录");
        return uid;
    }

    /** Parameter as text ("" when missing or null). */
    public String str(String name) {
        Object v = params.get(name);
        if (v == null) return "";
        if (v instanceof Double d && d == Math.rint(d) && !d.isInfinite()) return String.valueOf(d.longValue());
        return String.valueOf(v);
    }

    /** Parameter as text; answers 400 when missing or empty. */
    public String required(String name) {
        String v = str(name);
        if (v.isEmpty()) throw new ApiError(400, "缺少参数: " + name);
        return v;
    }

    /** Parameter as long, or def when missing or empty; answers 400 when not a number. */
    public long num(String name, long def) {
        Object v = params.get(name);
        if (v instanceof Number n) return n.longValue();
        String t = str(name).trim();
        if (t.isEmpty()) return def;
        try {
            return Long.parseLong(t);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数错误: " + name);
        }
    }
}
