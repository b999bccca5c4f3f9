package app.banner

import banner.BannerAdapter
import com.gallarex.say.common.net.entity.BannerBean

/** 列表中的轮播图, 不带圆角 */
class BannerImageAdapter(list: List<BannerBean>) : BannerAdapter(list, false)
