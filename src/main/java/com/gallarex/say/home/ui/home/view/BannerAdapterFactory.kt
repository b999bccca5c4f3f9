package com.gallarex.say.home.ui.home.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BannerItemBinding
import app.pay.SessionManager
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.BannerBean
import com.youth.banner.adapter.BannerAdapter

/**
 * 轮播图: 显示图片, 点击打开对应页面; useScale 时图片按比例裁剪铺满
 */
class BannerAdapterFactory(list: List<BannerBean>, private val useScale: Boolean = false) :
    BannerAdapter<BannerBean, BannerAdapterFactory.Holder>(list) {

    class Holder(val binding: BannerItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = BannerItemBinding.inflate(android.view.LayoutInflater.from(parent.context), parent, false)
        binding.root.layoutParams = ViewGroup.LayoutParams(-1, -1)
        return Holder(binding)
    }

    override fun onBindView(holder: Holder, data: BannerBean, position: Int, size: Int) {
        if (useScale) holder.binding.bannerView.scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
        holder.binding.bannerView.loadImage(data.pic)
        holder.binding.root.setOnClickListener { SessionManager.openUrl(data.url) }
    }
}
