/*
 * A thumbnail strip adapter. Each banner image gets a 48dp square, centre-cropped ImageView with a
 * grey background and a 4dp end margin. The selected index is fully opaque and the others are half
 * transparent, and a tap reports the row's position to onItemClick.
 */
package userdetail

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.text.DensityUtils
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.UserDetailBanner

/**
 * 主页轮播下方的缩略图条, 选中项不透明, 点击回调位置
 */
class BannerAdapter2(
    val activity: Activity,
    val list: List<UserDetailBanner>,
    val onItemClick: (Int) -> Unit,
) : RecyclerView.Adapter<BannerAdapter2.Holder>() {
    private var selected = 0

    /**
     * This only stores the index; the caller must notify the adapter before rows redraw with the
     * new alpha.
     */
    fun setSelectedPosition(position: Int) {
        selected = position
    }

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val size = DensityUtils.dp(48)
        val image = ImageView(activity).apply {
            layoutParams = RecyclerView.LayoutParams(size, size).apply { marginEnd = DensityUtils.dp(4) }
            scaleType = ImageView.ScaleType.CENTER_CROP
            setBackgroundColor(0xFFE6E6E6.toInt())
        }
        return Holder(image)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.image.loadImage(list[position].image)
        holder.image.alpha = if (position == selected) 1f else 0.5f
        // The position is captured when the row is bound, and selection starts at the first item.
        holder.image.setOnClickListener { onItemClick(position) }
    }

    override fun getItemCount() = list.size
}
