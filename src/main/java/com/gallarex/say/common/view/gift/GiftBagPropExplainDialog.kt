/*
 * Shows a backpack gift in a plain alert: its name as the title, then its price in diamonds, its
 * count and its validity text (empty when absent). The single button only closes the alert.
 */
package com.gallarex.say.common.view.gift

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.gallarex.say.common.net.entity.Gift

/** 背包礼物说明: 名称、价值、数量、有效期 */
object GiftBagPropExplainDialog {
    fun show(context: Context, gift: Gift) {
        AlertDialog.Builder(context)
            .setTitle(gift.name)
            .setMessage("价值 ${gift.price} 钻石\n数量 ${gift.num}\n${gift.valid_duration.orEmpty()}")
            .setPositiveButton("知道了", null)
            .show()
    }
}
