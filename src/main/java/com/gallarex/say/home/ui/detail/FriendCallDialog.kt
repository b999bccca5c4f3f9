package com.gallarex.say.home.ui.detail

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.pay.CallManager
import app.ui.text.launchApiRequest
import dialogbinding.DialogFriendCallBinding
import kotlin.jvm.internal.Ref
import repository.InviteRepository
import res.R

/**
 * 好友的视频通话: 显示会员邀请通话的今日次数, 点选后发起视频通话
 */
class FriendCallDialog(
    private val activity: ComponentActivity,
    private val userId: String,
    private val nickname: String?,
    private val avatar: String?,
) : com.lxj.xpopup.core.BottomPopupView(activity) {
    /** 今日还可以邀请通话 */
    val canInvite = Ref.BooleanRef()

    override fun getImplLayoutId() = R.layout.dialog_friend_call

    override fun onCreate() {
        super.onCreate()
        val binding = DialogFriendCallBinding.bind(popupImplView)
        lifecycleScope.launchApiRequest({ InviteRepository().getInviteCall() }, FriendCallDialogInviteHandler(binding, this, canInvite))
        binding.tvVipUse.setOnClickListener { call(2) }
    }

    private fun call(type: Int) {
        dismiss()
        CallManager.call(activity, userId, type, nickname, avatar)
    }
}
