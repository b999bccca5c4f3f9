/*
 * A popup about teenager mode. It renders the closed state at once, then asks the server for the
 * real state and renders again. The action button opens the dialog to turn the mode on or off,
 * chosen by the open field. That dialog's completion callback renders the new state.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.network.ApiProvider
import com.gallarex.say.mine.ui.teenager.view.CloseTeenagerDialog
import com.gallarex.say.mine.ui.teenager.view.OpenTeenagerDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.launch
import res.R

/**
 * 青少年模式提示: 显示当前状态, 可设置密码开启或输入密码关闭
 */
class YoungerDialog(private val activity: FragmentActivity) : CenterPopupView(activity) {
    /**
     * Mirrors the last rendered state and decides which dialog the action button opens.
     */
    private var open = false

    override fun getImplLayoutId() = R.layout.dialog_younger

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.younger_close).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.younger_action).setOnClickListener {
            if (open) CloseTeenagerDialog.show(activity) { render(false) } else OpenTeenagerDialog.show(activity) { render(true) }
        }
        render(false)
        lifecycleScope.launch {
            val result = runCatching { ApiProvider.getMineApi().teenagerState() }.getOrNull()
            // Only a successful response with data changes the view. A state of 1 means open;
            // anything else means closed.
            result?.data?.takeIf { result.isSuccess }?.let { render(it.open == 1) }
        }
    }

    private fun render(open: Boolean) {
        this.open = open
        findViewById<TextView>(R.id.younger_state).text =
            if (open) "青少年模式已开启, 部分功能将不可用" else "为呵护未成年人健康成长, 可开启青少年模式"
        findViewById<TextView>(R.id.younger_action).text = if (open) "关闭青少年模式" else "开启青少年模式"
    }

    companion object {
        fun show(context: Context) {
            XPopup.Builder(context).dismissOnTouchOutside(false).asCustom(YoungerDialog(context as FragmentActivity)).show()
        }
    }
}
