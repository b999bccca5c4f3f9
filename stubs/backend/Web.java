// Stand-in for the app's own HTTP server, which is not part of this project.
// H5 pages: an activity page that greets the signed-in user (by the token the app appends) and
// calls the app's JS bridge (window.tataAndroid): close the page, open an app page, set the bar style.
package backend;

import java.util.Map;

final class Web {
    static void register(BackendServer s) {
        s.page("activity", uid -> {
            Map<String, Object> u = uid == null ? null : s.store().user(uid);
            String name = u == null ? "游客" : String.valueOf(u.get("nickname"));
            s.log("h5 activity page for " + (uid == null ? "-" : uid));
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>活动中心</title></head><body>"
                    + "<h1>活动中心</h1><p>你好, " + name.replace("<", "&lt;") + "</p>"
                    + "<button onclick=\"tataAndroid.setNavStyle(3)\">深色标题栏</button>"
                    + "<button onclick=\"tataAndroid.openRoute('/mine/task', '')\">去做任务</button>"
                    + "<button onclick=\"tataAndroid.pay('1', 1)\">充值</button>"
                    + "<button onclick=\"tataAndroid.close()\">关闭</button>"
                    + "<script>window.addEventListener('tataAndroidReady', function () {"
                    + " tataAndroid.setNavStyle(0); });</script></body></html>";
        });
    }
}
