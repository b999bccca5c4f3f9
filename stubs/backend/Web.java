// Stand-in for the app's own HTTP server, which is not part of this project.
// H5 pages: an activity page that greets the signed-in user (by the token the app appends) and
// calls the app's JS bridge (window.tataAndroid): close the page, open an app page, set the bar style,
// buy (an unpaid order), share (a link and the text to copy).
package backend;

import java.util.Map;

final class Web {
    static void register(BackendServer s) {
        // The home and mine tabs' banners link to activity1 and activity2.
        for (String page : new String[] {"activity", "activity1", "activity2"}) s.page(page, uid -> {
            Map<String, Object> u = uid == null ? null : s.store().user(uid);
            String name = u == null ? "游客" : String.valueOf(u.get("nickname"));
            s.log("h5 activity page for " + (uid == null ? "-" : uid));
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>活动中心</title></head><body>"
                    + "<h1>活动中心</h1><p>你好, " + name.replace("<", "&lt;") + "</p>"
                    + "<button onclick=\"tataAndroid.setNavStyle(3)\">深色标题栏</button>"
                    + "<button onclick=\"tataAndroid.openRoute('/mine/task', '')\">去做任务</button>"
                    + "<button onclick=\"tataAndroid.pay('1', 1)\">充值</button>"
                    + "<button onclick=\"tataAndroid.share('{&quot;type&quot;:2,&quot;url&quot;:&quot;/page/activity&quot;,"
                    + "&quot;title&quot;:&quot;活动中心&quot;,&quot;content&quot;:&quot;每日签到领钻石&quot;,"
                    + "&quot;copy&quot;:&quot;活动中心: 每日签到领钻石 /page/activity?from=" + (uid == null ? "" : uid) + "&quot;}')\">分享</button>"
                    + "<button onclick=\"tataAndroid.close()\">关闭</button>"
                    + "<script>window.addEventListener('tataAndroidReady', function () {"
                    + " tataAndroid.setNavStyle(0); });</script></body></html>";
        });
    }
}
