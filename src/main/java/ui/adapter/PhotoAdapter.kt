/*
 * Shows a list of pictures as rounded, center-cropped thumbnails with a selector foreground. Each
 * row loads the item's small picture through the loadImage extension with a placeholder. A tap
 * reports the tapped ImageView and its position through the onClick callback.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.buildinfo.AppConfig
import app.binding4.ImageRowBinding as ItemPhotoBinding
import app.ui.text.dpToPx
import com.bumptech.glide.request.RequestOptions
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.Pic

class PhotoAdapter(
    val list: List<Pic>,
    val onClick: (ImageView, Int) -> Unit
) : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {

    /**
     * A single function object that adds the placeholder drawable to the request options loadImage
     * supplies, so every row reuses one instance.
     */
    object PlaceholderStyle : (RequestOptions) -> RequestOptions {
        override fun invoke(it: RequestOptions) = it.placeholder(
            AppConfig.DrawableResIds.shapePlaceholder
        )
    }

    inner class PhotoViewHolder(val binding: ItemPhotoBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = ItemPhotoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PhotoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        // 设置前景
        holder.binding.ivPhoto.foreground = ContextCompat.getDrawable(
            holder.binding.ivPhoto.context,
            AppConfig.DrawableResIds.selectorForeground
        )
        // 设置缩放类型，让ImageView适应视图大小
        holder.binding.ivPhoto.scaleType = ImageView.ScaleType.CENTER_CROP
        // 使用 loadImage 扩展函数加载图片，并提供占位图
        holder.binding.ivPhoto.loadImage(
            list[position].smallPic,
            radius = 10.dpToPx(),
            block = PlaceholderStyle
        )

        // 处理点击事件
        holder.binding.ivPhoto.setOnClickListener {
            // The position is captured when the row is bound, so it reflects the list as of that
            // bind.
            onClick(holder.binding.ivPhoto, position)
        }
    }

    override fun getItemCount(): Int = list.size
}
