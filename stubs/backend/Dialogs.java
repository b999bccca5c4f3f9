// Stand-in for the app's own HTTP server, which is not part of this project.
// Common dialogs: the fast-heart recommendation (users to greet, handed out with the home popup
// once the console asks for it), greeting the chosen ones, and the voice intro stored on the
// profile when its recording is uploaded.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Dialogs {
    private Dialogs() {
    }

    static void register(BackendServer s) {
        Store store = s.store();
        s.route("/api/user/fastHeart", true, r -> {
            List<Object> gifts = new ArrayList<>();
            for (String to : r.required("uids").split(",")) {
                if (store.user(to) == null || to.equals(r.uid)) continue;
                Map<String, Object> rel = store.relation(r.uid, to);
                if (Boolean.TRUE.equals(rel.get("greeted"))) continue;
                rel.put("greeted", true);
                gifts.add(state(store).get("greetGift"));
                s.log("greet " + r.uid + " -> " + to);
            }
            Map<String, Object> left = map(state(store), "left");
            long n = Math.max(0, ((Number) left.getOrDefault(r.uid, state(store).get("leftGreetNum"))).longValue() - gifts.size());
            left.put(r.uid, n);
            Object audio = profile(store, r.uid).get("audioLength");
            return Map.of("gift", gifts, "leftGreetNum", n,
                    "isFinishInfo", audio instanceof Number && ((Number) audio).intValue() > 0);
        });
        s.command("fastheart", "fastheart UID - UID gets the fast-heart users with its next home popup", a -> {
            if (a.length != 1 || store.user(a[0]) == null) return "usage: fastheart UID";
            map(state(store), "due").put(a[0], true);
            return "fast heart due for " + a[0];
        });
    }

    /** The users UID may greet (other sex, not greeted yet), once after the console asked for it. */
    static synchronized List<Object> recommend(Store store, String uid) {
        List<Object> out = new ArrayList<>();
        if (map(state(store), "due").remove(uid) == null) return out;
        Object sex = store.user(uid).get("sex");
        for (Map<String, Object> u : store.users()) {
            if (u.get("sex").equals(sex) || Boolean.TRUE.equals(store.relation(uid, (String) u.get("uid")).get("greeted"))) continue;
            out.add(Map.of("uid", u.get("uid"), "nickname", u.get("nickname"), "avatar", u.get("avatar"), "age", u.get("age")));
        }
        return out;
    }

    /** An uploaded recording (8 kHz, 8-bit WAV) becomes the voice intro of the uploader's profile. */
    static synchronized void voiceIntro(Store store, String uid, String url, int bytes) {
        Map<String, Object> p = profile(store, uid);
        p.put("audio", url);
        p.put("audioLength", Math.max(1, (bytes - 44) / 8000));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> profile(Store store, String uid) {
        return map((Map<String, Object>) store.seed().get("profiles"), uid);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> state(Store store) {
        return (Map<String, Object>) store.seed().get("dialogs");
    }

    @SuppressWarnings("unchecked")
    private static synchronized Map<String, Object> map(Map<String, Object> parent, String key) {
        return (Map<String, Object>) parent.computeIfAbsent(key, k -> new LinkedHashMap<>());
    }
}
