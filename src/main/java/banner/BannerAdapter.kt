/*
 * Each banner page shows one center-cropped image that fills the page. Tapping it opens the item's
 * url, and rounded adds a 10 dp corner.
 */
package banner

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.pay.SessionManager
import app.ui.text.DensityUtils
import app.ui.text.bindClick
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.extension.setRoundCorner
import com.gallarex.say.common.net.entity.BannerBean
import com.youth.banner.adapter.BannerAdapter as YouthBannerAdapter

/**
 * 轮播图: 每页一张图, 点击打开 url; rounded 时圆角
 */
open class BannerAdapter(list: List<BannerBean>, private val rounded: Boolean) :
    YouthBannerAdapter<BannerBean, BannerAdapter.Holder>(list) {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
        val image = ImageView(parent.context).apply {
            // -1 is MATCH_PARENT, so the image fills the page in both directions.
            layoutParams = ViewGroup.LayoutParams(-1, -1)
            scaleType = ImageView.ScaleType.CENTER_CROP
            // 10 dp uses the system density: at 2.75 that is 27.5 + 0.5, truncated to 28 px.
            if (rounded) setRoundCorner(DensityUtils.dp(10))
        }
        return Holder(image)
    }

    override fun onBindView(holder: Holder, data: BannerBean, position: Int, size: Int) {
        holder.image.loadImage(data.pic)
        holder.image.contentDescription = data.url
        // The lambda captures this bind's data, so the click opens the url of the item shown.
        holder.image.bindClick { SessionManager.openUrl(data.url) }
    }
}
