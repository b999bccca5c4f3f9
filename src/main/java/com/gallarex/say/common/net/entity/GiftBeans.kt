/*
 * Gift panel models, balance and send results. PanelGifts and GiftTab pass through a Parcel via
 * JsonParcelable, which writes the whole object as one Gson JSON string. Its reified creator then
 * parses that string back into the concrete class.
 */
package com.gallarex.say.common.net.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/** 礼物面板: 分类 tab、当前分类的礼物、可选数量 */
data class PanelGifts(
    val tabs: List<GiftTab> = emptyList(),
    val gifts: List<Gift> = emptyList(),
    val numOptions: List<Int> = emptyList(),
) : JsonParcelable() {
    companion object {
        @JvmField val CREATOR = JsonParcelable.creator<PanelGifts>()
    }
}

/** 礼物分类: type 1 全部礼物, 2 背包, 其他按 type/subtype 加载 */
data class GiftTab(val title: String = "", val type: Int = 1, val subtype: Int = 0) : JsonParcelable() {
    companion object {
        @JvmField val CREATOR = JsonParcelable.creator<GiftTab>()
    }
}

/** 礼物; 背包礼物带 num、valid_duration, type 4 为新到的背包礼物 */
data class Gift(
    val id: Int = 0,
    val name: String = "",
    val icon: String? = null,
    val price: Int = 0,
    val svga: String? = null,
    val level: Int = 0,
    val badgeDot: String? = null,
    val type: Int = 0,
    val num: Int = 0,
    val valid_duration: String? = null,
    /** 1: 可连送, 旧版面板可选数量 */
    val allowCombo: Int = 0,
)

/** 数量选项 */
class GiftCountModel {
    /**
     * The defaults are count 1, index 0 and not selected.
     */
    var count: Int = 1
    var index: Int = 0
    var select: Boolean = false
}

/** 余额: 钻石与金额 */
data class BalanceBean(val diamond: String = "0", val amount: String = "0")

/** 送礼结果: 新余额与特效 */
data class SendGiftResult(val diamond: String = "0", val amount: String = "0", val svga: String? = null, val level: Int = 0)

/** 以 JSON 写入 Parcel 的 Parcelable (Bundle 参数用) */
abstract class JsonParcelable : Parcelable {
    override fun describeContents() = 0
    /**
     * Gson serializes the runtime class of this object, so subclass fields are included.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object {
        inline fun <reified T> creator() = object : Parcelable.Creator<T> {
            // A null or empty string makes fromJson return null.
            override fun createFromParcel(source: Parcel): T = Gson().fromJson(source.readString(), T::class.java)
            // The array is created as Array<Any?> and then cast, unchecked, to Array<T?>.
            override fun newArray(size: Int): Array<T?> = arrayOfNulls<Any>(size) as Array<T?>
        }
    }
}
