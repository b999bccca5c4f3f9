/*
 * Handles the result of an invite-call request for the call dialog. A successful response that
 * carries data reveals both the video and audio usage labels and then styles them by the returned
 * status. A status of 1 also sets the shared flag and writes the remaining count into both labels.
 * Any other status only gives the labels the inactive background.
 */
package com.gallarex.say.home.ui.detail

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import dialogbinding.DialogCallBinding
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.InviteCallRES
import kotlin.jvm.internal.Ref
import res.R

class CallDialogInviteHandler(
    private val binding: DialogCallBinding,
    private val dialog: CallDialog,
    private val flag: Ref.BooleanRef
) : (ApiResponse<InviteCallRES>) -> Unit {
    override fun invoke(it: ApiResponse<InviteCallRES>) {
        if (it.isSuccess) {
            it.data?.let {
                binding.tvVideoVipUse.isVisible = true
                binding.tvAudioVipUse.isVisible = true
                // Both labels change together. For any status other than 1, their text is left as
                // it was and the flag is not touched.
                if(it.status != 1){
                    binding.tvVideoVipUse.background = ContextCompat.getDrawable(dialog.context, R.color.vip_use_inactive)
                    binding.tvAudioVipUse.background = ContextCompat.getDrawable(dialog.context, R.color.vip_use_inactive)
                }else{
                    // The flag is a shared `Ref.BooleanRef`, so the dialog that passed it in sees
                    // this change after the callback runs.
                    flag.element = true
                    binding.tvVideoVipUse.background = ContextCompat.getDrawable(dialog.context, R.color.vip_use_active)
                    binding.tvAudioVipUse.background = ContextCompat.getDrawable(dialog.context, R.color.vip_use_active)
                    binding.tvVideoVipUse.text     = "今日剩${it.lessInviteCall}次"
                    binding.tvAudioVipUse.text     = "今日剩${it.lessInviteCall}次"
                }
            }
        }
    }
}
