/*
 * Fills a profile card row from the chat profile held by UserManager rather than from the message,
 * so every such card shows the same profile. bindViews must run first, because it creates the
 * lateinit binding and sets up the horizontal photo list that bind2 then feeds. bind2 shows or
 * hides each section by whether its field is empty or nonzero, applies the nickname color and card
 * background from the decoration, and makes the whole row open the user detail route.
 */
package app.chat.holder

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.R
import router.Router
import app.ui.binding.ProfileCardBinding
import app.ui.recycler.linearLayout
import app.ui.recycler.setupAdapter
import app.ui.recycler.setupPhotoList
import app.ui.text.DensityUtils
import app.ui.text.bindClick as clickNoRepeat
import app.pay.UserManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gallarex.say.common.extension.setColoredText
import com.gallarex.say.common.extension.setCornerRadius
import com.gallarex.say.common.net.entity.ImMessageInfo

class ProfileCardHolder(view: View) : BaseChatHolder(view) {

    lateinit var binding: ProfileCardBinding
    override fun getLayoutRes(): Int {
        return R.layout.item_chat_profile_card
    }


    override fun bindViews() {
        binding = ProfileCardBinding.bind(viewImpl)
        binding.root.setCornerRadius(DensityUtils.dp(10))

        //图像
        binding.rvPic.linearLayout(RecyclerView.HORIZONTAL).setupAdapter { }


    }

    override fun bind2(message: ImMessageInfo?, pos: Int) {
        super.bind2(message, pos)
        val user = UserManager.getInstance().chatProfile
        user?.let { info ->


            if (info.photos.isNotEmpty())
                binding.rvPic.setupPhotoList(info.photos)

            binding.rvPic.isVisible = info.photos.isNotEmpty()

            // A non-empty remark takes precedence over the nickname.
            val showName = if (info.remark.isNullOrEmpty()) {
                info.nickname
            } else {
                info.remark
            }
            binding.tvName.text = showName
            binding.tvRealPortrait.isVisible = info.avatarVerify != 0
            binding.ivRealName.isVisible = info.realVerify != 0
            // The auth row appears only when both real-name and avatar verification are nonzero.
            binding.llAuth.isVisible = info.realVerify != 0 && info.avatarVerify != 0
            if (info.subDetailInfo.isNullOrEmpty()) {
                binding.tvInfo2.isVisible = false
            } else {
                binding.tvInfo2.isVisible = true
                binding.tvInfo2.text = info.subDetailInfo
            }
            if (info.sign.isNullOrEmpty()) {
                binding.tvIntroduce.isVisible = false
            } else {
                binding.tvIntroduce.isVisible = true
                binding.tvIntroduce.text = info.sign
            }
            binding.tvIntroduce.isVisible = false
            if (info.recommendTitle.isNullOrEmpty()) {
                binding.tvRecommend.isVisible = false
            } else {
                binding.tvRecommend.text = info.recommendTitle
                // recommendIconType 0 selects ic_recommend; any other value selects
                // ic_recommend_other.
                if (info.recommendIconType == 0) {
                    binding.tvRecommend.isVisible = true
                    binding.tvRecommend.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_recommend,
                        0,
                        0,
                        0
                    )
                } else {
                    binding.tvRecommend.isVisible = true
                    binding.tvRecommend.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_recommend_other,
                        0,
                        0,
                        0
                    )
                }
            }


            // Without a decoration the name keeps its plain text and the card background is not
            // touched.
            info.decoration?.let { dec ->
                showName?.let { name ->
                    binding.tvName.setColoredText(
                        full = name,
                        hex   = dec.colorNickname
                    )
                }
                val cardUrl = dec.cardPic
                if (!cardUrl.isNullOrEmpty()) {
                    // Posting defers the load until after layout, so measuredWidth and
                    // measuredHeight hold the card's real size for override.
                    binding.card.post {
                        Glide.with(binding.card)
                            .load(dec.cardPic)
                            .override(binding.card.measuredWidth, binding.card.measuredHeight)
                            .centerCrop()
                            .into(object : CustomTarget<Drawable>() {
                                override fun onResourceReady(res: Drawable, t: Transition<in Drawable>?) {
                                    // The image becomes the view background rather than an image
                                    // source, so the card's children are drawn on top of it.
                                    binding.card.background = res
                                }
                                override fun onLoadCleared(ph: Drawable?) {}
                            })
                    }
                }
            }
        }
        view?.clickNoRepeat() {
            // The -1 fallback is used only for the log line; navigation passes an empty uid
            // instead.
            val uid = user?.uid ?: "-1"
            Log.i("header", uid)
            // A uid equal to "1004" never opens the detail page.
            if (user?.uid != "1004") {
                Router.navigate("/home/userDetail", user?.uid ?: "")
            }
        }
    }
}
