/*
 * Shows a bottom popup listing intimacy levels. show() builds it through XPopup. On creation, the
 * layout's list gets a linear layout manager and a BaseAdapter that binds item_im_qinmi rows with
 * QinmiItemBinder, and the adapter is given the levels list exactly as passed.
 */
package com.gallarex.say.im.view

import adapter.BaseAdapter
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.gallarex.say.common.net.entity.IMQinMiItem
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

/**
 * 亲密度等级列表 (已达成、当前、下一级、未解锁)
 */
class IntimacyPopup(context: Context, private val levels: List<IMQinMiItem>) : BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.popup_intimacy

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.rv_intimacy).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = BaseAdapter(R.layout.item_im_qinmi, QinmiItemBinder(context)).also { it.items = levels }
        }
    }

    companion object {
        fun show(context: Context, levels: List<IMQinMiItem>) =
            XPopup.Builder(context).asCustom(IntimacyPopup(context, levels)).show()
    }
}
