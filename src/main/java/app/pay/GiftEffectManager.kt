package app.pay

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.gallarex.say.common.view.GiftView
import kotlinx.coroutines.CoroutineScope

/**
 * 礼物特效 (通话页用到的部分): 页面上的特效层、播放; 礼物面板由礼物模块提供
 */
class GiftEffectManager private constructor() {

    /** 在页面上加一层特效 (已有时沿用) */
    fun show(activity: Activity, giftView: GiftView?, owner: LifecycleOwner): GiftView? = giftView ?: GiftView(activity).also {
        activity.findViewById<ViewGroup>(android.R.id.content).addView(it)
    }

    fun play(giftView: GiftView?, svga: String?, level: Int?) {
        if (!svga.isNullOrEmpty()) giftView?.playGift(svga)
    }

    fun release(activity: Activity, giftView: GiftView?) {
        (giftView?.parent as? ViewGroup)?.removeView(giftView)
    }

    fun onResume() {}

    /** 礼物面板: 面板打开与否交给 callback (礼物面板未接入时不打开) */
    fun showBuyDiamondIfNeeded(
        activity: FragmentActivity, scope: CoroutineScope, userId: String, frontPage: String, type: String,
        owner: LifecycleOwner, callback: (Boolean, Any?) -> Unit
    ) = callback(false, null)

    companion object {
        private val instance = GiftEffectManager()
        fun getInstance() = instance
    }
}
