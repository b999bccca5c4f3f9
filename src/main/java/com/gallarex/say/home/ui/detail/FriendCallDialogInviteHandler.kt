/*
 * Does the same work as the call dialog's invite handler, but for the friend call dialog's single
 * usage label. A successful response with data shows the label. Status 1 sets the shared flag,
 * colours the label active and shows the remaining count. Any other status only colours it
 * inactive.
 */
package com.gallarex.say.home.ui.detail

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import dialogbinding.DialogFriendCallBinding
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.InviteCallRES
import kotlin.jvm.internal.Ref
import res.R

class FriendCallDialogInviteHandler(
    private val binding: DialogFriendCallBinding,
    private val dialog: FriendCallDialog,
    private val flag: Ref.BooleanRef
) : (ApiResponse<InviteCallRES>) -> Unit {
    override fun invoke(it: ApiResponse<InviteCallRES>) {
        // A failed response or null data leaves the label's visibility, text and the flag
        // unchanged.
        if (it.isSuccess) {
            it.data?.let {
                binding.tvVipUse.isVisible = true
                if(it.status != 1){
                    binding.tvVipUse.background = ContextCompat.getDrawable(dialog.context, R.color.vip_use_inactive)
                }else{
                    flag.element = true
                    binding.tvVipUse.background = ContextCompat.getDrawable(dialog.context, R.color.vip_use_active)
                    binding.tvVipUse.text     = "今日剩${it.lessInviteCall}次"
                }
            }
        }
    }
}
