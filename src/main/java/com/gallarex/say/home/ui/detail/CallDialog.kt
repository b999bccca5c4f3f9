package com.gallarex.say.home.ui.detail

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.pay.CallManager
import app.ui.text.launchApiRequest
import dialogbinding.DialogCallBinding
import kotlin.jvm.internal.Ref
import repository.InviteRepository
import res.R

/**
 * 资料页的通话: 视频、语音两项, 显示会员邀请通话的今日次数; 点选后发起该类型的通话
 */
class CallDialog(
    private val activity: ComponentActivity,
    private val userId: String,
    private val nickname: String?,
    private val avatar: String?,
) : com.lxj.xpopup.core.BottomPopupView(activity) {
    /** 今日还可以邀请通话 */
    val canInvite = Ref.BooleanRef()

    override fun getImplLayoutId() = R.layout.dialog_call

    override fun onCreate() {
        super.onCreate()
        val binding = DialogCallBinding.bind(popupImplView)
        lifecycleScope.launchApiRequest({ InviteRepository().getInviteCall() }, CallDialogInviteHandler(binding, this, canInvite))
        binding.tvVideoVipUse.setOnClickListener { call(2) }
        binding.tvAudioVipUse.setOnClickListener { call(1) }
    }

    private fun call(type: Int) {
        dismiss()
        CallManager.call(activity, userId, type, nickname, avatar)
    }
}
