/*
 * Small Context, View and Int helpers that hand off to DensityUtils for dp, SystemBarInsets for
 * the status bar and ClickBinder for repeat-click filtering. Several are alternate names for the
 * same call. spToPx reads the system display metrics, not a Context's.
 */
package ext

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import app.overlay.SystemBarInsets
import app.pay.UserManager
import app.ui.text.ClickBinder
import app.ui.text.DensityUtils
import app.ui.text.bindClick
import router.Router

/** dp 转 px */
fun Int.dp2px(): Int = DensityUtils.dp(this)

/** 状态栏高度 (px) */
fun Context.statusBarHeight(): Int = SystemBarInsets.statusBarHeight(this)

/** 防重复点击 */
fun View.singleClick(block: (View) -> Unit) = ClickBinder.bindClick(this, block)

/** dp 转 px */
val Int.dp: Int get() = DensityUtils.dp(this)

/**
 * Gives the same result as Int.dp2px but takes a Float; the Context receiver is not used.
 */
fun Context.dp2px(dp: Float): Int = DensityUtils.dp(dp)

fun Context.getStatusBarHeight(): Int = SystemBarInsets.statusBarHeight(this)

/**
 * Throws Resources.NotFoundException for an unknown resource ID.
 */
fun colorOf(context: Context, resId: Int): Int = ContextCompat.getColor(context, resId)

/** sp 转 px */
fun spToPx(sp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics)

/** 已登录时执行点击, 未登录转到登录页 */
fun View.clickWithLogin(block: (View) -> Unit) = bindClick {
    // Login is checked on each click, not at bind time, so logging in later enables block without
    // rebinding.
    if (UserManager.getInstance().isLogin()) block(it) else Router.navigate(Router.LOGIN)
}

/** 同 singleClick */
fun View.onSingleClick(block: (View) -> Unit) = singleClick(block)

/** 防重复点击 */
fun View.throttleClick(block: (View) -> Unit) = singleClick(block)

/** 在 scope 中请求接口, 网络失败以 code -1 交给 onSuccess */
fun <T> kotlinx.coroutines.CoroutineScope.launchApiRequest(
    block: suspend () -> com.gallarex.say.common.http.entity.ApiResponse<T>,
    onSuccess: (com.gallarex.say.common.http.entity.ApiResponse<T>) -> Unit,
) = util.launchApiRequest(this, block, onSuccess)
