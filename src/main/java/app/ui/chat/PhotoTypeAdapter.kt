/*
 * Shows a fixed grid of five photo examples, each an icon with its caption, built from two
 * parallel lists read by row position.
 */
package app.ui.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.buildinfo.AppConfig.ButtonResIds
import app.ui.binding2.ItemPhotoTypeBinding

class PhotoTypeAdapter : RecyclerView.Adapter<PhotoTypeAdapter.PhotoTypeViewHolder>() {
    /**
     * Icon and label at the same index describe the same entry, so both lists must keep the same
     * order and length.
     */
    val icons = listOf(
        ButtonResIds.ic_photo_clear_closeup, ButtonResIds.ic_photo_upper_body, ButtonResIds.ic_photo_blurry, ButtonResIds.ic_photo_revealing, ButtonResIds.ic_photo_over_edited
    )
    val labels = listOf("清晰近照","上半身照","模糊不清","过于暴露","P图过度")
    inner class PhotoTypeViewHolder(val binding: ItemPhotoTypeBinding) : RecyclerView.ViewHolder(binding.root)
    override fun onBindViewHolder(holder: PhotoTypeViewHolder, position: Int) {
        with(holder.binding) {
            photoIv.setImageResource(icons[position])
            labelTv.text = labels[position]
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoTypeViewHolder {
        val from = LayoutInflater.from(parent.context)
        val binding = ItemPhotoTypeBinding.inflate(from)
        return PhotoTypeViewHolder(binding)
    }
    /**
     * The row count comes from icons, so labels needs at least as many entries or binding throws.
     */
    override fun getItemCount() = icons.size
}
