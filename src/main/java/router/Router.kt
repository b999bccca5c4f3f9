/*
 * Routes string paths to app screens through a fixed table of path to class name. Each navigate
 * variant builds a Postcard from the path's query string plus a block of extras, loads the class
 * by reflection, and starts it as an Activity from the application context; fragment builds a
 * Fragment instead. Unknown paths and classes that fail to load are logged and toasted, and
 * navigate also reports them to onLost.
 */
package router

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.gallarex.say.common.base.BaseApplication

/**
 * 页面路由: 路径 (可带 ?key=value 参数) 打开 @Route 标注的页面, 参数用 Postcard 设置;
 * 表中没有或尚未提供的页面交给 onLost
 */
object Router {
    const val LOGIN = "/login/loginCover"
    const val MAIN = "/main/home"

    /** @Route 路径 -> 页面类名 */
    private val routes = mapOf(
        LOGIN to "com.gallarex.say.login.ui.phone.PhoneLoginActivity",
        "/login/phoneCode" to "com.gallarex.say.login.ui.code.PhoneCodeActivity",
        "/login/phoneVerify" to "com.gallarex.say.login.ui.verify.PhoneVerifyActivity",
        "/home/userDetail" to "com.gallarex.say.home.ui.detail.NewUserDetailActivity",
        MAIN to "com.gallarex.say.home.ui.home.MainActivity",
        "/home/filter" to "com.gallarex.say.home.ui.filter.FilterHomeActivity",
        "/im/chat" to "com.gallarex.say.im.view.ChatActivity",
        "/mine/about" to "com.gallarex.say.mine.ui.about.view.AboutActivity",
        "/user/feedback" to "com.gallarex.say.mine.ui.feedback.FeedbackActivity",
        "/mine/reportCenter" to "com.gallarex.say.mine.ui.report.ReportCenterActivity",
        "/mine/reportDetail" to "com.gallarex.say.mine.ui.report.ReportCenterDetailActivity",
        "/permission/setting/" to "com.gallarex.say.mine.ui.permissionset.view.MsgPermissionSetActivity",
        "/mine/realCenter" to "com.gallarex.say.mine.ui.avatarcertificate.view.RealCenterActivity",
        "/authorization/result" to "com.gallarex.say.mine.ui.avatarcertificate.view.AuthorizationResultActivity",
        "/mine/task" to "com.gallarex.say.mine.task.TaskListActivity",
        "/user/editProfession" to "com.gallarex.say.mine.ui.edit.profession.EditProfessionActivity",
        "/life/home" to "com.gallarex.say.feed.fragment.HomeLifeFragment",
        "/life/fragment/user" to "com.gallarex.say.feed.fragment.UserLifeFragment",
        "/life/detail" to "com.gallarex.say.feed.FeedDetailActivity",
        "/life/user" to "com.gallarex.say.feed.UserLifeActivity",
        "/life/topic" to "com.gallarex.say.feed.tag.FeedTopicActivity",
        "/wallet/topup" to "com.gallarex.say.wallet.ui.topup.TopupNewActivity",
        "/wallet/index" to "com.gallarex.say.wallet.ui.WalletActivity",
        "/audio/chat" to "com.gallarex.say.im.view.AudioChatActivity",
        "/video/chat" to "com.gallarex.say.im.view.NewVideoChatActivity",
        "/common/webTranslucent2" to "com.gallarex.say.common.activity.web.WebTranslucentActivity2",
        "/common/webTranslucent" to "com.gallarex.say.common.activity.web.WebTranslucentActivity",
    )

    @JvmStatic
    fun navigate(path: String) = navigate(path, null) {}

    fun navigate(path: String, callback: NavigationCallback) = navigate(path, callback) {}

    fun to(path: String, block: Postcard.() -> Unit) = navigate(path, null, block)

    /**
     * Query parameters go in first as strings, then block runs, so block can overwrite them:
     * /im/chat?uid=5 with withString("uid", "7") sends uid 7. Lookup uses uri.path alone, which
     * must match a key exactly, trailing slash included.
     */
    fun navigate(path: String, callback: NavigationCallback?, block: Postcard.() -> Unit) {
        val uri = Uri.parse(path)
        val postcard = Postcard(uri.path, null)
        uri.queryParameterNames.forEach { postcard.withString(it, uri.getQueryParameter(it)) }
        postcard.block()
        // A missing key and a class that cannot be loaded both give null and take the lost branch.
        val target = routes[uri.path]?.let { runCatching { Class.forName(it) }.getOrNull() }
        if (target == null) {
            Log.w("Router", "lost route: $path ${postcard.extras}")
            // Toast needs a looper thread, which is why the JS bridge posts its route calls to the
            // main looper.
            Toast.makeText(BaseApplication.instance, "页面不存在: $path", Toast.LENGTH_SHORT).show()
            callback?.onLost(postcard)
            return
        }
        // onFound comes before startActivity and onArrival after it.
        callback?.onFound(postcard)
        val context = BaseApplication.instance
        // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required to
        // start from it.
        context.startActivity(Intent(context, target).putExtras(postcard.extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        callback?.onArrival(postcard)
    }

    /** 参数放在 INFO_KEY 中 (用户 id、ttno 等) */
    fun navigate(path: String, arg: String?) = to(path) { withString("INFO_KEY", arg) }

    /**
     * The String helpers store into INFO_KEY through navigate(path, arg); a null arg is put under
     * the key as null.
     */
    fun navigateWithParam(path: String, param: String) = navigate(path, param)

    fun navigateWithUserId(path: String, uid: String?) = navigate(path, uid)

    /**
     * Any id is turned into text, so 42L becomes "42"; null stays null.
     */
    fun navigateWithId(path: String, id: Any?) = navigate(path, id?.toString())

    /** 整数参数放在 INFO_KEY 中 */
    fun navigateWithType(path: String, type: Int) = to(path) { withInt("INFO_KEY", type) }

    /**
     * Same as navigateWithType: the index is stored as an Int in INFO_KEY.
     */
    fun navigateWithIndex(path: String, index: Int) = navigateWithType(path, index)

    /** 路由表中的 Fragment 页面 (路径可带 ?key=value 参数), 参数用 Postcard 设置; 没有时同 navigate 交给 onLost 并返回 null */
    fun fragment(path: String, block: Postcard.() -> Unit): Fragment? {
        val uri = Uri.parse(path)
        val postcard = Postcard(uri.path, null)
        uri.queryParameterNames.forEach { postcard.withString(it, uri.getQueryParameter(it)) }
        postcard.block()
        val target = routes[uri.path]?.let { runCatching { Class.forName(it) }.getOrNull() }
        // Besides a missing class, a target that is not a Fragment subclass is rejected; no
        // callback is involved.
        if (target == null || !Fragment::class.java.isAssignableFrom(target)) {
            Log.w("Router", "lost route: $path")
            Toast.makeText(BaseApplication.instance, "页面不存在: $path", Toast.LENGTH_SHORT).show()
            return null
        }
        // The target needs an accessible no-argument constructor; the Postcard extras become the
        // fragment's arguments.
        return (target.getDeclaredConstructor().newInstance() as Fragment).apply { arguments = postcard.extras }
    }

    fun navigate(path: String, block: Postcard.() -> Unit) = to(path, block)

    /**
     * Sends an Int INFO_KEY, unlike navigate(path, arg), which sends a String.
     */
    fun navigate(path: String, type: Int) = navigateWithType(path, type)
}
