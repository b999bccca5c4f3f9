/*
 * Shows the chosen image paths followed by one add cell while fewer than maxCount are chosen.
 * Tapping the add cell opens the picker for the remaining count, and tapping an image removes it.
 * Paths arrive through addImage, and every change refreshes the whole list.
 */
package media

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.io.File
import manager.PictureSelectorHelper
import res.R

/**
 * 已选图片与"添加图片"格: 最多 maxCount 张, 点图片移除
 */
class MediaAdapter(private val activity: Activity, private val maxCount: Int) : RecyclerView.Adapter<MediaAdapter.Holder>() {
    /**
     * Public so the host can forward activity results to it and observe the picked media.
     */
    val mediaPicker = PictureSelectorHelper()
    private val paths = mutableListOf<String>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.media_image)
        val add: View = view.findViewById(R.id.media_add)
    }

    fun selectedPaths(): List<String> = paths.toList()

    @SuppressLint("NotifyDataSetChanged")
    fun addImage(path: String?) {
        // Null or empty paths, and any addition once maxCount is reached, are ignored.
        if (path.isNullOrEmpty() || paths.size >= maxCount) return
        paths += path
        notifyDataSetChanged()
    }

    /**
     * With maxCount 3, two paths give three cells, the last being the add cell; three paths give
     * three image cells and no add cell.
     */
    override fun getItemCount() = if (paths.size < maxCount) paths.size + 1 else paths.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_media, parent, false))

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        // A position past the last path yields null, which marks the add cell.
        val path = paths.getOrNull(position)
        holder.add.visibility = if (path == null) View.VISIBLE else View.GONE
        if (path == null) {
            // Asks only for the slots left; for example, maxCount 9 with 4 chosen opens the picker
            // for 5.
            holder.add.setOnClickListener { mediaPicker.open(activity, maxCount = maxCount - paths.size) }
        } else {
            Glide.with(holder.image).load(File(path)).into(holder.image)
            holder.image.setOnClickListener {
                // Removes by value, so if the same path was added twice, only its first copy is
                // removed.
                paths.remove(path)
                notifyDataSetChanged()
            }
        }
    }
}
