/*
 * Tracks live activities through the application lifecycle callbacks. Each created activity is
 * appended and each destroyed one is removed, so the last entry is the most recently created
 * activity still alive. The shared instance only sees these events once it is registered with the
 * Application. The other members read this list, forward to it, or return fixed answers.
 */
package app.pay

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * 记录已打开的页面, 用于一次关闭全部页面
 */
class ActivityStackManager private constructor() : Application.ActivityLifecycleCallbacks {
    private val activities = mutableListOf<Activity>()

    fun top(): Activity? = activities.lastOrNull()

    fun finishAll() {
        // The loop runs over a copy, so onActivityDestroyed can change the live list without
        // disturbing the iteration.
        activities.toList().forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    fun currentActivity(): Activity? = top()

    companion object {
        @JvmField val instance = ActivityStackManager()

        fun getInstance() = instance
    }

    /**
     * Null when no activity is tracked or when the top activity is not a FragmentActivity.
     */
    fun topActivity(): FragmentActivity? = top() as? FragmentActivity
    fun isVipUser() = UserManager.instance.isVipUser()
    fun isAnchor() = false
    fun isMember() = false

    fun getTopActivity(): FragmentActivity? = topActivity()
}
