/*
 * Configures RecyclerViews. linearLayout sets a non-reversed LinearLayoutManager, and the photo
 * helpers install or reuse a PhotoListAdapter that shows photo strings as fixed-size,
 * center-cropped images.
 */
package app.ui.recycler

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.text.DensityUtils
import com.gallarex.say.common.extension.loadImage

/** 线性列表 */
fun RecyclerView.linearLayout(orientation: Int = RecyclerView.VERTICAL): RecyclerView =
    apply { layoutManager = LinearLayoutManager(context, orientation, false) }

/** 照片列表: 一行小图, block 可调整适配器 */
fun RecyclerView.setupAdapter(block: PhotoListAdapter.() -> Unit): PhotoListAdapter =
    PhotoListAdapter().apply(block).also { adapter = it }

/**
 * Reuses the current adapter when it is already a PhotoListAdapter and otherwise installs a new
 * one; assigning photos then triggers a full refresh.
 */
fun RecyclerView.setupPhotoList(photos: List<String>) {
    (adapter as? PhotoListAdapter ?: setupAdapter { }).photos = photos
}

class PhotoListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var photos: List<String> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = photos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each item is a square DensityUtils.dp(64) image with a DensityUtils.dp(4) end margin;
        // the anonymous subclass exists because ViewHolder is abstract.
        val size = DensityUtils.dp(64)
        val image = ImageView(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { marginEnd = DensityUtils.dp(4) }
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as ImageView).loadImage(photos[position], DensityUtils.dp(6))
    }
}
