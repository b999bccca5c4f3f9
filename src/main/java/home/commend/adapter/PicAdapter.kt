/*
 * Builds each item as a 44dp square ImageView, created in code, with a 6dp end gap and center
 * crop. It loads the URL at that position into the view.
 */
package home.commend.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.text.DensityUtils
import com.gallarex.say.common.extension.loadImage

/**
 * 用户卡片上的照片, 一行横排
 */
class PicAdapter(private val list: List<String>?) : RecyclerView.Adapter<PicAdapter.Holder>() {
    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val size = DensityUtils.dp(44)
        return Holder(ImageView(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { marginEnd = DensityUtils.dp(6) }
            scaleType = ImageView.ScaleType.CENTER_CROP
            // The grey background shows until an image has loaded.
            setBackgroundColor(0xFFE6E6E6.toInt())
        })
    }

    /**
     * A null list counts as empty, so the !! in onBindViewHolder is never reached with null.
     */
    override fun getItemCount() = list.orEmpty().size

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.image.loadImage(list!![position])
}
